/*
 * Shows a PlanarImage at its own size; set replaces the image that is shown.
 */
package ImageTools;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.media.jai.PlanarImage;
import javax.swing.JComponent;

public class ImageDisplay extends JComponent
{
	private PlanarImage source;

	public ImageDisplay()
	{
		this(0, 0);
	}

	public ImageDisplay(PlanarImage image)
	{
		set(image);
	}

	/** an empty display of the given size */
	public ImageDisplay(int width, int height)
	{
		setPreferredSize(new Dimension(width, height));
	}

	public void set(PlanarImage image)
	{
		source = image;
		setPreferredSize(new Dimension(image.getWidth(), image.getHeight()));
		revalidate();
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		if (source != null) g.drawImage(source.getAsBufferedImage(), 0, 0, this);
	}
}
