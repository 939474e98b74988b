/*
 * Mirrors one numbered renderer setting as a check box: the constructor reads the setting's
 * current value to set the initial tick, and each later toggle writes FALSE or TRUE back to the renderer
 * and repaints the shared canvas.
 */
package Widgets;

import OpenGL.TestRenderer;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.media.opengl.GLCanvas;
import javax.swing.JCheckBox;

//this will be auto generated for every different property of the CheckBox. Creates an instance of 1 CheckBox
public class OpenGLButton extends JCheckBox  implements ItemListener {

    private TestRenderer testRenderer;
    private int PROPERTY_TO_CHANGE;

    GLCanvas canvas;//reference to the canvas to be able to redraw the screen

    public  OpenGLButton(TestRenderer testRenderer, int PROPERTY_TO_CHANGE, String buttonText, GLCanvas canvas){
        this.canvas=canvas;
        this.testRenderer=testRenderer;
        this.PROPERTY_TO_CHANGE=PROPERTY_TO_CHANGE;
        this.setText(buttonText);//the button text

        addItemListener(this); //adds the ItemListener

        // Only a stored value of exactly TRUE ticks the box; because the listener is already
        // registered, ticking here fires itemStateChanged and echoes TRUE back.
        if(testRenderer.getValueOfSetting(PROPERTY_TO_CHANGE)==TestRenderer.TRUE){
            this.setSelected(true);
        }else{
            this.setSelected(false);
        }
    }

    @Override
    public void itemStateChanged(ItemEvent e) {

        int VALUE;
        // Every other state change counts as selected, sending TRUE.
        if(e.getStateChange()==ItemEvent.DESELECTED){
            VALUE=TestRenderer.FALSE;
        }else {

            VALUE=TestRenderer.TRUE;
        }
        //sends the signal to the renderer that it has to change its setting
        testRenderer.changeSettings(PROPERTY_TO_CHANGE,VALUE);
        canvas.repaint();//redraws the view so that the changes are visible
    }
}
