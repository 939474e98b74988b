/*
 * Base JOGL renderer. JOGL calls init once to set up GL state and a Camera, then calls display
 * each frame to clear the buffers, optionally draw coloured axes and apply the moveScene hook that
 * subclasses override. Drawing options are int flags, set through changeSettings and read through
 * getValueOfSetting with the TRUE and FALSE constants. The gl and camera fields stay null until
 * init has run, so display and getCamera depend on it having been called first.
 */
package OpenGL;

import dataToImage.TriangleStorage;

import java.awt.Dimension;

import javax.media.opengl.DebugGL;
import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.glu.GLU;

public class TestRenderer implements GLEventListener
{	
	protected GL gl;
	protected GLAutoDrawable glDrawable;
	protected GLU glu;
	protected Camera camera;
	private TriangleStorage triangleStorage;
	/**
	 * The camera shares this object by reference, so changes to its width or height take effect at
	 * the next camera.aim.
	 */
	protected Dimension dimension; // dimension of the canvas
	public static final int MESHVIEW  = 0;
	public static final int SHOW_3D  = 1;
	
	public static final int SHOW_AXIS=3;
	public static final int SHOW_ONLY_VERTICAL_OFFSETS=4;
	public static final int SHOW_WITHOUT_VERTICAL_OFFSETS=5;
	
	
	public static final int TRUE = 1;
	public static final int FALSE = 0;
	
	public TestRenderer(TriangleStorage triangleStorage,Dimension dimension)
	{
		this.triangleStorage = triangleStorage;
		this.dimension = dimension;		
	}
	
	/**
	 * De libraries gl,glu  gets initialized and other necessary initializations are done.<BR>
	 * This method is called by the JOGL system and should never be called directly by the 
	 * programmer! It is public to implement the GLEventListener interface.
	 * here comes all the init details that we always need
	 * 
	 */
	public void init(GLAutoDrawable drawable)
	{
		glu = new GLU();
		// gl is read before the DebugGL wrapper is installed at the end of init, so this field
		// keeps the unwrapped GL.
		gl = drawable.getGL();
		glDrawable = drawable;
		camera = new Camera(gl,glu,dimension);   // initialising the camera based on the current dimension of the canvas;
		gl.glEnable(GL.GL_DEPTH_TEST);			// enables depth testing (two objects test against eachother and display the possible overlapping part)(z-buffer testing)
		// GL_LESS keeps a fragment only if it is strictly nearer than the value already in the
		// depth buffer.
		gl.glDepthFunc( GL.GL_LESS);	
		
		gl.glDisable(GL.GL_CULL_FACE);  			// 2 sided boxes
		gl.glClearColor(0.1f,0.2f,0.4f, 0.0f);		// blue background
		gl.glHint(GL.GL_PERSPECTIVE_CORRECTION_HINT, GL.GL_NICEST);	// makes the renderer try to look nice instead of fast
		// This is the only place where aim is called, and reshape does nothing, so a resized
		// canvas keeps its first viewport and projection until aim is called again.
		camera.aim();  // need an initial aiming
		drawable.setGL(new DebugGL(drawable.getGL()));
	}	
	
	/**
	 * This method is called by the JOGL system and should never be called directly by the 
	 * programmer! It is public to implement the GLEventListener interface.
	 * The frame is cleared and the axis are drawn when that setting is on.
	 * 
	 */
	public void display(GLAutoDrawable drawable)
	{
		gl.glMatrixMode(GL.GL_MODELVIEW);
		gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT); // clear the color and depth buffer
		// Without this reset, each frame's transforms would build on top of the previous frame's
		// modelview matrix.
		gl.glLoadIdentity(); // NEEDED to prevent the remainds of matrices beeing around
		
		// The axes are drawn before moveScene, so the rotation applied there does not move them.
		if (getValueOfSetting(SHOW_AXIS)==TRUE)
		{
			this.showAxis();
		}
		
		moveScene(); // this is an extra step
				
		// Push and pop restore the modelview matrix, so the translation inside the block has no
		// effect after it.
		gl.glPushMatrix();
		{			
			// the scene always gets translated to the upperleftcorner of the window in 2D
			gl.glTranslatef(-dimension.width/2.0f,-dimension.height/2,0);
		}gl.glPopMatrix();
	}
	
	/**
	 * Hook that display calls after the axes are drawn. It is empty here; subclasses put their
	 * modelview transforms in it.
	 */
	protected void moveScene()
	{
		//implement me!
	}
	
	private void showAxis()
	{
		gl.glBegin(GL.GL_LINE_STRIP); 		
		gl.glColor3f(1,0,0);
		gl.glVertex3f(0,0,0);
		gl.glColor3f(1,0,0);
		gl.glVertex3f(255,0,0);
		gl.glEnd();
	
		gl.glBegin(GL.GL_LINE_STRIP); 		
		gl.glColor3f(0,1,0);
		gl.glVertex3f(0,0,0);
		gl.glColor3f(0,1,0);
		gl.glVertex3f(0,255,0);
		gl.glEnd();
	
		gl.glBegin(GL.GL_LINE_STRIP); 		
		gl.glColor3f(0,0,1);
		gl.glVertex3f(0,0,0);
		gl.glColor3f(0,0,1);
		gl.glVertex3f(0,0,255);
		gl.glEnd();
	}
		
	public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height)
	{			
	}
	
	/**
	 *Not in use! is here needed for JOGL due to interfaces it uses 
	 */
	public void displayChanged(GLAutoDrawable drawable, boolean modeChanged, boolean deviceChanged)
	{
	}
	
	/**
	 * Gives access to the camera so that its settings can be changed
	 * @return camera 
	 */
	public Camera getCamera()
	{
		return camera;
	}
	
	
	// ******************* here begins the variable part of the drawer *****************
	private int meshview = FALSE;
	private int show3d = FALSE;
	private int show_axis = FALSE;
	private int show_only_vertical_offsets = FALSE;
	private int show_without_vertical_offset = FALSE;
	
	
	public void changeSettings(int ITEM_TO_CHANGE,int VALUE)
	{
		// Unknown items match no case and change nothing. The value is stored as given and is not
		// checked against TRUE or FALSE.
		switch (ITEM_TO_CHANGE)
		{
			case MESHVIEW:
				this.meshview=VALUE;
				break;
			case SHOW_3D:
				this.show3d=VALUE;
				break;
			case SHOW_AXIS:
				this.show_axis=VALUE;
				break;
			case SHOW_ONLY_VERTICAL_OFFSETS:
				this.show_only_vertical_offsets=VALUE;
				break;
			case SHOW_WITHOUT_VERTICAL_OFFSETS:
				this.show_without_vertical_offset=VALUE;
				break;
		}
		
	}
	
	public int getValueOfSetting(int ITEM_TO_CHANGE)
	{
		switch (ITEM_TO_CHANGE)
		{
			case MESHVIEW:
				return this.meshview;
			case SHOW_3D:
				return this.show3d;	
			case SHOW_AXIS:
				return this.show_axis;
			case SHOW_ONLY_VERTICAL_OFFSETS	:
				return this.show_only_vertical_offsets;
			case SHOW_WITHOUT_VERTICAL_OFFSETS:
				return this.show_without_vertical_offset;
		}
		// -1 marks an item with no matching setting, which callers can tell apart from TRUE and
		// FALSE.
		return -1;
	}	
}
