/*
 * Checks whether the native jogl library can be loaded and, if it cannot, prints where the native
 * files are expected; main runs only this check.
 */
package OpenGL;

/**
 * extra utilities for jogl
 * 
 */
public class JoglNativeTest
{
	/**
	 * this tests if jogl.dll is put in the right directory.
	 * It essentially tests for the following line, which might give an error:
	 *    System.loadLibrary("jogl");
	 */
	public static void testIfAvailable()
	{
		// UnsatisfiedLinkError is an Error, not an Exception, so it has to be named in the catch
		// to handle a missing library.
		try
		{
			System.loadLibrary("jogl");
		} catch (Exception | UnsatisfiedLinkError ex)
		{
			System.out.println("unable to find your native jogl files");
			System.out.println("put jogl(_awt,_cg).dll/so in your root program folder where gui.jar resides");
		}
	}
	
	public static void main(String[] args)
	{
		testIfAvailable();
	}
}
