package NormalMeshAlgorithm;

import static org.junit.Assert.*;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import ImageStuff.util.Punt_3D;
import dataToImage.GrayImage;
import dataToImage.TriangleStorage;

public class NormalMeshEncoderTest
{
	Configuration configuration = new Configuration();

	TriangleStorage encode(GrayImage image)
	{
		return new NormalMeshEncoder(configuration).encode(image);
	}

	static String vertex(TriangleStorage storage, int index)
	{
		Punt_3D p = storage.getVertices().get(index);
		return (int) p.getX() + "," + (int) p.getY();
	}

	/** a disc of 200 at (10, 22) on 0 */
	static GrayImage disc()
	{
		GrayImage image = new GrayImage(33, 33);
		for (int y = 0; y < 33; y++)
			for (int x = 0; x < 33; x++)
				image.set(x, y, (x - 10) * (x - 10) + (y - 22) * (y - 22) < 40 ? 200 : 0);
		return image;
	}

	/** the root of the mean of d² over the triangle's pixels */
	static double error(TriangleStorage storage, int[] t, GrayImage image)
	{
		List<Punt_3D> v = storage.getVertices();
		double[] sum = new double[2];
		TriangleStorage.rasterize(v.get(t[0]), v.get(t[1]), v.get(t[2]), (x, y, z) -> {
			sum[0] += (image.get(x, y) - z) * (image.get(x, y) - z);
			sum[1]++;
		});
		return Math.sqrt(sum[0] / sum[1]);
	}

	/**
	 * Whether a pixel lies on the triangle's longest side strictly between its ends: only then
	 * can the side be cut without the new triangles overlapping, whatever lies beside it.
	 */
	static boolean cuttable(TriangleStorage storage, int[] t)
	{
		List<Punt_3D> v = storage.getVertices();
		int longest = 0, dx = 0, dy = 0;
		for (int i = 0; i < 3; i++)
		{
			Punt_3D p = v.get(t[i]), q = v.get(t[(i + 1) % 3]);
			int x = (int) Math.abs(q.getX() - p.getX()), y = (int) Math.abs(q.getY() - p.getY());
			if (x * x + y * y > longest)
			{
				longest = x * x + y * y;
				dx = x;
				dy = y;
			}
		}
		return BigInteger.valueOf(dx).gcd(BigInteger.valueOf(dy)).intValue() > 1;
	}

	/**
	 * Every triangle keeps its corners in positive order, the triangles cover the image once, and
	 * each side is shared by two triangles unless it lies on the image's border.
	 */
	static void assertConforming(TriangleStorage storage)
	{
		List<Punt_3D> v = storage.getVertices();
		int w = storage.getWidth() - 1, h = storage.getHeight() - 1;
		Set<Long> sides = new HashSet<Long>();
		double area = 0;
		for (int[] t : storage.getTriangles())
		{
			Punt_3D a = v.get(t[0]), b = v.get(t[1]), c = v.get(t[2]);
			double twice = (b.getX() - a.getX()) * (c.getY() - a.getY()) - (b.getY() - a.getY()) * (c.getX() - a.getX());
			assertTrue(twice > 0);
			area += twice / 2;
			for (int i = 0; i < 3; i++)
				sides.add((long) t[i] << 32 | t[(i + 1) % 3]);
		}
		assertEquals(w * h, area, 1e-6);
		for (long side : sides)
			if (!sides.contains((side & 0xffffffffL) << 32 | side >>> 32))
			{
				Punt_3D p = v.get((int) (side >>> 32)), q = v.get((int) (side & 0xffffffffL));
				assertTrue((p.getX() == q.getX() && (p.getX() == 0 || p.getX() == w))
						|| (p.getY() == q.getY() && (p.getY() == 0 || p.getY() == h)));
			}
	}

	@Test
	public void baseMeshIsTheCornersOrWithTheCentre()
	{
		GrayImage flat = new GrayImage(9, 7);
		configuration.setError(1000);
		TriangleStorage two = encode(flat);
		assertEquals(4, two.getVertices().size());
		assertEquals(2, two.getTriangles().size());
		assertEquals("8,6", vertex(two, 2));
		assertConforming(two);

		configuration.setMakeBaseMesh(true);
		TriangleStorage four = encode(flat);
		assertEquals(5, four.getVertices().size());
		assertEquals("4,3", vertex(four, 4));
		assertEquals(4, four.getTriangles().size());
		assertConforming(four);
	}

	@Test
	public void eachTesselationNormIsMeasuredAgainstTheError()
	{
		// a spike of 150 among the 15 pixels of the triangle (0,0) (4,0) (4,4): the mean of |d|
		// is 10, the root of the mean of d² is 38.7 and the largest |d| is 150
		GrayImage spike = new GrayImage(5, 5);
		spike.set(3, 1, 150);
		double[][] limits = { { 149.9, 150 }, { 9.9, 10 }, { 38.7, 38.8 } };
		for (int norm = 0; norm < 3; norm++)
		{
			configuration.setWhichNormToUseForTesselation(norm);
			configuration.setError(limits[norm][0]);
			assertTrue("norm " + norm, encode(spike).getTriangles().size() > 2);
			configuration.setError(limits[norm][1]);
			assertEquals("norm " + norm, 2, encode(spike).getTriangles().size());
		}
	}

	@Test
	public void theTriangleLargestInTheOrderingNormIsCutFirst()
	{
		// with the centre, the top triangle holds 9 pixels of 40 (mean 14.4, root of mean square
		// 24, largest 40) and the right one a single 250 (mean 10, 50, 250)
		GrayImage image = new GrayImage(9, 9);
		for (int y = 1; y < 4; y++)
			for (int x = y + 1; x < 8 - y; x++)
				image.set(x, y, 40);
		image.set(7, 4, 250);
		configuration.setMakeBaseMesh(true);
		configuration.setWhichNormToUseForTesselation(1);
		configuration.setError(5);
		String[] first = { "8,4", "4,0", "8,4" };
		for (int norm = 0; norm < 3; norm++)
		{
			configuration.setWhichNormToUseForNextRefinement(norm);
			assertEquals("norm " + norm, first[norm], vertex(encode(image), 5));
		}
	}

	@Test
	public void refinementStopsOnlyWhenNoTriangleAboveTheErrorCanBeCutAndStaysConforming()
	{
		GrayImage image = disc();
		configuration.setError(5);
		for (int strategy = 0; strategy < 2; strategy++)
		{
			configuration.setSnijPixelStrategyTYPE(strategy);
			TriangleStorage storage = encode(image);
			assertTrue(storage.getTriangles().size() > 50);
			assertConforming(storage);
			for (int[] t : storage.getTriangles())
				assertTrue(error(storage, t, image) <= 5 || !cuttable(storage, t));
		}
	}

	/**
	 * The first cut is on the diagonal (0,0) (8,8), from 0 to 80: slope 80 / 11.3 = 7.07. The
	 * normal through its middle cuts the profile near the pixel (2,2).
	 */
	@Test
	public void piercingTakesTheCutOfTheNormalUnlessTheSlopeIsAboveMaxRico()
	{
		GrayImage image = new GrayImage(9, 9);
		int[] profile = { 0, 0, 41, 80, 80, 80, 80, 80, 80 };
		for (int k = 0; k < 9; k++) image.set(k, k, profile[k]);
		configuration.setWhichNormToUseForTesselation(0);
		configuration.setError(0);

		assertEquals("4,4", vertex(encode(image), 4));
		configuration.setSnijPixelStrategyTYPE(0);
		configuration.setMaxRico(8);
		assertEquals("2,2", vertex(encode(image), 4));
		configuration.setMaxRico(7);
		assertEquals("4,4", vertex(encode(image), 4));

		// now the normal cuts the profile between (0,0) and (1,1), nearer (0,0): no pixel between
		configuration.setMaxRico(8);
		image.set(1, 1, 255);
		assertEquals("4,4", vertex(encode(image), 4));
	}
}
