/*
 * Starts the program: makes the shared Configuration and the main window. It follows file
 * changes (an image or a .nob file), keeps the image that was read last, and runs the encoder and
 * the decoder for the settings panels' start buttons.
 */
package Main;

import Factories.EmptyJFrame;
import Factories.PanelFactory;

import ImageStuff.util.ImageInformation;

import ImageTools.ImportImage;

import NormalMeshAlgorithm.Configuration;
import NormalMeshAlgorithm.NormalMeshEncoder;

import Toolbars.FileChangeListener;
import Toolbars.FileChangePublisher;

import TxTPackage.FileSchrijver;

import Widgets.MyImageDisplay;
import Widgets.MyImageDisplayListerner;

import dataToImage.GrayImage;
import dataToImage.TriangleStorage;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;

import javax.media.jai.PlanarImage;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class StartUp implements FileChangeListener, MyImageDisplayListerner
{
	private Configuration configuration;
	// null while it is being built
	private EmptyJFrame frame;
	// the image to encode
	private PlanarImage ingelezenBeeld;

	public StartUp(Configuration configuration)
	{
		this.configuration = configuration;
	}

	public static void main(String[] args)
	{
		SwingUtilities.invokeLater(() -> {
			StartUp startUp = new StartUp(new Configuration());
			startUp.frame = new EmptyJFrame(startUp);
			startUp.frame.setVisible(true);
		});
	}

	public Configuration getConfiguration()
	{
		return configuration;
	}

	public EmptyJFrame getJFrame()
	{
		return frame;
	}

	public void exit()
	{
		System.exit(0);
	}

	/** a .nob file makes the frame a decoder (type 0), any other file an encoder (type 1) */
	public void updateFilePath(FileChangePublisher theFileChangePublisher)
	{
		String naam = theFileChangePublisher.getFileName();
		boolean nob = naam.toLowerCase().endsWith(".nob");
		configuration.setFileType(nob ? 0 : 1);
	}

	public void setIngelezenBeeld(MyImageDisplay imageDisplay)
	{
		ingelezenBeeld = imageDisplay.getPlanarImage();
		ImageInformation informatie = imageDisplay.getImageInformation();
		configuration.setImageDimension(new Dimension(informatie.getWidth(), informatie.getHeight()));
	}

	/**
	 * Encodes the image that was read into outputDir/outputName.nob, reads that file back and shows
	 * the results beside the image, and the mesh in a 3D view.
	 */
	public void encode()
	{
		if (ingelezenBeeld == null)
		{
			JOptionPane.showMessageDialog(frame, "Open an image first (File > Open...).");
			return;
		}
		frame.getProgressBar().setValue(0);
		GrayImage original = new GrayImage(ImportImage.Kleur_naar_grijs(ingelezenBeeld));
		TriangleStorage triangleStorage = new NormalMeshEncoder(configuration).encode(original);
		File nob = new File(configuration.getOutputDir(), configuration.getOutputName() + ".nob");
		try
		{
			FileSchrijver.schrijf(nob, triangleStorage.toString());
			frame.completeJFrame(original, TriangleStorage.lees(nob), triangleStorage);
		}
		catch (IOException e)
		{
			JOptionPane.showMessageDialog(frame, "Could not write " + nob + ": " + e.getMessage());
			return;
		}
		frame.getProgressBar().setValue(100);
		show3DView(triangleStorage);
	}

	/** reads the chosen .nob file and shows the decoded image, its triangulation and a 3D view */
	public void decode()
	{
		try
		{
			TriangleStorage triangleStorage = TriangleStorage.lees(new File(configuration.getPath()));
			frame.completeJFrame(null, triangleStorage, triangleStorage);
			show3DView(triangleStorage);
		}
		catch (IOException e)
		{
			JOptionPane.showMessageDialog(frame, "Could not read " + configuration.getPath() + ": " + e.getMessage());
		}
	}

	private void show3DView(TriangleStorage triangleStorage)
	{
		JFrame venster = new JFrame("3D view");
		Dimension dimension = new Dimension(triangleStorage.getWidth(), triangleStorage.getHeight());
		venster.getContentPane().add(PanelFactory.getOpenGLJPanelWithPanel(venster, triangleStorage, dimension));
		venster.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		venster.setSize(600, 600);
		venster.setVisible(true);
	}
}
