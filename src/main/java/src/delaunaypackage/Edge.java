/*
 * Holds an edge's two point indices and the indices of the faces to its left and right.
 */
package src.delaunaypackage;

/*
 * Simple Edge type
 */

class Edge
{  int beginPunt, eindPunt, leftTriangle, rightTriangle;

   Edge()
   {  eindPunt = beginPunt = 0;
   }

   Edge(int s, int t)
   {  beginPunt = s; eindPunt = t;
   }

} // Edge
