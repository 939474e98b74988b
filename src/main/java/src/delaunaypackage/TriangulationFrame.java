/*
 * The window that starts this package: a heading, one row for the Delaunay algorithm, a drawing
 * area and a Run button. Run triangulates, for each row whose run box is checked, that many random
 * points, draws the result and prints it to standard output. Closing the window ends the program.
 */
package src.delaunaypackage;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class TriangulationFrame extends Frame
{  RealWindow window = new RealWindow(100, 100);
   AlgorithmUI[] algorithmUIs = { new AlgorithmUI(new TriangulationAlgorithm(), "Delaunay", 10) };
   Button runButton = new Button("Run");
   Triangulation triangulation;

   Canvas drawingArea = new Canvas()
   {  public void paint(Graphics g)
      {  if (triangulation != null)
            triangulation.draw(new RealWindowGraphics(window, g, getSize()), Color.red, Color.blue);
      }
   };

   public TriangulationFrame()
   {  super("Delaunay triangulation");
      Panel rows = new Panel(new GridLayout(0, 1));
      rows.add(new AlgorithmUIHeading());
      for (AlgorithmUI ui : algorithmUIs) rows.add(ui);
      add(rows, BorderLayout.NORTH);
      drawingArea.setBackground(Color.white);
      add(drawingArea, BorderLayout.CENTER);
      add(runButton, BorderLayout.SOUTH);
      runButton.addActionListener(e -> run());
      addWindowListener(new WindowAdapter()
      {  public void windowClosing(WindowEvent e)
         {  System.exit(0);
         }
      });
      setSize(600, 600);
   }

   /** fewer than 3 points in a row: that row is left alone */
   void run()
   {  for (AlgorithmUI ui : algorithmUIs)
      {  int nPoints = ui.getValue(ui.nPointsTextField);
         if (!ui.runCheckBox.getState() || nPoints < 3) continue;
         Triangulation t = new Triangulation(nPoints);
         t.randomPoints(window);
         ui.algorithm.triangulate(t);
         t.print(System.out);
         triangulation = t;
         drawingArea.repaint();
      }
   }

   public static void main(String[] args)
   {  new TriangulationFrame().setVisible(true);
   }
} // TriangulationFrame
