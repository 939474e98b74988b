/*
 * Holds the eye point, target point and up vector for one OpenGL view. Calling aim turns them into
 * a viewport and a projection. The setters only store values, and nothing reaches GL until aim
 * runs.
 */
package OpenGL;

import ImageStuff.util.Punt_3D;
import ImageStuff.util.myVector;

import java.awt.Dimension;

import javax.media.opengl.GL;
import javax.media.opengl.glu.GLU;

public class Camera
{
	
		
	private GL gl;
	private GLU glu;
	private Punt_3D eye;
	private Punt_3D target;
	private myVector upward;
	Dimension dimension;
	boolean isOrthographic;
	
	public Camera(GL gl,GLU glu,Dimension dimension_of_the_screen)
	{
		this.gl=gl;
		this.glu=glu;
		dimension = dimension_of_the_screen;
		eye = new Punt_3D();
		target = new Punt_3D();
		upward = new myVector();
		// The defaults put the eye 500 units along negative z, looking at the origin, with
		// negative y as up.
		setEye(0,0,-500);
		setTarget(0,0,0);
		setUpward(0,-1,0);
		isOrthographic = false;
	}
	
	
	public void setEye(float X,float Y,float Z)
	{
		eye.setX(X);
		eye.setY(Y);
		eye.setZ(Z);
	}
	
	public void setTarget(float X,float Y,float Z)
	{
		target.setX(X);
		target.setY(Y);
		target.setZ(Z);
	}
	
	public void setUpward(float X,float Y,float Z)
	{
		upward.setX(X);
		upward.setY(Y);
		upward.setZ(Z);
		// The up vector is passed through normeer after every change.
		upward.normeer();
	}

	public Punt_3D getEye() 
	{
		return eye;
	}	
	
	public void setOrthograpics(boolean ortho)
	{
		isOrthographic = ortho;
	}
	
	public boolean isOrthographic()
	{
		return isOrthographic;
	}
	
		
	public void aim()
	{
		gl.glViewport(0, 0, (int)dimension.getWidth(), (int)dimension.getHeight() );
		
		gl.glMatrixMode(GL.GL_PROJECTION);
		gl.glLoadIdentity();
		// The near plane is 8 and the far plane is 2<<15 = 65536. The orthographic box spans plus
		// and minus the screen size. The frustum divides that by 64, so a screen 640 wide gives
		// plus and minus 10 at the near plane.
		if (isOrthographic)
		{
			gl.glOrtho (	
					-dimension.getWidth(),dimension.getWidth(),
					-dimension.getHeight(),dimension.getHeight(), 
					8,2<<15);
		}
		else
		{
			gl.glFrustum(    
					-dimension.getWidth()/64, dimension.getWidth()/64, 
					-dimension.getHeight()/64,dimension.getHeight()/64, 
					8, 2<<15);
		}
		
		// The matrix mode is still GL_PROJECTION here, so gluLookAt is multiplied into the
		// projection matrix. A later glLoadIdentity on the modelview matrix therefore leaves the
		// view in place.
		glu.gluLookAt(
				eye.getX(),eye.getY(),eye.getZ(), 
				target.getX(),target.getY(),target.getZ(), 
				upward.getX(),upward.getY(),upward.getZ());
	}
	
	
}
