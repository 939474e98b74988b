/*
 * Loads images from local paths through JAI and turns them into writable rasters, optionally
 * folding colour into a single grey band. leesBeeld produces the PlanarImage that
 * getRasterForImage and Kleur_naar_grijs then read, and none of the methods keep any state between
 * calls.
 */
package ImageTools;

import java.awt.Point;
import java.awt.image.BandedSampleModel;
import java.awt.image.Raster;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.net.MalformedURLException;
import java.net.URL;

import javax.media.jai.JAI;
import javax.media.jai.PlanarImage;

/** nodig voor rendering
 * 
 * reads images 
 * and converts color-> grey raster images
 * 
 
 * use :
 *  public static void test_Stuff(String filename)
 	{
		image = ImportImage.leesBeeld(filename); 
		raster = ImportImage.getRasterForImage(image);
		raster = ImportImage.Kleur_naar_grijs(image);
		ImageViewer.show(raster,"grey raster");
		ImageViewer.show(image,"image");
	}

 */
public class ImportImage 
{

	/** copies the image data into a writable raster
	 */
	public static WritableRaster getRasterForImage(PlanarImage image)
	{
		return image.copyData();
	}

	/**
	 * Returns a one-band raster with the same size and data type as the source; a source that
	 * already has one band is returned as a plain copy.
	 */
	public static WritableRaster Kleur_naar_grijs(PlanarImage image)
	{
		Raster original_raster = image.getData();
		int breedte = original_raster.getWidth();
		int hoogte = original_raster.getHeight();
		int aantal = original_raster.getNumBands(); // this is the number of channels! 
		if (original_raster.getNumBands()==1)
		{
			System.out.println("was already a gray scale image");
			return getRasterForImage(image);
		}
		
		System.out.print("color -> gray ....");
		// One band in a banded model gives one grey sample per pixel. The new raster is placed at
		// origin (0,0) whatever the source raster's origin is.
		SampleModel model = new BandedSampleModel(original_raster.getSampleModel().getDataType(),breedte,hoogte,1);
		WritableRaster gray_raster = Raster.createWritableRaster(model,new Point(0,0));
		float[] farray  = new float[aantal];
		int kleuren = image.getColorModel().getNumColorComponents(); // alpha, the last band, is no colour
		
		// Each pixel sums its colour channel values and then divides by their number, so RGB 30, 60,
		// 90 gives 180 / 3 = 60, with or without alpha.
		for (int i=0;i!=breedte;i++)
			for (int j=0;j!=hoogte;j++)
			{
				original_raster.getPixel(i, j, farray);
				double grijswaarde =0;
				for (int k=0;k!=kleuren;k++)
				{
					grijswaarde +=farray[k];
				}
				grijswaarde/=kleuren; // naieve conversie
				gray_raster.setPixel(i, j, new double[]{grijswaarde});
			}
		System.out.println("......done");
		return gray_raster;
	}
	/** reads an image from a local file path with JAI
	 */
	public static PlanarImage leesBeeld(String path)
	{
		if (path == null) return null;
		
		URL url;
		PlanarImage image = null;
		try 
		{
			url = new URL("file:///"+path); 
            image = JAI.create("url", url);
            System.out.println("image read");
		}
		catch (MalformedURLException e){System.out.print(e.getMessage());return null;}
		return image;
	}
	
	
	
	
}
