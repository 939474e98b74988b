/*
 * These tests check TriangleStorage on a two-triangle square. They cover filling pixels by
 * interpolating corner values, drawing the triangle sides, writing the text form with
 * FileSchrijver and reading it back with lees, and rejecting a truncated file. A last test checks
 * GrayImage's absolute difference. square() builds a new mesh on each call, so no test changes
 * another test's fixture.
 */
package dataToImage;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ImageStuff.util.Punt_3D;
import TxTPackage.FileSchrijver;

public class TriangleStorageTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** a 5 x 5 square in two triangles, its corners 0, 100, 200 and 100 */
	static TriangleStorage square()
	{
		TriangleStorage storage = new TriangleStorage(5, 5);
		storage.addVertex(new Punt_3D(0, 0, 0));
		storage.addVertex(new Punt_3D(4, 0, 100));
		storage.addVertex(new Punt_3D(4, 4, 200));
		storage.addVertex(new Punt_3D(0, 4, 100));
		// Both triangles share the diagonal from vertex 0 at (0,0) to vertex 2 at (4,4).
		storage.addTriangle(0, 1, 2);
		storage.addTriangle(0, 2, 3);
		return storage;
	}

	@Test
	public void pixelsInsideATriangleInterpolateItsCorners()
	{
		GrayImage image = square().getFullGrayImage();
		// (2,0) is halfway from 0 to 100, so it gets 50.
		assertEquals(50, image.get(2, 0));
		// Both triangles lie on the plane z = 25x + 25y. At (4,1) that gives 100 + 25 = 125.
		assertEquals(125, image.get(4, 1));
		assertEquals(100, image.get(2, 2));
		// At (1,2) the plane gives 25 + 50 = 75.
		assertEquals(75, image.get(1, 2));
		assertEquals(200, image.get(4, 4));
	}

	@Test
	public void triangulationDrawsTheSidesOnBlack()
	{
		GrayImage lines = square().getTriangulationImage();
		// (2,2) on the diagonal and (4,3) on the right side are drawn white, at 255.
		assertEquals(255, lines.get(2, 2));
		assertEquals(255, lines.get(4, 3));
		// (3,1) and (1,3) lie inside the two triangles and stay black, at 0.
		assertEquals(0, lines.get(3, 1));
		assertEquals(0, lines.get(1, 3));
	}

	@Test
	public void nobTextIsWrittenAndReadBack() throws IOException
	{
		File nob = new File(folder.getRoot(), "square.nob");
		FileSchrijver.schrijf(nob, square().toString());
		// Every line ends in \n: first the size, then the vertex count and the vertices, then the
		// triangle count and the triangles.
		assertEquals("5 5\n4\n0 0 0\n4 0 100\n4 4 200\n0 4 100\n2\n0 1 2\n0 2 3\n",
				new String(Files.readAllBytes(nob.toPath())));
		TriangleStorage read = TriangleStorage.lees(nob);
		assertEquals(square().toString(), read.toString());
		assertEquals(5, read.getWidth());
	}

	@Test(expected = IOException.class)
	public void aTruncatedFileIsNoNobFile() throws IOException
	{
		File nob = new File(folder.getRoot(), "broken.nob");
		// Four vertices are declared, but the second one stops after "4 0", so lees must throw an
		// IOException.
		FileSchrijver.schrijf(nob, "5 5\n4\n0 0 0\n4 0");
		TriangleStorage.lees(nob);
	}

	@Test
	public void differenceIsAbsolutePerPixelAndNeedsEqualSizes() throws Exception
	{
		GrayImage a = new GrayImage(2, 1), b = new GrayImage(2, 1);
		a.set(0, 0, 10);
		b.set(0, 0, 30);
		b.set(1, 0, 5);
		GrayImage difference = a.getAbsoluteDifference(b);
		// |10 − 30| = 20 and |0 − 5| = 5.
		assertEquals(20, difference.get(0, 0));
		assertEquals(5, difference.get(1, 0));
		try
		{
			// A 1 × 2 image has the same pixel count as a 2 × 1 one but a different shape, and it
			// is still refused.
			a.getAbsoluteDifference(new GrayImage(1, 2));
			fail();
		}
		catch (ImageNotEquallySizedException expected)
		{
		}
	}
}
