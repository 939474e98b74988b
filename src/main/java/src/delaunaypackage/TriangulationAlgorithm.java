/*
 * Builds the Delaunay triangulation of a Triangulation's points by growing it from the closest
 * pair of points outwards. For each side of an edge that has no face yet, the point on that side
 * whose circle through the edge's ends holds no other point makes a new face; a side with no such
 * point lies on the Universe.
 */
package src.delaunaypackage;

class TriangulationAlgorithm
{
   public void triangulate(Triangulation t)
   {  int[] paar = closestPair(t);
      t.addEdge(paar[0], paar[1], Triangulation.Undefined, Triangulation.Undefined);
      int nFaces = 0;
      // edges that are added on the way are handled in turn
      for (int eI = 0; eI < t.nEdges; eI++)
      {  Edge e = t.edge[eI];
         if (e.leftTriangle == Triangulation.Undefined)
            nFaces = completeFace(t, eI, e.beginPunt, e.eindPunt, nFaces);
         if (e.rightTriangle == Triangulation.Undefined)
            nFaces = completeFace(t, eI, e.eindPunt, e.beginPunt, nFaces);
      }
      t.setnFaces(nFaces);
   }

   int[] closestPair(Triangulation t)
   {  int[] paar = {0, 1};
      double kortste = Double.MAX_VALUE;
      for (int i = 0; i < t.nPoints; i++)
         for (int j = i + 1; j < t.nPoints; j++)
         {  double d = distance2(t.point[i], t.point[j]);
            if (d < kortste)
            {  kortste = d; paar[0] = i; paar[1] = j;
            }
         }
      return paar;
   }

   /**
    * Gives edge eI, from s to t, the face on its left, made with the point whose circle through s
    * and t holds no other point; returns the new face count.
    */
   int completeFace(Triangulation tr, int eI, int s, int t, int nFaces)
   {  int u = emptyCirclePoint(tr, s, t);
      if (u == Triangulation.Undefined)
      {  tr.updateLeftFace(eI, s, t, Triangulation.Universe);
         return nFaces;
      }
      int eTU = tr.findEdge(t, u);
      if (eTU == Triangulation.Undefined)
         eTU = tr.addEdge(t, u, Triangulation.Undefined, Triangulation.Undefined);
      int eUS = tr.findEdge(u, s);
      if (eUS == Triangulation.Undefined)
         eUS = tr.addEdge(u, s, Triangulation.Undefined, Triangulation.Undefined);
      tr.updateLeftFace(eI, s, t, nFaces);
      tr.updateLeftFace(eTU, t, u, nFaces);
      tr.updateLeftFace(eUS, u, s, nFaces);
      return nFaces + 1;
   }

   /**
    * The circles through s and t have their centres on the perpendicular bisector, at
    * middle + lambda * normal, the normal pointing left of s to t. Of the points on that side, the
    * one that a circle meets first as lambda grows, the smallest lambda, leaves its circle empty.
    */
   int emptyCirclePoint(Triangulation tr, int s, int t)
   {  RealPoint ps = tr.point[s], pt = tr.point[t];
      double mx = (ps.x + (double) pt.x) / 2, my = (ps.y + (double) pt.y) / 2;
      double nx = -(pt.y - ps.y), ny = pt.x - ps.x;
      double r2 = (ps.x - mx) * (ps.x - mx) + (ps.y - my) * (ps.y - my);
      int beste = Triangulation.Undefined;
      double besteLambda = Double.MAX_VALUE;
      for (int u = 0; u < tr.nPoints; u++)
      {  if (u == s || u == t) continue;
         double ux = tr.point[u].x - mx, uy = tr.point[u].y - my;
         double links = ux * nx + uy * ny;
         if (links <= 0) continue;
         double lambda = (ux * ux + uy * uy - r2) / (2 * links);
         if (lambda < besteLambda)
         {  besteLambda = lambda; beste = u;
         }
      }
      return beste;
   }

   double distance2(RealPoint p, RealPoint q)
   {  return (p.x - q.x) * (p.x - q.x) + (p.y - q.y) * (p.y - q.y);
   }
} // TriangulationAlgorithm
