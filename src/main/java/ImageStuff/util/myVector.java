/*
 * A 3D vector of floats with the cross product (vectorieelProduct) and normalising (normeer); it
 * keeps its x, y and z as a Punt_3D does.
 */
package ImageStuff.util;

public class myVector extends Punt_3D
{
	public myVector()
	{
		super();
	}

	public myVector(float x, float y, float z)
	{
		super(x, y, z);
	}

	/** the cross product this x other, as a new vector */
	public myVector vectorieelProduct(myVector other)
	{
		return new myVector(getY() * other.getZ() - getZ() * other.getY(),
				getZ() * other.getX() - getX() * other.getZ(),
				getX() * other.getY() - getY() * other.getX());
	}

	/** scales this vector to length 1 */
	public void normeer()
	{
		float lengte = (float) Math.sqrt(getX() * getX() + getY() * getY() + getZ() * getZ());
		setX(getX() / lengte);
		setY(getY() / lengte);
		setZ(getZ() / lengte);
	}
}
