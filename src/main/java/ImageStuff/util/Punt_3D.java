/*
 * A point in 3D: for a mesh vertex, x and y are the pixel and z its grey value.
 */
package ImageStuff.util;

public class Punt_3D
{
	private float x, y, z;

	public Punt_3D()
	{
		this(0, 0, 0);
	}

	public Punt_3D(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float getX()
	{
		return x;
	}

	public void setX(float x)
	{
		this.x = x;
	}

	public float getY()
	{
		return y;
	}

	public void setY(float y)
	{
		this.y = y;
	}

	public float getZ()
	{
		return z;
	}

	public void setZ(float z)
	{
		this.z = z;
	}
}
