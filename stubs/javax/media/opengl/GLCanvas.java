/*
 * Stand-in for JOGL 1.1's javax.media.opengl.GLCanvas (see GL): an AWT Canvas that keeps its
 * GLEventListeners and, on each paint, calls init once and then display on every listener, through
 * a GL that draws nothing.
 */
package javax.media.opengl;

import java.awt.Canvas;
import java.awt.Graphics;
import java.util.ArrayList;

public class GLCanvas extends Canvas implements GLAutoDrawable
{
	private final ArrayList<GLEventListener> listeners = new ArrayList<GLEventListener>();
	private GL gl = new GL() {};
	private boolean initialized = false;

	public GLCanvas(GLCapabilities capabilities)
	{
		super();
	}

	public void addGLEventListener(GLEventListener listener)
	{
		listeners.add(listener);
	}

	public GL getGL()
	{
		return gl;
	}

	public void setGL(GL gl)
	{
		this.gl = gl;
	}

	@Override
	public void paint(Graphics g)
	{
		if (!initialized)
		{
			initialized = true;
			for (GLEventListener listener : listeners) listener.init(this);
		}
		for (GLEventListener listener : listeners) listener.display(this);
	}
}
