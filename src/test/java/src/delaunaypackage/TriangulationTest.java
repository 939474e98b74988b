/*
 * These tests drive a TriangulationFrame by calling its Run button's listeners with System.out
 * captured, then check the printed text and the triangulation the frame keeps. They also
 * triangulate seeded random points directly. assertDelaunay gets each face's corners through
 * corners, which also checks that each edge links back to the face, and then applies a signed
 * in-circle test. The @After method restores System.out and disposes the frame, even when a test
 * fails.
 */
package src.delaunaypackage;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

public class TriangulationTest
{
	TriangulationFrame frame;
	/**
	 * Kept so that run and stop can put standard output back after it is redirected.
	 */
	PrintStream console = System.out;

	@After
	public void stop()
	{
		System.setOut(console);
		if (frame != null) frame.dispose();
	}

	/** presses Run and gives what it printed */
	String run(String points)
	{
		frame.algorithmUIs[0].nPointsTextField.setText(points);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		// Each listener is called directly on this thread, so its printing finishes before
		// standard output is restored.
		for (ActionListener l : frame.runButton.getActionListeners())
			l.actionPerformed(new ActionEvent(frame.runButton, ActionEvent.ACTION_PERFORMED, "Run"));
		System.setOut(console);
		return out.toString();
	}

	/** the corners of face f: the ends of its three edges, which all have f on one side */
	static int[] corners(Triangulation t, int f)
	{
		Set<Integer> corners = new LinkedHashSet<Integer>();
		for (int i = 0; i < 3; i++)
		{
			Edge e = t.edge[t.face[f].getEdge_index(i)];
			assertTrue(e.leftTriangle == f || e.rightTriangle == f);
			corners.add(e.beginPunt);
			corners.add(e.eindPunt);
		}
		// The set drops repeated endpoints, so a proper triangle yields exactly three corners and
		// a degenerate face fails here.
		assertEquals(3, corners.size());
		return corners.stream().mapToInt(Integer::intValue).toArray();
	}

	/** each face has three edges and no point lies inside the circle through its corners */
	static void assertDelaunay(Triangulation t)
	{
		assertTrue(t.nFaces > 0);
		for (int f = 0; f < t.nFaces; f++)
		{
			int[] c = corners(t, f);
			RealPoint a = t.point[c[0]], b = t.point[c[1]], d = t.point[c[2]];
			for (int i = 0; i < t.nPoints; i++)
			{
				RealPoint p = t.point[i];
				double ax = a.x - p.x, ay = a.y - p.y, bx = b.x - p.x, by = b.y - p.y, dx = d.x - p.x, dy = d.y - p.y;
				// Multiplying inCircle by the sign of the orientation makes the test hold
				// whichever way round the corners come. The face's own corners give zero, and the
				// 1e-6 margin lets points lying on the circle pass.
				double orientation = (b.x - a.x) * (d.y - a.y) - (b.y - a.y) * (d.x - a.x);
				double inCircle = (ax * ax + ay * ay) * (bx * dy - dx * by) - (bx * bx + by * by) * (ax * dy - dx * ay)
						+ (dx * dx + dy * dy) * (ax * by - bx * ay);
				assertFalse("point " + i + " in face " + f, inCircle * Math.signum(orientation) > 1e-6);
			}
		}
	}

	@Test
	public void runDrawsAndPrintsTheDelaunayTriangulationOfTheRandomPoints()
	{
		frame = new TriangulationFrame();
		assertTrue(frame.algorithmUIs[0].runCheckBox.getState());
		assertEquals("10", frame.algorithmUIs[0].nPointsTextField.getText());

		String printed = run("10");
		assertTrue(printed.contains("points=["));
		assertTrue(printed.contains("edges=["));
		assertTrue(printed.contains("faces=["));
		assertEquals(10, frame.triangulation.nPoints);
		assertDelaunay(frame.triangulation);

		Triangulation first = frame.triangulation;
		run("50");
		assertNotSame(first, frame.triangulation);
		assertEquals(50, frame.triangulation.nPoints);
		assertDelaunay(frame.triangulation);
	}

	@Test
	public void runLeavesTooFewPointsAndUntickedRowsAlone()
	{
		frame = new TriangulationFrame();
		// An empty count and two points print nothing. With the row unticked, ten points print
		// nothing too, and no triangulation is kept.
		assertEquals("", run(""));
		assertEquals("", run("2"));
		frame.algorithmUIs[0].runCheckBox.setState(false);
		assertEquals("", run("10"));
		assertNull(frame.triangulation);
	}

	@Test
	public void hullSidesLieOnTheUniverseAndInnerEdgesBetweenTwoFaces()
	{
		// A fixed seed makes the same thirty points on every run.
		Random random = new Random(7);
		Triangulation t = new Triangulation(30);
		for (RealPoint p : t.point)
		{
			p.x = random.nextFloat() * 100;
			p.y = random.nextFloat() * 100;
		}
		new TriangulationAlgorithm().triangulate(t);
		assertDelaunay(t);
		int hull = 0;
		for (int i = 0; i < t.nEdges; i++)
		{
			Edge e = t.edge[i];
			assertNotEquals(Triangulation.Undefined, e.leftTriangle);
			assertNotEquals(Triangulation.Undefined, e.rightTriangle);
			if (e.leftTriangle != Triangulation.Universe && e.rightTriangle != Triangulation.Universe) continue;
			hull++;
			// every other point lies on one side of a hull side
			RealPoint a = t.point[e.beginPunt], b = t.point[e.eindPunt];
			int left = 0, right = 0;
			for (RealPoint p : t.point)
			{
				double side = (b.x - a.x) * (p.y - a.y) - (b.y - a.y) * (p.x - a.x);
				if (side > 0) left++;
				if (side < 0) right++;
			}
			// Every point must be on the left of a hull side or on its line, or else every point
			// must be on the right or on its line.
			assertTrue(left == 0 || right == 0);
		}
		// These are Euler's counts for n points with h hull sides. For example, n=30 and h=8 give
		// 50 faces and 79 edges.
		assertEquals(2 * 30 - 2 - hull, t.nFaces);
		assertEquals(3 * 30 - 3 - hull, t.nEdges);
	}
}
