/*
 * Draws points and lines given in RealWindow coordinates onto a Graphics of a given size, scaling
 * the window onto it.
 */
package src.delaunaypackage;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

class RealWindowGraphics
{  RealWindow window;
   Graphics g;
   Dimension size;

   RealWindowGraphics(RealWindow window, Graphics g, Dimension size)
   {  this.window = window; this.g = g; this.size = size;
   }

   int x(RealPoint p)
   {  return Math.round(p.x * size.width / window.xMax());
   }

   int y(RealPoint p)
   {  return Math.round(p.y * size.height / window.yMax());
   }

   public void drawPoint(RealPoint p, Color c)
   {  g.setColor(c);
      g.fillOval(x(p) - 2, y(p) - 2, 5, 5);
   }

   public void drawLine(RealPoint p, RealPoint q, Color c)
   {  g.setColor(c);
      g.drawLine(x(p), y(p), x(q), y(q));
   }
} // RealWindowGraphics
