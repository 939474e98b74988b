/*
 * Turns a mouse drag into a rotation of a 3D view: setbeginClick stores the press point, and
 * seteindClick stores the current point and at once pushes the resulting angle to every registered
 * MovableTestRenderer and repaints every registered GLCanvas. The angle treats the drag length as
 * a chord of a sphere of radius straal_3d. getHoek calls getWentelAs first, which refreshes the
 * shared drag vector that the sign of the angle is read from.
 */
package navigation;

import ImageStuff.Loc;
import ImageStuff.util.myVector;

import OpenGL.MovableTestRenderer;

import java.util.ArrayList;

import javax.media.opengl.GLCanvas;

public class MouseRotation
{ Loc beginClick, eindClick;
  myVector vector, gesleepteLijnVector, wentelAs, z_as;
  /**
   * This radius divides half the drag length inside asin; a drag longer than twice straal_3d
   * counts as twice straal_3d, a half turn.
   */
  private float straal_3d; // eindClick-beginClick = 2R.sin(theta/2)
  private ArrayList<GLCanvas> canvasList=new ArrayList<GLCanvas>();
  private ArrayList<MovableTestRenderer> renderList=new ArrayList<MovableTestRenderer>();
  
  public MouseRotation(float straal3d)
  { straal_3d=straal3d;
    beginClick=new Loc(0,0); eindClick=new Loc(0,0); vector=new myVector(); gesleepteLijnVector=new myVector(); wentelAs=new myVector(); z_as=new myVector(0,0,1);
  }
  public void addHoekUpdateListeners(MovableTestRenderer testRenderer)
  { renderList.add(testRenderer);
  }
  public void addRepaintListeners(GLCanvas canvas)
  { canvasList.add(canvas);
  }
  /**
   * Each renderer receives the angle computed from the current begin and end points, and it is
   * recomputed once per renderer.
   */
  private void updateAllListeners()
  { for (MovableTestRenderer t:renderList)
    { t.addhoek(getHoek());
    }
    for(GLCanvas c:canvasList)
    { c.repaint();
    }
  }
  // setters
  public void setbeginClick(int x, int y)
  { beginClick.setX(x); beginClick.setY(y);
  }
  public void seteindClick(int x, int y)
  { eindClick.setX(x); eindClick.setY(y);
    // The angle is relative to the last begin point, so setbeginClick must be called when the drag
    // starts or the angle is measured from the previous press.
    updateAllListeners();
  }
  // berekeningen:
  public myVector getWentelAs()
  { gesleepteLijnVector.setX(eindClick.getX()-beginClick.getX());
    gesleepteLijnVector.setY(eindClick.getY()-beginClick.getY());
    gesleepteLijnVector.setZ(0);
    wentelAs=z_as.vectorieelProduct(gesleepteLijnVector);
    return wentelAs;
  }
  public double getHoek()  // 2 * sin(hoek/2) = afstand(eindClick,beginClick) / straal_3d
  { getWentelAs();
    // The sign comes only from the vertical part of the drag, so a purely horizontal drag gives
    // signum 0 and an angle of 0.
    double teken=Math.signum(gesleepteLijnVector.getY());
    // Example: a drag from (0,0) to (3,4) with straal_3d 10 gives distance 5, so theta =
    // 2*asin(5/2/10) = 2*asin(0.25), about 0.505 rad, positive because dy is 4.
    double theta=teken*2*Math.asin(Math.min(1,(1f/straal_3d)*(eindClick.distance(beginClick)/2f)));
    return theta;
  }
}
