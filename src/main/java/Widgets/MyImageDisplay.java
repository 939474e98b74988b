/*
 * Image view that reloads itself when notified of a file change, then tells its own listeners that
 * a new image was read. updateFilePath skips file type 0 and paths that are missing or not regular
 * files, reads the image through ImportImage, records its ImageInformation, shows it and notifies
 * each MyImageDisplayListerner with this display. Those listeners can then pull the image through
 * getPlanarImage and getImageInformation.
 */
package Widgets;

import ImageStuff.util.ImageInformation;

import ImageTools.ImageDisplay;
import ImageTools.ImportImage;

import Toolbars.FileChangeListener;
import Toolbars.FileChangePublisher;

import java.io.File;
import java.util.ArrayList;

import javax.media.jai.PlanarImage;

public class MyImageDisplay extends ImageDisplay implements FileChangeListener {
	private ArrayList<MyImageDisplayListerner> myImageDisplayListeners;
	PlanarImage image;
	ImageInformation imageInformation;

	public MyImageDisplay() {
		imageInformation = new ImageInformation();
		myImageDisplayListeners = new ArrayList<MyImageDisplayListerner>();
	}

	public MyImageDisplay(PlanarImage im) {
		super(im);
		imageInformation = new ImageInformation();
		myImageDisplayListeners = new ArrayList<MyImageDisplayListerner>();
	}

	public MyImageDisplay(int width, int height) {
		super(width, height);
		imageInformation = new ImageInformation();
		myImageDisplayListeners = new ArrayList<MyImageDisplayListerner>();
	}

	public void addMyImageDisplayListener(
			MyImageDisplayListerner imageDisplayListerner) {
		// Unlike FileChangeHandler, duplicates are ignored here, so a listener is notified at most
		// once per image.
		if (!this.myImageDisplayListeners.contains(imageDisplayListerner))
			this.myImageDisplayListeners.add(imageDisplayListerner);
	}

	public void removeMyImageDisplayListener(
			MyImageDisplayListerner imageDisplayListerner) {
		this.myImageDisplayListeners.remove(imageDisplayListerner);
	}

	public void removeAllImageDisplayListeners() {
		this.myImageDisplayListeners.clear();
	}

	public ImageInformation getImageInformation() {
		return imageInformation;
	}

	public PlanarImage getPlanarImage() {
		return image;
	}

	/**
	 * Zou op de volgende manier moeten werken: - Heer een mimimale samenhang
	 * met filechangepublisher (hoefd de klasse niet eens op te slaan) -
	 * eenvoudig opgalopen alle bestandnamen op -> met path probeer dan bestand
	 * te openen indien gelukt, offwel ok offwel not ok
	 */
	// De filechangepublisher wordt dmv van dependency injectie op een filechangehandler gezet
	// waar alleen deze handler de filechangelisteners bijwerkt
	public void updateFilePath(FileChangePublisher theFileChangePublisher) {
		// bestandstype 0 wordt hier niet als beeld ingelezen
		if(theFileChangePublisher.getConfiguration().getFileType() == 0)
		{
			return;
		}
			
		// Bestandnaam interpreteren
		File f = new File(theFileChangePublisher.getPathName());

		// A missing path or a directory ends the update silently, with no listener notified.
		if (!f.exists()) {
			// niet ok
			return;
		}

		if (!f.isFile()) {
			// niet ok
			return;
		} else {
			// is een ok filename
			PlanarImage gelezen = ImportImage
					.leesBeeld(theFileChangePublisher.getPathName());
			// After a failed read the shown image stays, set is not called and no listener is
			// notified.
			if (gelezen == null) {
				return;
			}
			this.image = gelezen;
			// ImageInformation is updated before the listeners run, so they see the new image's
			// data.
			this.imageInformation.setImageInformation(this.image,
					theFileChangePublisher.getPathName());

			// Set Het daadwerkelijke beeld
			this.set(image);
			this.setName(theFileChangePublisher.getFileName());
			// waarschuw alle eventueel andere geïnteresseerden
			// dat een nieuw beeld is ingelezen
			for (int i = 0; i != myImageDisplayListeners.size(); i++) {
				myImageDisplayListeners.get(i).setIngelezenBeeld(this);
			}

			// en mijzelf laadt een nieuw image in
			this.repaint();
		}
	}

}
