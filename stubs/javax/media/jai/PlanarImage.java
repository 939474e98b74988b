/*
 * Stand-in for JAI 1.1's javax.media.jai.PlanarImage, which no registry here serves: it wraps a
 * BufferedImage read by JAI.create and offers the members that the project calls.
 */
package javax.media.jai;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public class PlanarImage
{
	private final BufferedImage image;

	public PlanarImage(BufferedImage image)
	{
		this.image = image;
	}

	public int getWidth()
	{
		return image.getWidth();
	}

	public int getHeight()
	{
		return image.getHeight();
	}

	public Rectangle getBounds()
	{
		return new Rectangle(0, 0, image.getWidth(), image.getHeight());
	}

	/** a copy of the whole image's data */
	public Raster getData()
	{
		return image.getData();
	}

	/** a writable copy of the whole image's data */
	public WritableRaster copyData()
	{
		return image.copyData(null);
	}

	public ColorModel getColorModel()
	{
		return image.getColorModel();
	}

	public BufferedImage getAsBufferedImage()
	{
		return image;
	}
}
