/*
 * Shows the current image's name, file size and dimensions, taken from the shared Configuration,
 * in a read-only text area. A file change rewrites name and size; a newly read image rewrites
 * those again and appends the dimensions.
 */
package Widgets;

import NormalMeshAlgorithm.Configuration;

import Toolbars.FileChangeListener;
import Toolbars.FileChangePublisher;

import java.awt.Color;
import java.awt.TextArea;

/**
 * Belsist uit tekst box met naam en dimensie's van gelezen beeld
 * 
 */
public class BeeldInformatieTextBox extends TextArea implements
		MyImageDisplayListerner, FileChangeListener {
	private static final String newline = "\n";
	private Configuration configuration;

	public BeeldInformatieTextBox(Configuration aConfiguration) {
		configuration = aConfiguration;
		setBackground(new Color(11, 220, 250));
		super.setEditable(false);
	}

	@Override
	public void setIngelezenBeeld(MyImageDisplay imageDisplay) {
		// changeText clears the area first, so the dimensions line never accumulates.
		changeText();
		super.append("dimensions:= "
				+ configuration.getImageDimension().getWidth() + " x "
				+ configuration.getImageDimension().getHeight());

		super.repaint();
	}

	public void changeText() {
		super.setText("");
		super.append("name:= " + configuration.getImageName() + newline);
		// Bytes are divided by 1000, so 2048 bytes shows as 2.048 Kb.
		super.append("size:= " + (configuration.getFileSize() / 1000.0f)
				+ " Kb" + newline);
	}

	public void updateFilePath(FileChangePublisher theFileChangePublisher) {
		changeText();
		super.repaint();
	}
}
