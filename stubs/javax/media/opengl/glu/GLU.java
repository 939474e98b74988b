/*
 * Stand-in for JOGL 1.1's javax.media.opengl.glu.GLU (see javax.media.opengl.GL): accepts the
 * viewing call that Camera makes and draws nothing.
 */
package javax.media.opengl.glu;

public class GLU
{
	public void gluLookAt(double eyeX, double eyeY, double eyeZ, double centerX, double centerY,
			double centerZ, double upX, double upY, double upZ)
	{
	}
}
