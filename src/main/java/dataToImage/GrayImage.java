/*
 * Grey values, width x height, taken from the first band of a raster or filled in pixel by pixel.
 */
package dataToImage;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public class GrayImage
{
	private final int width, height;
	private final int[] waarden;

	public GrayImage(int width, int height)
	{
		this.width = width;
		this.height = height;
		waarden = new int[width * height];
	}

	/** the first band of the raster */
	public GrayImage(Raster raster)
	{
		this(raster.getWidth(), raster.getHeight());
		raster.getSamples(raster.getMinX(), raster.getMinY(), width, height, 0, waarden);
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public int get(int x, int y)
	{
		return waarden[y * width + x];
	}

	public void set(int x, int y, int waarde)
	{
		waarden[y * width + x] = waarde;
	}

	/** the grey values as an 8-bit grey image, clamped to 0..255 */
	public BufferedImage getBufferedImage()
	{
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
		WritableRaster raster = image.getRaster();
		for (int i = 0; i != waarden.length; i++)
			raster.setSample(i % width, i / width, 0, Math.max(0, Math.min(255, waarden[i])));
		return image;
	}

	/** |this - other| for each pixel */
	public GrayImage getAbsoluteDifference(GrayImage other) throws ImageNotEquallySizedException
	{
		if (other.width != width || other.height != height)
			throw new ImageNotEquallySizedException(width + "x" + height + " against "
					+ other.width + "x" + other.height);
		GrayImage verschil = new GrayImage(width, height);
		for (int i = 0; i != waarden.length; i++)
			verschil.waarden[i] = Math.abs(waarden[i] - other.waarden[i]);
		return verschil;
	}
}
