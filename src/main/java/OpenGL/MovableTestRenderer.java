/*
 * Extends TestRenderer with a rotation of the scene about the x axis, driven by angle updates from
 * MouseRotation. Mouse presses and releases pass their coordinates to MouseRotation. At
 * construction this renderer is registered with MouseRotation so that it receives angles through
 * addhoek.
 */
package OpenGL;

import dataToImage.TriangleStorage;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.media.opengl.GLAutoDrawable;

import navigation.MouseRotation;

public class MovableTestRenderer extends TestRenderer implements MouseMotionListener,MouseListener
{
	MouseRotation mouseRotation;
	
	public MovableTestRenderer(TriangleStorage triangleStorage,Dimension dimension,MouseRotation mouseRotation)
	{
		super(triangleStorage,dimension);
		this.mouseRotation = mouseRotation;
		mouseRotation.addHoekUpdateListeners(this);
	}
		
	/**
	 * do a call to the superclasses init method - so that u don't have to write this dull job yourself
	 * 
	 */
	public void init(GLAutoDrawable drawable)
	{
		super.init(drawable);
	}
	/**
	 * Running total of every angle passed to addhoek; nothing shown here resets it.
	 */
	double vorigehoek =0;
	public void addhoek(double hoek)
	{
		vorigehoek+=hoek;
	}
	
	protected void moveScene()
	{
		// The total is scaled by 180/(2π) before rotating, so a total of π gives a rotation of -90
		// degrees about x.
		gl.glRotated(-vorigehoek*180/(2*Math.PI),1,0,0);		
	}

	public void mouseDragged(MouseEvent e)
	{
			
	}

	public void mouseMoved(MouseEvent e)
	{
			
	}
	public void mousePressed(MouseEvent e)
	{
		mouseRotation.setbeginClick(e.getX(), e.getY());
	}

	public void mouseEntered(MouseEvent e)
	{
		
	}

	public void mouseClicked(MouseEvent e)
	{
		
	}

	public void mouseReleased(MouseEvent e)
	{
		mouseRotation.seteindClick(e.getX(), e.getY());
		
	}

	public void mouseExited(MouseEvent e)
	{
		
	}
}
