/*
 * These tests drive the running application end to end through its Swing components. Each test
 * starts it with StartUp.main, finds the main frame, its menu and its tab pane, opens an image
 * through the file chooser and presses the encode or decode button. The checks then read the
 * written .nob file back with TriangleStorage.lees, compare the tab titles, the progress bar and
 * the number of showing "3D view" frames, and paint tabs into grey images so their pixels can be
 * compared. The working directory is pointed at a temporary folder before each test and restored
 * after it, and every window is disposed, so no test sees another test's files or windows.
 */
package Main;

import static Main.Gui.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import Factories.EmptyJFrame;
import Toolbars.MenuExample;
import Widgets.MyTabbedPane;
import dataToImage.TriangleStorage;

public class EncodeDecodeTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	String workingDirectory;
	EmptyJFrame frame;
	MenuExample menu;
	MyTabbedPane tabs;

	@Before
	public void start() throws Exception
	{
		// the .nob files go to the working directory, here a temporary one
		workingDirectory = System.getProperty("user.dir");
		// The previous value, kept in workingDirectory, is put back in stop so later tests in the
		// same JVM see the usual working directory.
		System.setProperty("user.dir", folder.getRoot().getPath());
		StartUp.main(new String[0]);
		// The frame can show up after StartUp.main has returned, so the test polls on the event
		// thread, about ten seconds at most, until an EmptyJFrame is showing.
		waitFor(() -> showing(EmptyJFrame.class) != null);
		frame = showing(EmptyJFrame.class);
		// get(0) takes the first match in depth-first order and throws if the frame holds none.
		menu = find(frame, MenuExample.class).get(0);
		tabs = find(frame, MyTabbedPane.class).get(0);
	}

	@After
	public void stop() throws Exception
	{
		System.setProperty("user.dir", workingDirectory);
		disposeAll();
	}

	/** a grey disc and a gradient */
	File photo() throws Exception
	{
		BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_3BYTE_BGR);
		for (int y = 0; y < 48; y++)
			for (int x = 0; x < 64; x++)
			{
				// Pixels closer than √200 ≈ 14.1 to (30, 20) get 220 and the rest ramp as 3·x, up
				// to 189 at x = 63. Every value fits in a byte, and red, green and blue are equal.
				int grey = (x - 30) * (x - 30) + (y - 20) * (y - 20) < 200 ? 220 : 3 * x;
				image.setRGB(x, y, grey << 16 | grey << 8 | grey);
			}
		// The base name photo is what the tests expect back as photo.nob and as the first tab
		// title.
		File file = new File(folder.getRoot(), "photo.bmp");
		ImageIO.write(image, "bmp", file);
		return file;
	}

	JButton button(String text)
	{
		// Buttons are matched by prefix because the encode button's full text is longer.
		// findFirst().get() throws when no button matches.
		return find(frame, JButton.class).stream().filter(b -> b.getText().startsWith(text)).findFirst().get();
	}

	void press(String text) throws Exception
	{
		// invokeAndWait makes press return only after the click's listeners have run on the event
		// thread.
		onEdt(() -> button(text).doClick());
	}

	String titles()
	{
		// Tab titles are joined in tab order, as in "photo.bmp,TestImage,…".
		String[] titles = new String[tabs.getTabCount()];
		for (int i = 0; i < titles.length; i++) titles[i] = tabs.getTitleAt(i);
		return String.join(",", titles);
	}

	int[] pixels(String tab) throws Exception
	{
		return pixels(tabs.indexOfTab(tab));
	}

	int[] pixels(int tab) throws Exception
	{
		return onEdt(() -> {
			// The component is painted into a 64 × 48 single-band grey image, the size of photo()
			// and ramp(), so the arrays from two tabs line up index by index: 3072 samples, row by
			// row.
			BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_BYTE_GRAY);
			tabs.getComponentAt(tab).paint(image.getGraphics());
			return image.getRaster().getPixels(0, 0, 64, 48, (int[]) null);
		});
	}

	long views()
	{
		// Disposed frames stay in Frame.getFrames, so only showing frames with this exact title
		// are counted.
		return Arrays.stream(Frame.getFrames()).filter(f -> f.isShowing() && "3D view".equals(f.getTitle())).count();
	}

	double mean(int[] pixels)
	{
		// getAsDouble would throw on an empty array. pixels always returns 3072 samples.
		return Arrays.stream(pixels).average().getAsDouble();
	}

	@Test
	public void encodingWritesTheNobFileAndShowsTheResults() throws Exception
	{
		open(menu, photo());
		// The second slider sets the error limit, as MainWindowTest checks with 250. 20 gives a
		// coarse mesh.
		onEdt(() -> find(frame, JSlider.class).get(1).setValue(20));
		press("Start Encoding");

		File nob = new File(folder.getRoot(), "photo.nob");
		TriangleStorage coarse = TriangleStorage.lees(nob);
		assertEquals(64, coarse.getWidth());
		assertEquals("photo.bmp,TestImage,TestTriangulation,Difference,Image,Triangulation", titles());
		assertEquals(100, find(frame, JProgressBar.class).get(0).getValue());
		assertEquals(1, views());
		// The encoder's TestImage tab and the Image tab must paint the same pixels.
		assertArrayEquals(pixels("Image"), pixels("TestImage"));
		double coarseDifference = mean(pixels("Difference"));
		// The mean grey of the Difference tab is the average pixel error of the coarse mesh.
		assertTrue(coarseDifference < 20);

		onEdt(() -> find(frame, JSlider.class).get(1).setValue(2));
		press("Start Encoding");
		TriangleStorage fine = TriangleStorage.lees(nob);
		// A lower error limit of 2 must give more triangles than the coarse run.
		assertTrue(fine.getTriangles().size() > coarse.getTriangles().size());
		// The second run's tabs follow the first run's six, and indexOfTab would return the first
		// Difference tab at index 3. So the new one is reached by index, at 8.
		assertEquals("Difference", tabs.getTitleAt(8));
		assertTrue(mean(pixels(8)) < coarseDifference);
	}

	/** a grey ramp from 0 to 252, left to right, opaque */
	BufferedImage ramp(int type)
	{
		BufferedImage ramp = new BufferedImage(64, 48, type);
		for (int y = 0; y < 48; y++)
			for (int x = 0; x < 64; x++)
				ramp.setRGB(x, y, 0xff000000 | 4 * x * 0x010101);
		return ramp;
	}

	@Test
	public void aThirtyTwoBitBmpWithItsPackedRasterEncodesToo() throws Exception
	{
		// four bytes a pixel: ImageIO reads it into one int a pixel holding 3 bands
		BufferedImage ramp = ramp(BufferedImage.TYPE_INT_RGB);
		File file = new File(folder.getRoot(), "ramp.bmp");
		ImageWriter writer = ImageIO.getImageWritersByFormatName("bmp").next();
		ImageWriteParam param = writer.getDefaultWriteParam();
		// setCompressionType is allowed only in explicit mode, so the mode is set before
		// BI_BITFIELDS is named.
		param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		param.setCompressionType("BI_BITFIELDS");
		try (ImageOutputStream out = ImageIO.createImageOutputStream(file))
		{
			writer.setOutput(out);
			// The image is written with no stream metadata, no thumbnails and no image metadata.
			writer.write(null, new IIOImage(ramp, null, null), param);
		}

		open(menu, file);
		press("Start Encoding");
		assertTrue(new File(folder.getRoot(), "ramp.nob").exists());
		int[] encoded = pixels("TestImage");
		// encoded[0] and encoded[63] are the two ends of the first row, so the ramp's 0 and 252
		// must come through encoding unchanged.
		assertEquals(0, encoded[0]);
		assertEquals(252, encoded[63]);
	}

	@Test
	public void anImageWithAlphaEncodesItsColoursOnly() throws Exception
	{
		File file = new File(folder.getRoot(), "ramp.png");
		// PNG keeps the alpha band. Every pixel is opaque, so the expected greys are those of the
		// colour ramp.
		ImageIO.write(ramp(BufferedImage.TYPE_INT_ARGB), "png", file);
		open(menu, file);
		press("Start Encoding");
		int[] encoded = pixels("TestImage");
		assertEquals(0, encoded[0]);
		assertEquals(252, encoded[63]);
	}

		@Test
	public void encodingWithoutAnImageOnlySaysSo() throws Exception
	{
		// The click goes through invokeLater because the message dialog is modal and would block
		// invokeAndWait until it closed.
		SwingUtilities.invokeLater(() -> button("Start Encoding").doClick());
		waitFor(() -> showing(JDialog.class) != null);
		JDialog message = showing(JDialog.class);
		assertEquals(1, find(message, JOptionPane.class).size());
		onEdt(() -> message.dispose());
		// An empty task on the event thread lets events queued by the dispose run before the
		// checks.
		onEdt(() -> {});
		assertEquals(1, tabs.getTabCount());
		assertEquals(0, views());
		// Nothing at all may be written into the temporary folder, not even the image.
		assertEquals(0, folder.getRoot().listFiles().length);
	}

	@Test
	public void decodingTheWrittenFileShowsTheEncodedImage() throws Exception
	{
		open(menu, photo());
		press("Start Encoding");
		// The encoder's Image and Triangulation tabs are captured before decoding replaces the
		// tabs.
		int[] encoded = pixels("Image");
		int[] triangulation = pixels("Triangulation");

		open(menu, new File(folder.getRoot(), "photo.nob"));
		press("Start Decoding");
		// Decoding shows no Difference tab, since there is no source image to compare against.
		assertEquals("photo.nob,TestImage,TestTriangulation,Image,Triangulation", titles());
		assertArrayEquals(encoded, pixels("Image"));
		assertArrayEquals(triangulation, pixels("Triangulation"));
		// One view comes from the encoding and one from the decoding.
		assertEquals(2, views());
	}
}
