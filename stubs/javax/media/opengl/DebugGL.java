/*
 * Stand-in for JOGL 1.1's javax.media.opengl.DebugGL (see GL): it wraps the drawable's GL, and
 * like that GL it draws nothing.
 */
package javax.media.opengl;

public class DebugGL implements GL
{
	private final GL downstreamGL;

	public DebugGL(GL downstreamGL)
	{
		this.downstreamGL = downstreamGL;
	}
}
