/*
 * Encodes a grey image into a triangle mesh by normal-mesh refinement. The base mesh holds the
 * image's four corner pixels in two triangles, or with makeBaseMesh also the centre pixel in four.
 * Then, again and again, the triangle that is largest in the ordering norm, among those whose
 * error in the tesselation norm is above the configured error, is refined: its longest side is cut
 * at a new vertex, the snijpixel, together with the triangle across that side, so that the mesh
 * stays conforming. A triangle whose longest side has no pixel strictly between its ends is not
 * cut, nor one whose longest side is slanted so that each such pixel lies too far beside it to
 * keep the new triangles from overlapping.
 */
package NormalMeshAlgorithm;

import ImageStuff.util.Punt_3D;

import dataToImage.GrayImage;
import dataToImage.TriangleStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.PriorityQueue;

public class NormalMeshEncoder
{
	/** norm codes, as the Configuration holds them */
	public static final int L_INFINITY = 0, L_1 = 1, L_2 = 2;
	/** the snijpixel strategy that pierces, as the Configuration holds it; 1 is vertical */
	public static final int PIERCING = 0;

	/** a triangle of vertex indices, its corners in positive order, with its error in each norm */
	private class Driehoek
	{
		final int[] hoek;
		final double[] norm = new double[3];
		boolean levend = true;

		Driehoek(int a, int b, int c)
		{
			hoek = new int[] { a, b, c };
			// the pixel count, the sum of |d| and the sum of d²
			final double[] som = new double[3];
			TriangleStorage.rasterize(vertex(a), vertex(b), vertex(c), (x, y, z) -> {
				double d = Math.abs(image.get(x, y) - z);
				norm[L_INFINITY] = Math.max(norm[L_INFINITY], d);
				som[L_1] += d;
				som[L_2] += d * d;
				som[0]++;
			});
			if (som[0] > 0)
			{
				norm[L_1] = som[L_1] / som[0];
				norm[L_2] = Math.sqrt(som[L_2] / som[0]);
			}
		}
	}

	private final Configuration configuration;
	private GrayImage image;
	private TriangleStorage storage;
	private ArrayList<Driehoek> driehoeken;
	/** each directed side (from, to) and the triangle that holds it */
	private HashMap<Long, Driehoek> zijden;
	private PriorityQueue<Driehoek> wachtrij;

	public NormalMeshEncoder(Configuration configuration)
	{
		this.configuration = configuration;
	}

	public TriangleStorage encode(GrayImage image)
	{
		this.image = image;
		int w = image.getWidth() - 1, h = image.getHeight() - 1;
		storage = new TriangleStorage(image.getWidth(), image.getHeight());
		driehoeken = new ArrayList<Driehoek>();
		zijden = new HashMap<Long, Driehoek>();
		final int orde = configuration.getWhichNormToUseForNextRefinement();
		wachtrij = new PriorityQueue<Driehoek>((s, t) -> Double.compare(t.norm[orde], s.norm[orde]));

		int a = storage.addVertex(punt(0, 0)), b = storage.addVertex(punt(w, 0));
		int c = storage.addVertex(punt(w, h)), d = storage.addVertex(punt(0, h));
		if (configuration.getMakeBaseMesh())
		{
			int m = storage.addVertex(punt(w / 2, h / 2));
			voegDriehoekToe(a, b, m);
			voegDriehoekToe(b, c, m);
			voegDriehoekToe(c, d, m);
			voegDriehoekToe(d, a, m);
		}
		else
		{
			voegDriehoekToe(a, b, c);
			voegDriehoekToe(a, c, d);
		}

		while (!wachtrij.isEmpty())
		{
			Driehoek t = wachtrij.poll();
			if (t.levend) verfijn(t);
		}

		for (Driehoek t : driehoeken)
			if (t.levend) storage.addTriangle(t.hoek[0], t.hoek[1], t.hoek[2]);
		return storage;
	}

	/** cuts the longest side of t, and of the triangle across it, at the snijpixel */
	private void verfijn(Driehoek t)
	{
		int langste = 0;
		for (int i = 1; i != 3; i++)
			if (lengte2(t.hoek[i], t.hoek[(i + 1) % 3]) > lengte2(t.hoek[langste], t.hoek[(langste + 1) % 3]))
				langste = i;
		int p = t.hoek[langste], q = t.hoek[(langste + 1) % 3], r = t.hoek[(langste + 2) % 3];
		int n = stappen(p, q);
		if (n < 2) return;

		Driehoek buur = zijden.get(sleutel(q, p));
		int o = -1;
		if (buur != null)
			for (int i = 0; i != 3; i++)
				if (buur.hoek[i] == q) o = buur.hoek[(i + 2) % 3];
		// A pixel along a slanted side may lie beside it. The new triangles must keep the positive
		// order, or they would overlap: where the snijpixel breaks it, the pixel along the side
		// nearest to it that keeps it is taken.
		int k = snijpixel(p, q, n);
		for (int afstand = 0; afstand < n; afstand++)
			for (int kk : new int[] { k - afstand, k + afstand })
				for (int[] pixel : kk > 0 && kk < n ? pixels(p, q, n, kk) : new int[0][])
				{
					Punt_3D s = punt(pixel[0], pixel[1]);
					if (!positief(vertex(p), s, vertex(r)) || !positief(s, vertex(q), vertex(r))
							|| (buur != null && (!positief(vertex(q), s, vertex(o)) || !positief(s, vertex(p), vertex(o)))))
						continue;
					verwijder(t);
					int sp = storage.addVertex(s);
					voegDriehoekToe(p, sp, r);
					voegDriehoekToe(sp, q, r);
					if (buur != null)
					{
						verwijder(buur);
						voegDriehoekToe(q, sp, o);
						voegDriehoekToe(sp, p, o);
					}
					return;
				}
	}

	/**
	 * The pixel that cuts side (p, q), as its step k of the n from p. Vertical: the side's middle
	 * pixel. Piercing: in the vertical plane through the side, where the normal to the side's line
	 * through its middle cuts the image's profile along the side, the cut nearest the middle; the
	 * vertical choice is taken where the side's slope is above maxRico, or where that cut lies at no
	 * pixel strictly between the ends.
	 */
	private int snijpixel(int p, int q, int n)
	{
		int midden = n / 2;
		if (configuration.getSnijPixelStrategyTYPE() != PIERCING) return midden;

		Punt_3D a = vertex(p), b = vertex(q);
		double lengte = Math.sqrt(lengte2(p, q)), dz = b.getZ() - a.getZ(), zm = (a.getZ() + b.getZ()) / 2;
		if (Math.abs(dz) / lengte > configuration.getMaxRico()) return midden;

		// f is 0 on the normal, negative at p and positive at q
		double[] s = new double[n + 1], z = new double[n + 1], f = new double[n + 1];
		for (int k = 0; k <= n; k++)
		{
			int[] pk = pixels(p, q, n, k)[0];
			s[k] = k * lengte / n;
			z[k] = image.get(pk[0], pk[1]);
			f[k] = (s[k] - lengte / 2) * lengte + (z[k] - zm) * dz;
		}
		double besteS = -1, besteAfstand = Double.MAX_VALUE;
		for (int k = 0; k < n; k++)
			if (f[k] == 0 || f[k] * f[k + 1] < 0)
			{
				double deel = f[k] / (f[k] - f[k + 1]);
				double snijS = s[k] + deel * (s[k + 1] - s[k]), snijZ = z[k] + deel * (z[k + 1] - z[k]);
				double afstand = Math.hypot(snijS - lengte / 2, snijZ - zm);
				if (afstand < besteAfstand)
				{
					besteAfstand = afstand;
					besteS = snijS;
				}
			}
		int k = (int) Math.round(besteS * n / lengte);
		return (k <= 0 || k >= n) ? midden : k;
	}

	/**
	 * The pixel nearest to step k of the n from p to q, then the pixel on the other side of the
	 * line, or the same one where the step falls on a pixel.
	 */
	private int[][] pixels(int p, int q, int n, int k)
	{
		Punt_3D a = vertex(p), b = vertex(q);
		double x = a.getX() + (b.getX() - a.getX()) * k / (double) n, y = a.getY() + (b.getY() - a.getY()) * k / (double) n;
		long rx = Math.round(x), ry = Math.round(y);
		return new int[][] { { (int) rx, (int) ry },
				{ (int) (Math.floor(x) + Math.ceil(x) - rx), (int) (Math.floor(y) + Math.ceil(y) - ry) } };
	}

	/** the number of pixel steps from p to q */
	private int stappen(int p, int q)
	{
		Punt_3D a = vertex(p), b = vertex(q);
		return (int) Math.max(Math.abs(b.getX() - a.getX()), Math.abs(b.getY() - a.getY()));
	}

	private double lengte2(int p, int q)
	{
		Punt_3D a = vertex(p), b = vertex(q);
		double dx = b.getX() - a.getX(), dy = b.getY() - a.getY();
		return dx * dx + dy * dy;
	}

	private static boolean positief(Punt_3D a, Punt_3D b, Punt_3D c)
	{
		return ((double) b.getX() - a.getX()) * (c.getY() - a.getY()) - ((double) b.getY() - a.getY()) * (c.getX() - a.getX()) > 0;
	}

	private Punt_3D vertex(int i)
	{
		return storage.getVertices().get(i);
	}

	/** the pixel with its grey value */
	private Punt_3D punt(int x, int y)
	{
		return new Punt_3D(x, y, image.get(x, y));
	}

	private void voegDriehoekToe(int a, int b, int c)
	{
		Driehoek t = new Driehoek(a, b, c);
		driehoeken.add(t);
		for (int i = 0; i != 3; i++)
			zijden.put(sleutel(t.hoek[i], t.hoek[(i + 1) % 3]), t);
		if (t.norm[configuration.getWhichNormToUseForTesselation()] > configuration.getError())
			wachtrij.add(t);
	}

	private void verwijder(Driehoek t)
	{
		t.levend = false;
		for (int i = 0; i != 3; i++)
			zijden.remove(sleutel(t.hoek[i], t.hoek[(i + 1) % 3]));
	}

	private static long sleutel(int van, int naar)
	{
		return ((long) van << 32) | naar;
	}
}
