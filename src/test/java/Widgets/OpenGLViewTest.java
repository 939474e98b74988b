/*
 * This test builds the 3D view panel for a one-triangle TriangleStorage and gives each of its
 * three settings panels a RecordingGL in place of a real GL. It then checks that the setting
 * buttons change their renderer's settings and cause a new frame. It also checks that a mouse drag
 * on one canvas rotates all three canvases. Every window is disposed after the test.
 */
package Widgets;

import static Main.Gui.*;
import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.media.opengl.GL;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

import Factories.PanelFactory;
import ImageStuff.util.Punt_3D;
import OpenGL.TestRenderer;
import dataToImage.TriangleStorage;

public class OpenGLViewTest
{
	/** counts the frames that a renderer clears and keeps the last rotation it asks for */
	static class RecordingGL implements GL
	{
		/**
		 * clears is the number of glClear calls, counted as frames drawn.
		 */
		int clears;
		/**
		 * angle is the angle of the latest glRotated call.
		 */
		double angle;

		@Override
		public void glClear(int mask)
		{
			clears++;
		}

		@Override
		public void glRotated(double angle, double x, double y, double z)
		{
			this.angle = angle;
		}
	}

	@After
	public void stop() throws Exception
	{
		disposeAll();
	}

	@Test
	public void settingsAndMouseDragReachTheRenderers() throws Exception
	{
		TriangleStorage storage = new TriangleStorage(3, 3);
		storage.addVertex(new Punt_3D(0, 0, 0));
		storage.addVertex(new Punt_3D(2, 0, 50));
		storage.addVertex(new Punt_3D(0, 2, 90));
		storage.addTriangle(0, 1, 2);
		JFrame view = new JFrame("3D view");
		List<OpenGLSettingsPanel> panels = onEdt(() -> {
			view.add(PanelFactory.getOpenGLJPanelWithPanel(view, storage, new Dimension(3, 3)));
			return find(view, OpenGLSettingsPanel.class);
		});
		assertEquals(3, panels.size());
		RecordingGL[] gl = new RecordingGL[3];
		for (int i = 0; i < 3; i++)
			panels.get(i).canvas.setGL(gl[i] = new RecordingGL());
		onEdt(() -> {
			view.setSize(600, 600);
			view.setVisible(true);
		});
		waitFor(() -> gl[0].clears > 0 && gl[1].clears > 0 && gl[2].clears > 0);

		OpenGLSettingsPanel head = panels.get(0), side = panels.get(1);
		// The count is kept so the wait below can see a frame drawn after the click.
		int painted = gl[0].clears;
		onEdt(() -> head.meshViewOpenGLButton.doClick());
		assertEquals(TestRenderer.TRUE, head.renderer.getValueOfSetting(TestRenderer.MESHVIEW));
		waitFor(() -> gl[0].clears > painted);
		// show_Z starts selected, so one click turns SHOW_3D off.
		assertTrue(side.show_ZOpenGLButton.isSelected());
		onEdt(() -> side.show_ZOpenGLButton.doClick());
		assertEquals(TestRenderer.FALSE, side.renderer.getValueOfSetting(TestRenderer.SHOW_3D));
		onEdt(() -> side.show_axisButton.doClick());
		assertEquals(TestRenderer.TRUE, side.renderer.getValueOfSetting(TestRenderer.SHOW_AXIS));

		onEdt(() -> {
			// Pressing at (20, 20) and releasing at (20, 120) makes a 100-pixel vertical drag on
			// the first canvas only.
			head.canvas.dispatchEvent(new MouseEvent(head.canvas, MouseEvent.MOUSE_PRESSED, 0, 0, 20, 20, 1, false));
			head.canvas.dispatchEvent(new MouseEvent(head.canvas, MouseEvent.MOUSE_RELEASED, 0, 0, 20, 120, 1, false));
		});
		waitFor(() -> gl[0].angle != 0 && gl[1].angle != 0 && gl[2].angle != 0);
		// The first and third canvases must end at the same angle.
		assertEquals(gl[0].angle, gl[2].angle, 1e-9);

		// a drag longer than twice the rotation sphere's radius (500) turns by half a turn
		double before = gl[0].angle;
		onEdt(() -> {
			head.canvas.dispatchEvent(new MouseEvent(head.canvas, MouseEvent.MOUSE_PRESSED, 0, 0, 20, 20, 1, false));
			// The drag is 1200 pixels, more than twice 500, and the angle must end 90 below where
			// it was.
			head.canvas.dispatchEvent(new MouseEvent(head.canvas, MouseEvent.MOUSE_RELEASED, 0, 0, 20, 1220, 1, false));
		});
		waitFor(() -> gl[0].angle != before);
		assertEquals(before - 90, gl[0].angle, 1e-9);
	}
}
