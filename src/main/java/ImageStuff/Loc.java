/*
 * A pixel location: integer x and y, with the distance to another location.
 */
package ImageStuff;

public class Loc
{
	private int x, y;

	public Loc(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public int getX()
	{
		return x;
	}

	public void setX(int x)
	{
		this.x = x;
	}

	public int getY()
	{
		return y;
	}

	public void setY(int y)
	{
		this.y = y;
	}

	/** euclidean distance between this location and the other one */
	public double distance(Loc other)
	{
		return Math.hypot(x - other.x, y - other.y);
	}
}
