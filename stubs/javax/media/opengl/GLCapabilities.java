/*
 * Stand-in for JOGL 1.1's javax.media.opengl.GLCapabilities (see GL): it keeps the settings that
 * the project asks for; with no OpenGL behind it, nothing reads them.
 */
package javax.media.opengl;

public class GLCapabilities
{
	private boolean hardwareAccelerated, doubleBuffered;
	private int redBits, greenBits, blueBits, alphaBits;

	public void setHardwareAccelerated(boolean hardwareAccelerated)
	{
		this.hardwareAccelerated = hardwareAccelerated;
	}

	public void setDoubleBuffered(boolean doubleBuffered)
	{
		this.doubleBuffered = doubleBuffered;
	}

	public void setRedBits(int redBits)
	{
		this.redBits = redBits;
	}

	public void setGreenBits(int greenBits)
	{
		this.greenBits = greenBits;
	}

	public void setBlueBits(int blueBits)
	{
		this.blueBits = blueBits;
	}

	public void setAlphaBits(int alphaBits)
	{
		this.alphaBits = alphaBits;
	}
}
