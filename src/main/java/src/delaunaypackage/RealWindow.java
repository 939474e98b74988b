/*
 * The extent that points lie in: x from 0 to xMax and y from 0 to yMax.
 */
package src.delaunaypackage;

class RealWindow
{  private float xMax, yMax;

   RealWindow(float xMax, float yMax)
   {  this.xMax = xMax; this.yMax = yMax;
   }

   public float xMax()
   {  return xMax;
   }

   public float yMax()
   {  return yMax;
   }
} // RealWindow
