/*
 * Writes text files, such as the .nob file that TriangleStorage formats, and knows the directory
 * that the program was started in.
 */
package TxTPackage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileSchrijver
{
	/** the working directory */
	public static String getCurrentDirectory()
	{
		return System.getProperty("user.dir");
	}

	/** writes the text to the file, replacing what it held */
	public static void schrijf(File file, String tekst) throws IOException
	{
		Files.write(file.toPath(), tekst.getBytes(StandardCharsets.US_ASCII));
	}
}
