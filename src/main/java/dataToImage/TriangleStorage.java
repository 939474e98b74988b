/*
 * A triangle mesh over a width x height grey image: vertices (x, y a pixel, z its grey value) and
 * triangles of three vertex indices. It renders the mesh back into a grey image, draws the
 * triangulation, and writes and reads the .nob text:
 *   width height
 *   the vertex count, then a line "x y z" for each vertex
 *   the triangle count, then a line "a b c" for each triangle
 */
package dataToImage;

import ImageStuff.util.Punt_3D;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class TriangleStorage
{
	/** receives each pixel inside a triangle with the interpolated z there */
	public interface PixelBezoeker
	{
		void pixel(int x, int y, double z);
	}

	private final int width, height;
	private final ArrayList<Punt_3D> vertices = new ArrayList<Punt_3D>();
	private final ArrayList<int[]> triangles = new ArrayList<int[]>();

	public TriangleStorage(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public ArrayList<Punt_3D> getVertices()
	{
		return vertices;
	}

	public ArrayList<int[]> getTriangles()
	{
		return triangles;
	}

	/** @return the index of the vertex */
	public int addVertex(Punt_3D vertex)
	{
		vertices.add(vertex);
		return vertices.size() - 1;
	}

	public void addTriangle(int a, int b, int c)
	{
		triangles.add(new int[] { a, b, c });
	}

	/**
	 * Visits each pixel inside triangle (a, b, c) or on its sides, with the linear interpolation of
	 * the corners' z; a triangle without area has no pixels.
	 */
	public static void rasterize(Punt_3D a, Punt_3D b, Punt_3D c, PixelBezoeker bezoeker)
	{
		double oppervlak = kant(a, b, c.getX(), c.getY());
		if (oppervlak == 0) return;
		int minX = (int) Math.ceil(Math.min(a.getX(), Math.min(b.getX(), c.getX())));
		int maxX = (int) Math.floor(Math.max(a.getX(), Math.max(b.getX(), c.getX())));
		int minY = (int) Math.ceil(Math.min(a.getY(), Math.min(b.getY(), c.getY())));
		int maxY = (int) Math.floor(Math.max(a.getY(), Math.max(b.getY(), c.getY())));
		for (int y = minY; y <= maxY; y++)
			for (int x = minX; x <= maxX; x++)
			{
				// the share of each corner: the side opposite it, seen from the pixel
				double wa = kant(b, c, x, y) / oppervlak;
				double wb = kant(c, a, x, y) / oppervlak;
				double wc = kant(a, b, x, y) / oppervlak;
				if (wa >= 0 && wb >= 0 && wc >= 0)
					bezoeker.pixel(x, y, wa * a.getZ() + wb * b.getZ() + wc * c.getZ());
			}
	}

	/** twice the signed area of (p, q, (x, y)) */
	private static double kant(Punt_3D p, Punt_3D q, double x, double y)
	{
		return ((double) q.getX() - p.getX()) * (y - p.getY()) - ((double) q.getY() - p.getY()) * (x - p.getX());
	}

	/** each pixel inside a triangle gets the interpolation of its corners' grey values */
	public GrayImage getFullGrayImage()
	{
		final GrayImage image = new GrayImage(width, height);
		for (int[] t : triangles)
			rasterize(vertices.get(t[0]), vertices.get(t[1]), vertices.get(t[2]),
					(x, y, z) -> image.set(x, y, (int) Math.round(z)));
		return image;
	}

	/** the triangles' sides in white on black */
	public GrayImage getTriangulationImage()
	{
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		for (int[] t : triangles)
			for (int i = 0; i != 3; i++)
			{
				Punt_3D p = vertices.get(t[i]), q = vertices.get(t[(i + 1) % 3]);
				g.drawLine(Math.round(p.getX()), Math.round(p.getY()), Math.round(q.getX()), Math.round(q.getY()));
			}
		g.dispose();
		return new GrayImage(image.getRaster());
	}

	/** the .nob text */
	@Override
	public String toString()
	{
		StringBuilder tekst = new StringBuilder();
		tekst.append(width).append(' ').append(height).append('\n');
		tekst.append(vertices.size()).append('\n');
		for (Punt_3D p : vertices)
			tekst.append(Math.round(p.getX())).append(' ').append(Math.round(p.getY())).append(' ')
					.append(Math.round(p.getZ())).append('\n');
		tekst.append(triangles.size()).append('\n');
		for (int[] t : triangles)
			tekst.append(t[0]).append(' ').append(t[1]).append(' ').append(t[2]).append('\n');
		return tekst.toString();
	}

	/** reads a .nob file */
	public static TriangleStorage lees(File file) throws IOException
	{
		try (Scanner in = new Scanner(new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII)))
		{
			TriangleStorage storage = new TriangleStorage(Integer.parseInt(in.next()), Integer.parseInt(in.next()));
			for (int i = Integer.parseInt(in.next()); i > 0; i--)
				storage.addVertex(new Punt_3D(Float.parseFloat(in.next()), Float.parseFloat(in.next()),
						Float.parseFloat(in.next())));
			for (int i = Integer.parseInt(in.next()); i > 0; i--)
				storage.addTriangle(Integer.parseInt(in.next()), Integer.parseInt(in.next()),
						Integer.parseInt(in.next()));
			return storage;
		}
		catch (NoSuchElementException | NumberFormatException e)
		{
			throw new IOException(file.getName() + " is not a .nob file", e);
		}
	}
}
