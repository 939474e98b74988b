/*
 * Puts an image on screen in a Swing window, either from a raw raster or from a JAI PlanarImage.
 * The raster route copies the samples into an 8-bit grey BufferedImage, prints its colour-space
 * and sample-model details to standard output, and shows it in a label. The PlanarImage route
 * hands the image to ImageDisplay inside a panel. Both methods are static, and every call opens a
 * new frame.
 */
package ImageTools;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

import javax.media.jai.PlanarImage;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class is used to view images on screen.<BR>
 * There are two approaches possible : <BR>
 * 1. showing a raster through a java BufferedImage<BR>
 * 2. to use the Java Advanced Imaging Library.<BR>
 *
 */
public class ImageViewer 
{
	public static void show(WritableRaster raster, String name)
	{
		int breedte  = raster.getWidth();
		int hoogte = raster.getHeight();
		// TYPE_BYTE_GRAY reads the raster as one band of 8-bit samples, and setData copies the
		// given raster into the image.
		final BufferedImage image = new BufferedImage(breedte,hoogte,BufferedImage.TYPE_BYTE_GRAY);
		image.setData(raster);
		System.out.println("ColorSpace Type:" + image.getColorModel().getColorSpace().getType());
		System.out.println("ColorSpace NumComponents:" + image.getColorModel().getColorSpace().getNumComponents());
		System.out.println("ColorSpace MinValue:" + image.getColorModel().getColorSpace().getMinValue(0));
		System.out.println("ColorSpace MaxValue:" + image.getColorModel().getColorSpace().getMaxValue(0));
		System.out.println("Raster TransferType:" + image.getRaster().getTransferType());
		System.out.println("SampleModel NumBands:" + image.getRaster().getSampleModel().getNumBands());

        JFrame jframe;
        jframe = new JFrame(name);
        // EXIT_ON_CLOSE ends the whole program when this window is closed.
        jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        JLabel view = new JLabel(new ImageIcon(image));        
        jframe.getContentPane().add(view);
        jframe.setBounds(0,0,breedte, hoogte);
        jframe.setVisible(true);
	}	
	
	public ImageViewer()
	{
		//nothing...
	} 
	public static void show(PlanarImage image,String name)
	{
        JFrame jframe;
        jframe = new JFrame(name);
        ImageDisplay imagedisplay = new ImageDisplay(image);
        JPanel panel =  new JPanel();
        panel.add(imagedisplay);
        panel.setVisible(true);    	
        // The frame takes the image's bounds, so both its position and its size follow the image.
        jframe.setBounds(image.getBounds());
        jframe.getContentPane().add(panel);
        jframe.setVisible(true);
	}

}
