/*
 * A point with float coordinates, and the index of the last edge that was attached to it.
 */
package src.delaunaypackage;

class RealPoint
{  float x, y;
   int edge_index = Triangulation.Undefined;

   RealPoint()
   {  x = y = 0;
   }

   public void setEdge_index(int edge_index)
   {  this.edge_index = edge_index;
   }
} // RealPoint
