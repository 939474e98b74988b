/*
 * Stand-in for JOGL 1.1's javax.media.opengl.GL. The JOGL jar needs native OpenGL libraries that
 * no machine here has, so this renderer is not rebuilt: the constants carry OpenGL's values and
 * every call that the project makes is accepted and draws nothing.
 */
package javax.media.opengl;

public interface GL
{
	int GL_LINE_STRIP = 0x0003;
	int GL_DEPTH_BUFFER_BIT = 0x0100;
	int GL_LESS = 0x0201;
	int GL_CULL_FACE = 0x0B44;
	int GL_DEPTH_TEST = 0x0B71;
	int GL_PERSPECTIVE_CORRECTION_HINT = 0x0C50;
	int GL_NICEST = 0x1102;
	int GL_MODELVIEW = 0x1700;
	int GL_PROJECTION = 0x1701;
	int GL_COLOR_BUFFER_BIT = 0x4000;

	default void glViewport(int x, int y, int width, int height) {}
	default void glMatrixMode(int mode) {}
	default void glLoadIdentity() {}
	default void glOrtho(double left, double right, double bottom, double top, double zNear, double zFar) {}
	default void glFrustum(double left, double right, double bottom, double top, double zNear, double zFar) {}
	default void glEnable(int cap) {}
	default void glDisable(int cap) {}
	default void glDepthFunc(int func) {}
	default void glClearColor(float red, float green, float blue, float alpha) {}
	default void glHint(int target, int mode) {}
	default void glClear(int mask) {}
	default void glBegin(int mode) {}
	default void glEnd() {}
	default void glColor3f(float red, float green, float blue) {}
	default void glVertex3f(float x, float y, float z) {}
	default void glPushMatrix() {}
	default void glPopMatrix() {}
	default void glTranslatef(float x, float y, float z) {}
	default void glRotated(double angle, double x, double y, double z) {}
}
