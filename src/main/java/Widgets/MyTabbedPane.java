/*
 * The tabbed preview area. On a file change its first tab takes the new file's name.
 */
package Widgets;

import Toolbars.FileChangeListener;
import Toolbars.FileChangePublisher;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JTabbedPane;

public class MyTabbedPane extends JTabbedPane implements FileChangeListener
{
	public void updateFilePath(FileChangePublisher theFileChangePublisher)
	{
		setTitleAt(0, theFileChangePublisher.getFileName());
		setToolTipTextAt(0, theFileChangePublisher.getFileName());
	}

	/** loads an image resource relative to this class, or gives null when there is none */
	public static ImageIcon createImageIcon(String path)
	{
		URL imgURL = MyTabbedPane.class.getResource(path);
		if (imgURL == null)
		{
			System.err.println("Couldn't find file: " + path);
			return null;
		}
		return new ImageIcon(imgURL);
	}
}
