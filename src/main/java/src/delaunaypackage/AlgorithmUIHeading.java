/*
 * Builds the header row of seven labels in the same seven-column grid that AlgorithmUI rows use,
 * so each label sits above its column.
 */
package src.delaunaypackage;

import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

class AlgorithmUIHeading extends Panel
{
   public AlgorithmUIHeading()
   {
      setLayout(new GridLayout(0,7));
      add(new Label("Algorithm", Label.LEFT));
      add(new Label("Run",       Label.LEFT));
      add(new Label("Points",    Label.LEFT));
      add(new Label("Triangles", Label.LEFT));
      add(new Label("Circles",   Label.LEFT));
      add(new Label("Points",    Label.LEFT));
      add(new Label("Pause (mS)", Label.LEFT));
   }
}
