/*
 * Serves as the open-file dialog and as the publisher of file changes. On approval, openBox writes
 * the chosen path, name, derived output name and size into the shared Configuration, then asks the
 * FileChangeHandler to notify listeners with this chooser. Listeners read path and name back
 * through getPathName and getFileName, which come from that same Configuration.
 * setFileChangeHandler must have been called, normally by
 * FileChangeHandler.subscribeFileChangePublisher, before openBox is used.
 */
package Toolbars;

import NormalMeshAlgorithm.Configuration;

import debugging.Debug;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class MyFileChooser extends JFileChooser implements FileChangePublisher {

	JFrame frame;
	FileChangeHandler fileChangeHandler;
	ArrayList<FileChangeListener> fileChangeListeners;

	// Dus inplaats van string naar bestand te laten verwijs zal alles
	// seperate worden opgeslagen in aparte objecten inplaats van
	// deze ook intern op te slaan is een referentie naar conf. klasse. handig
	// om meer beschrijvingen toe te voegen
	private Configuration conf;

	public MyFileChooser(JFrame theFrame, Configuration aConf) {
		super();
		frame = theFrame;
		conf = aConf;
		fileChangeListeners = new ArrayList<FileChangeListener>();

		ExampleFileFilter filter = new ExampleFileFilter();
		filter.addExtension("bmp");
		filter.addExtension("jpg");
		filter.addExtension("gif");
		filter.addExtension("nob");
		filter.setDescription("JPG, GIF & BMP Images & .nob files");
		this.setFileFilter(filter);
		// The dialog initially opens in the configured output directory.
		this.setCurrentDirectory(new File(aConf.getOutputDir()));
	}

	public void openBox() {
		int returnVal = showOpenDialog(frame);

		// Cancel or an error leaves the Configuration untouched and notifies nobody.
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			// gebruiker hart iets gekozen, berichten updates naar alle
			// eventlisteners
			String filename = getSelectedFile().getName();
			String path = getSelectedFile().getAbsolutePath();
			// setConfiguration
			conf.setPath(path);
			conf.setImageName(filename);
			// Must follow setImageName, since the output name is derived from the image name just
			// stored.
			conf.setOutputName(conf.getImageName_WithoutExtension());
			conf.setFileSize(getSelectedFile().length());

			if (Debug.DEBUG_GUI) {
				System.out.println("You chose to open this file: " + path);
				System.out.println("Warning all listeners");
			}

			fileChangeHandler.updateFileChangeListeners(this);
		}
	}

	// De publisher is ook de subscriber en configuratie
	public void setFileChangeHandler(FileChangeHandler theFileChangeHandler) {
		fileChangeHandler = theFileChangeHandler;
	}

	/** De publishers bevatten nu ook een configuratie **/
	public Configuration getConfiguration() {
		return conf;
	}

	@Override
	public String getPathName() {
		return conf.getPath();
	}

	@Override
	public String getFileName() {
		return conf.getImageName();
	}

}
