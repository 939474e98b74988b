/*
 * Builds one row of controls for a triangulation algorithm: a left-aligned name label, a run
 * checkbox that starts checked, and a five-column field holding the initial point count. The
 * seven-column grid matches AlgorithmUIHeading so the rows line up under its labels.
 */
package src.delaunaypackage;

import java.awt.Checkbox;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class AlgorithmUI extends Panel
{  TriangulationAlgorithm algorithm;
   TextField nPointsTextField;
   Checkbox runCheckBox;

   public AlgorithmUI(TriangulationAlgorithm algorithm, String label, int nPoints)
   {
      this.algorithm = algorithm;
      setLayout(new GridLayout(0,7));
      add(new Label(label, Label.LEFT));

      // checkbox for running
      add(runCheckBox   = new Checkbox(null, null, true));
      
      // number of points
      add(nPointsTextField = new TextField(String.valueOf(nPoints),5));
   }

   public void setAlgorithm(TriangulationAlgorithm algorithm)
   {
      this.algorithm = algorithm;
   }
   
   /**
    * Any text that Integer.valueOf cannot parse, including an empty field, yields 0 instead of an
    * exception.
    */
   int getValue(TextField tF)
   {
      int i;

      try
      {  i = Integer.valueOf(tF.getText()).intValue();
      } catch(NumberFormatException e)
      {  i = 0;
      } 
      return i;
   } 

   public boolean handleEvent(Event evt)
   {
      // Returning false leaves every event unhandled, so AWT passes it on to the container.
      return false;
   }

} // AlgorithmUI
