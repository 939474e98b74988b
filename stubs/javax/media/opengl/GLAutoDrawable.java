/*
 * Stand-in for JOGL 1.1's javax.media.opengl.GLAutoDrawable (see GL): a drawable that hands its
 * GL to the listeners.
 */
package javax.media.opengl;

public interface GLAutoDrawable
{
	GL getGL();

	void setGL(GL gl);
}
