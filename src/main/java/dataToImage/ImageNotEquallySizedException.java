/*
 * Thrown when two grey images that are compared pixel by pixel differ in size.
 */
package dataToImage;

public class ImageNotEquallySizedException extends Exception
{
	public ImageNotEquallySizedException(String message)
	{
		super(message);
	}
}
