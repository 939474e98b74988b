/*
 * Stand-in for the JAI 1.1 entry point (javax.media.jai.JAI), which no registry here serves. Only
 * the "url" operation that ImportImage uses is known: it reads the image at the URL through
 * javax.imageio and wraps it in a PlanarImage.
 */
package javax.media.jai;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public class JAI
{
	/**
	 * Returns null when the operation is not "url", or when the URL holds no image that ImageIO
	 * can read.
	 */
	public static PlanarImage create(String opName, Object param)
	{
		if (!"url".equalsIgnoreCase(opName)) return null;
		try
		{
			BufferedImage image = ImageIO.read((URL) param);
			return image == null ? null : new PlanarImage(image);
		}
		catch (IOException e)
		{
			System.out.println(e.getMessage());
			return null;
		}
	}
}
