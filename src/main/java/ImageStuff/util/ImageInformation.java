/*
 * Keeps the width, height and path of the image that was read last.
 */
package ImageStuff.util;

import javax.media.jai.PlanarImage;

public class ImageInformation
{
	private int width, height;
	private String path;

	public void setImageInformation(PlanarImage image, String path)
	{
		this.width = image.getWidth();
		this.height = image.getHeight();
		this.path = path;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}
}
