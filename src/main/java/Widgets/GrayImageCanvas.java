/*
 * Paints one image, such as a decoded grey image or a triangulation, at its own size.
 */
package Widgets;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

public class GrayImageCanvas extends JComponent
{
	private BufferedImage image;

	public GrayImageCanvas(BufferedImage image)
	{
		this.image = image;
		setPreferredSize(new Dimension(image.getWidth(), image.getHeight()));
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		g.drawImage(image, 0, 0, this);
	}
}
