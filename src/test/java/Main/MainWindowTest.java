/*
 * These tests start the application and check its main window. They cover the starting encoder
 * layout and how opening images and .nob files changes the tabs, the buttons and the Configuration
 * held by the file chooser. They also check that sliders, radio buttons, the check box and a menu
 * item write that same Configuration, that About is centred over the frame, and that both Exit and
 * closing the window call StartUp.exit. Every window is disposed after each test.
 */
package Main;

import static Main.Gui.*;
import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSlider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import Factories.EmptyJFrame;
import NormalMeshAlgorithm.Configuration;
import Toolbars.MenuExample;
import Widgets.About;
import Widgets.BeeldInformatieTextBox;
import Widgets.MyImageDisplay;
import Widgets.MyTabbedPane;

public class MainWindowTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	EmptyJFrame frame;
	MenuExample menu;
	MyTabbedPane tabs;
	Configuration configuration;

	@Before
	public void start() throws Exception
	{
		StartUp.main(new String[0]);
		waitFor(() -> showing(EmptyJFrame.class) != null);
		frame = showing(EmptyJFrame.class);
		menu = find(frame, MenuExample.class).get(0);
		tabs = find(frame, MyTabbedPane.class).get(0);
		// The chooser's Configuration is the object the settings tests read back after changing
		// other widgets, so they share it.
		configuration = menu.getMyFileChooser().getConfiguration();
	}

	@After
	public void stop() throws Exception
	{
		disposeAll();
	}

	static File image(File folder, String name, int width, int height) throws Exception
	{
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				image.setRGB(x, y, (x * 255 / width) << 16 | (y * 255 / height) << 8 | 128);
		File file = new File(folder, name);
		// The format is the text after the last dot, so "first.bmp" is written as "bmp".
		ImageIO.write(image, name.substring(name.lastIndexOf('.') + 1), file);
		return file;
	}

	String buttons() throws Exception
	{
		return onEdt(() -> {
			StringBuilder text = new StringBuilder();
			// Each button text is followed by ';', so contains checks don't depend on the buttons'
			// order.
			for (JButton b : find(frame, JButton.class)) text.append(b.getText()).append(';');
			return text.toString();
		});
	}

	@Test
	public void startsInEncoderMode() throws Exception
	{
		assertTrue(buttons().contains("Start Encoding (Image -> .no)"));
		assertEquals(2, find(frame, JSlider.class).size());
		// There are six radio buttons; settingsWriteTheConfiguration shows which norm each one
		// sets.
		assertEquals(6, find(frame, JRadioButton.class).size());
		assertEquals(1, find(frame, BeeldInformatieTextBox.class).size());
		assertEquals(0, find(frame, JProgressBar.class).get(0).getValue());
		assertEquals(1, tabs.getTabCount());
		assertNotNull(item(menu, "Piercing strategy"));
	}

	@Test
	public void openingImagesShowsThemAndCancelChangesNothing() throws Exception
	{
		open(menu, image(folder.getRoot(), "first.bmp", 40, 30));
		BeeldInformatieTextBox info = find(frame, BeeldInformatieTextBox.class).get(0);
		MyImageDisplay display = find(frame, MyImageDisplay.class).get(0);
		assertEquals("first.bmp", tabs.getTitleAt(0));
		// The display's preferred size equals the image size, 40 wide here and 50 high at 500.
		assertEquals(40, display.getPreferredSize().width);
		assertTrue(info.getText(), info.getText().contains("name:= first.bmp"));
		// Dimensions are printed as decimals, as in "40.0 x 30.0".
		assertTrue(info.getText(), info.getText().contains("dimensions:= 40.0 x 30.0"));

		open(menu, image(folder.getRoot(), "second.gif", 20, 50));
		assertEquals("second.gif", tabs.getTitleAt(0));
		assertEquals(50, display.getPreferredSize().height);
		assertTrue(info.getText(), info.getText().contains("dimensions:= 20.0 x 50.0"));
		// The output name is the file name without its extension.
		assertEquals("second", configuration.getOutputName());

		// null cancels the dialog, and the title and path must stay those of second.gif.
		open(menu, null);
		assertEquals("second.gif", tabs.getTitleAt(0));
		assertTrue(configuration.getPath().endsWith("second.gif"));
	}

	@Test
	public void fileFilterAcceptsTheImagesAndNobFilesInAnyCase() throws Exception
	{
		javax.swing.filechooser.FileFilter filter = menu.getMyFileChooser().getFileFilter();
		// The upper-case extension of photo.JPG is accepted, directories pass, and a file named
		// just "bmp" with no dot does not.
		assertTrue(filter.accept(new File("photo.JPG")));
		assertTrue(filter.accept(new File("mesh.nob")));
		assertTrue(filter.accept(folder.getRoot()));
		assertFalse(filter.accept(new File("photo.png")));
		assertFalse(filter.accept(new File("bmp")));
	}

	@Test
	public void openingANobFileSwitchesToTheDecoderAndBack() throws Exception
	{
		File nob = folder.newFile("mesh.nob");
		// The text gives the width and height, the vertex count, one "x y z" line per vertex, the
		// triangle count and the vertex indices of each triangle.
		Files.write(nob.toPath(), "3 3\n3\n0 0 0\n2 0 9\n0 2 0\n1\n0 1 2\n".getBytes());
		open(menu, nob);
		// File type 0 follows opening a .nob file, and 1 follows opening an image, as checked at
		// 534.
		assertEquals(0, configuration.getFileType());
		assertTrue(buttons().contains("Start Decoding"));
		assertFalse(buttons().contains("Start Encoding"));
		assertEquals("mesh.nob", tabs.getTitleAt(0));
		JEditorPane text = find(frame, JEditorPane.class).get(0);
		// The editor's text can arrive after open returns, so the test polls until the vertex line
		// "2 0 9" appears.
		waitFor(() -> text.getText().contains("2 0 9"));

		open(menu, image(folder.getRoot(), "back.jpg", 10, 10));
		assertEquals(1, configuration.getFileType());
		assertTrue(buttons().contains("Start Encoding"));
		assertFalse(buttons().contains("Start Decoding"));
		// Switching back to an image leaves only the image's tab.
		assertEquals(1, tabs.getTabCount());
	}

	@Test
	public void settingsWriteTheConfiguration() throws Exception
	{
		List<JSlider> sliders = find(frame, JSlider.class);
		List<JLabel> labels = find(frame, JLabel.class);
		List<JRadioButton> norms = find(frame, JRadioButton.class);
		onEdt(() -> {
			// Slider 0 sets max rico and slider 1 the error, and each label shows its new value.
			sliders.get(0).setValue(3);
			sliders.get(1).setValue(250);
			norms.get(0).doClick();
			norms.get(5).doClick();
			// The first check box turns makeBaseMesh on.
			find(frame, JCheckBox.class).get(0).doClick();
			item(menu, "Piercing strategy").doClick();
		});
		assertEquals(3, configuration.getMaxRico(), 0);
		assertEquals(250, configuration.getError(), 0);
		assertTrue(labels.stream().anyMatch(l -> l.getText().equals("Max rico: 3")));
		assertTrue(labels.stream().anyMatch(l -> l.getText().equals("L_p Error 250")));
		// Radio 0 gives tesselation norm 1 and radio 5 gives refinement norm 0. Below, radios 1
		// and 3 give 2 and 1.
		assertEquals(1, configuration.getWhichNormToUseForTesselation());
		assertEquals(0, configuration.getWhichNormToUseForNextRefinement());
		assertTrue(configuration.getMakeBaseMesh());
		// Each click on the Piercing strategy item flips the strategy: 0 after the first click and
		// 1 after the second.
		assertEquals(0, configuration.getSnijPixelStrategyTYPE());

		onEdt(() -> {
			norms.get(1).doClick();
			norms.get(3).doClick();
			item(menu, "Piercing strategy").doClick();
		});
		assertEquals(2, configuration.getWhichNormToUseForTesselation());
		assertEquals(1, configuration.getWhichNormToUseForNextRefinement());
		assertEquals(1, configuration.getSnijPixelStrategyTYPE());
	}

	@Test
	public void aboutShowsItsPageCentredOverTheWindow() throws Exception
	{
		onEdt(() -> item(menu, "About...").doClick());
		About about = showing(About.class);
		Rectangle a = about.getBounds(), f = frame.getBounds();
		// Both centres must agree within one pixel.
		assertEquals(f.getCenterX(), a.getCenterX(), 1);
		assertEquals(f.getCenterY(), a.getCenterY(), 1);
		JEditorPane page = find(about, JEditorPane.class).get(0);
		// The About page must be loaded from a URL ending in About/about.html.
		assertTrue(page.getPage().toString().endsWith("About/about.html"));
	}

	@Test
	public void exitAndClosingTheWindowEndTheProgram() throws Exception
	{
		int[] exits = { 0 };
		// The override counts calls instead of ending the JVM, so both routes to exit can be
		// checked in one test.
		StartUp startUp = new StartUp(new Configuration())
		{
			@Override
			public void exit()
			{
				exits[0]++;
			}
		};
		EmptyJFrame own = onEdt(() -> new EmptyJFrame(startUp));
		onEdt(() -> item(find(own, MenuExample.class).get(0), "Exit").doClick());
		assertEquals(1, exits[0]);
		// WINDOW_CLOSING is dispatched directly, as the window's close button would send it.
		onEdt(() -> own.dispatchEvent(new WindowEvent(own, WindowEvent.WINDOW_CLOSING)));
		assertEquals(2, exits[0]);
	}
}
