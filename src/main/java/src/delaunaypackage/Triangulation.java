/*
 * Keeps a planar graph in fixed-size arrays: points, edges that refer to points by index, and
 * faces that refer to edges by index. Edges are appended with addEdge, which stores each one with
 * its smaller point index first, and updateLeftFace later attaches a face to the side of an edge
 * that lies left of a given direction, also recording the edge in that face. nEdges and nFaces
 * mark how many slots are in use and bound the draw and print loops. Replacing the points with
 * randomPoints or copyPoints sets nEdges back to 0.
 */
package src.delaunaypackage;

import java.awt.Color;
import java.io.PrintStream;

/*
 * Code to create and maintain a planar graph.
 */

class Triangulation
{   
   /**
    * Marks a side of an edge that has no face yet; findEdge also returns it when nothing matches.
    */
   static final int Undefined = -1;
   /**
    * Marks the unbounded outer region; updateLeftFace never adds it to the face list.
    */
   static final int Universe  = -2;
   
   int          nPoints;
   RealPoint[]  point;   // overall corner list
   
   int   nEdges; 
   int   nFaces;
   int   maxEdges;
   int   maxFaces;
   
   Edge[] edge;   // overall edge list
   
   Face[] face; // overall face list
   
   Triangulation(int nPoints)
   {  // point list
      this.nPoints = nPoints;
      point = new RealPoint[nPoints];
      for (int i = 0; i < nPoints; ++i)
            point[i] = new RealPoint();
      
      // edge list with maximum size (no repeated edges)
      maxEdges = 3*nPoints - 6;
      // For 10 points this gives 3*10-6 = 24 edge slots and 2*10-1 = 19 face slots; below 2 points
      // the edge size is negative and the array allocation throws.
      edge = new Edge[maxEdges];
      for (int i = 0; i < maxEdges; ++i)
            edge[i] = new Edge();
      nEdges  = 0;
      
      // face list with maximum size
      maxFaces = 2*nPoints - 1;
      face = new Face[maxFaces];          
      for (int i=0; i< maxFaces;++i)
          face[i] = new Face();
   }
   
   public void setnFaces(int nFaces)
   { this.nFaces=nFaces;
   }
   
   /**
    * Existing edges and points up to the smaller of the old and new sizes are kept as the same
    * objects, and extra slots get fresh ones. The face array, nEdges and nFaces are left
    * unchanged.
    */
   public void setNPoints(int nPoints)
   {  Edge[]      tmpEdge      = edge;
      int          tmpMaxEdges  = maxEdges;
      maxEdges = 3*nPoints - 6;
      edge     = new Edge[maxEdges];

      int minMaxEdges;
      if (tmpMaxEdges < maxEdges) minMaxEdges = tmpMaxEdges;
      else                        minMaxEdges = maxEdges;

      int i;
      for (i = 0; i < minMaxEdges; i++)  edge[i] = tmpEdge[i];
      for (i = minMaxEdges; i < maxEdges; ++i) edge[i] = new Edge();     // voeg nieuwe edges toe
      
      //
      // tmp kopie maken van huidige punten
      //
      RealPoint[] tmpPoint = point;

      point = new RealPoint[nPoints];

      int minPoints;
      if (nPoints < this.nPoints) minPoints = nPoints;
      else                        minPoints = this.nPoints;
      for (i = 0; i < minPoints; i++) point[i] = tmpPoint[i];
      for (i = minPoints; i < nPoints; i++) point[i] = new RealPoint(); // voeg nieuwe punten toe
      this.nPoints = nPoints; // en sla het nieuw aantal op
   }
   
   
   public void randomPoints(RealWindow w)
   {  // de punten liggen altijd binnen het venster: x,y >= 0, x < window.xmax en y < window.ymax
      // Coordinates fall in [0, xMax) and [0, yMax) because Math.random is below 1.
      for (int i = 0; i < nPoints; i++)
      {  point[i].x = (float) Math.random() * w.xMax();
         point[i].y = (float) Math.random() * w.yMax();
      }
      nEdges = 0; // ~i.v.b. na het opstarten is er nog geen driehoeksstructuur...
   }
   
   /**
    * Only the first min(t.nPoints, nPoints) coordinates are written into the existing point
    * objects, so any further points keep their previous values.
    */
   public void copyPoints(Triangulation t)
   {  // this = nPoints kopie van t.points[]     
	  int n;
      if (t.nPoints < nPoints) n = t.nPoints;
      else                     n = nPoints;
      
      for (int i = 0; i < n; ++i)
      {  point[i].x = t.point[i].x;
         point[i].y = t.point[i].y;
      }
      nEdges = 0; // weer geen driehoeksstructuur
   }
   
   /**
    * addEdge never looks for an existing edge, so each of the three calls takes a new slot, and
    * all three sides are left Undefined.
    */
   void addTriangle(int s,int t,int u)
   { addEdge(s,t);
     addEdge(t,u);
     addEdge(u,s);
   }
   
   public int addEdge(int s, int t)
   { System.out.println("hier zou een nieuwe driehoek moeten gevormd worden.");
     return addEdge(s, t, Undefined, Undefined);
   }

   /**
    * There is no check against maxEdges, so a call once nEdges reaches maxEdges throws. The index
    * returned is the slot used, taken before nEdges is incremented.
    */
   public int addEdge(int s, int t, int l, int r)
   {  if (s < t) 
      {  edge[nEdges].beginPunt = s;
         System.out.println("  point["+s+"].setEdge_index("+nEdges+");");
         point[s].setEdge_index(nEdges);
         edge[nEdges].eindPunt  = t;
         System.out.println("  point["+t+"].setEdge_index("+nEdges+");");
         point[t].setEdge_index(nEdges);
         edge[nEdges].leftTriangle = l;
         edge[nEdges].rightTriangle = r;
         return nEdges++;
      } else
      {  edge[nEdges].beginPunt = t; // edge draaien...
         System.out.println("  point["+t+"].setEdge_index("+nEdges+");");
         point[t].setEdge_index(nEdges);
         edge[nEdges].eindPunt  = s;
         System.out.println("  point["+s+"].setEdge_index("+nEdges+");");
         point[s].setEdge_index(nEdges);
         edge[nEdges].leftTriangle = r; // ook draaien van leftTriangle & rightTriangle (analoog aan edge draaien)
         edge[nEdges].rightTriangle = l;
         return nEdges++;
      }
   }

   /**
    * Searches linearly in both directions and returns the first match, or Undefined when none is
    * found.
    */
   public int findEdge(int s, int t)
   {  boolean edgeExists = false;
      int i;
      for (i = 0; i < nEdges; ++i)
          if ( (  edge[i].beginPunt == s
                && edge[i].eindPunt == t
               )
                || (  edge[i].beginPunt == t
                   && edge[i].eindPunt == s
                   )
              )
          {  edgeExists = true; 
             break; // exit loop
          }
      if (edgeExists)   return i;
      else              return Undefined;
   }
   
   public void updateLeftFace(int eI, int s, int t, int f)
   {  // eI is bestaande edge index of this.edge[]
	  // zet een pointer naar face f
	  // welke leftTriangle of rightTriangle erbij te corresponderende indien nog leeg/niet gedefinieerd
	  // controleer of de richting van bestaande edge overeenkomt met (s,t)
	
      System.out.println("-> updateLeftFace(f)"+f);
      // Panics unless the stored edge joins s and t in either order.
      if (  ( edge[eI].beginPunt != s
           || edge[eI].eindPunt  != t)
         &&
            ( edge[eI].beginPunt != t
           || edge[eI].eindPunt  != s
            ) 
	  ) Panic.panic
         ("updateLeftFace: adj. matrix and edge table mismatch");

      System.out.println("eens kijken of de richting van bestaande edge overeenkomt met (s,t)");
      // The face is left of s to t; if the edge is stored as s to t, that is its left side.
      // Example: an edge stored as (2,5) with updateLeftFace(eI,5,2,f) fails this test and falls
      // through to set rightTriangle. A side that is already set ends in a panic instead of being
      // overwritten.
      if ( edge[eI].beginPunt    == s
        && edge[eI].leftTriangle == Undefined
         )
      { System.out.println(" LeftTriangle is nog niet gedefinieerd.");
    	System.out.println("  edge["+eI+"].leftTriangle = "+f);
    	if (f!=Universe) // Universe heeft geen face
    	{ face[f].addEdge(eI);
          System.out.println("  this.face["+f+"].addEdge("+eI+");"); 
    	}
        edge[eI].leftTriangle = f;    // LeftTriangle is nog niet gedefinieerd
      } else if
              ( edge[eI].eindPunt
            	       == s
             && edge[eI].rightTriangle
                     == Undefined
              )
         {
           System.out.println(" RightTriangle is nog niet gedefinieerd.");
           System.out.println("  edge["+eI+"].rightTriangle ="+f+";");
           if (f!=Universe) // Universe heeft geen face
           { face[f].addEdge(eI);
             System.out.println("  this.face["+f+"].addEdge("+eI+");"); 
           }
           edge[eI].rightTriangle = f; // RightTriangle is nog niet gedefinieerd
         } else Panic.panic
                ("updateLeftFace: attempt to overwrite edge info");
   }
   
   /**
    * Points are drawn before edges, and only the first nEdges edges are drawn.
    */
   public void draw(RealWindowGraphics rWG, Color pC, Color eC)
   {  drawPoints(rWG, pC);
      drawEdges(rWG, eC);
   }
   public void drawPoints(RealWindowGraphics rWG, Color c)
   {  for (int i = 0; i < nPoints; ++i)
         rWG.drawPoint(point[i], c);
   }
   public void drawEdges(RealWindowGraphics rWG, Color c)
   {  for (int i = 0; i < nEdges; ++i)
         drawEdge(rWG, edge[i], c);
   }

   public void drawEdge(RealWindowGraphics rWG, Edge e, Color c)
   {
      rWG.drawLine(point[e.beginPunt], 
                   point[e.eindPunt], 
                   c);
   }
   
   public void print(PrintStream p)
   {  printPoints(p); printEdges(p); printFaces(p);
   }
   public void printPoints(PrintStream p)
   {
	  p.println("points=[");
      for (int i = 0; i < nPoints; ++i)
         p.println("["+point[i].x+" "+point[i].y+"]");
      p.println("];");
   }
   public void printEdges(PrintStream p)
   {
	  p.println("edges=[");
      for (int i = 0; i < nEdges; ++i)
         p.println("["+edge[i].beginPunt+" "
                     +edge[i].eindPunt+"]");
      p.println("];");
   }
   
   /**
    * Prints only the first nFaces faces, as set by setnFaces; slots that were never filled print
    * -1.
    */
   public void printFaces(PrintStream p)
   { p.println("faces=[");
     for (int i=0; i < nFaces; ++i)
         p.println("["+face[i].getEdge_index(0)+" "
                      +face[i].getEdge_index(1)+" "
                      +face[i].getEdge_index(2)+"]");
     p.println("];");
   }

} // Triangulation
