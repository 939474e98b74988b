/*
 * Builds a panel of check boxes bound to renderer settings by numeric id, each sharing the same
 * renderer and canvas so a toggle updates the setting and redraws the view. A single
 * GridBagConstraints object with BOTH fill is reused for every box, so they sit side by side in
 * one row in add order.
 */
package Widgets;

import OpenGL.TestRenderer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.media.opengl.GLCanvas;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

//creates a Panel with all the settings that can be changed on the OpenGL view
public class OpenGLSettingsPanel extends JPanel implements ItemListener {

    GridBagLayout gridBagLayout;
    GridBagConstraints gridBagConstraints;

    //standard view settings
    OpenGLButton meshViewOpenGLButton;
    OpenGLButton show_ZOpenGLButton;

    OpenGLButton show_axisButton;
    JCheckBox OrthographicsButton;


    TestRenderer renderer;
    GLCanvas canvas;

    public OpenGLSettingsPanel(TestRenderer renderer, GLCanvas canvas){
        this.renderer=renderer;
        this.canvas=canvas;

        //the second argument is the id of the renderer setting the button changes
        meshViewOpenGLButton = new OpenGLButton(renderer, TestRenderer.MESHVIEW, "meshgrid",  canvas);
        show_ZOpenGLButton = new OpenGLButton(renderer, TestRenderer.SHOW_3D, "show 3D",  canvas);

        show_axisButton= new OpenGLButton(renderer, TestRenderer.SHOW_AXIS, "show axis",  canvas);

        gridBagLayout = new GridBagLayout();
        gridBagConstraints = new GridBagConstraints();
        setLayout(gridBagLayout);
        gridBagConstraints.fill= GridBagConstraints.BOTH;


        // setConstraints copies the constraints, so reusing one object for all three boxes is
        // allowed.
        gridBagLayout.setConstraints(meshViewOpenGLButton, gridBagConstraints);
        add(meshViewOpenGLButton);
        gridBagLayout.setConstraints(show_ZOpenGLButton, gridBagConstraints);
        add(show_ZOpenGLButton);
        gridBagLayout.setConstraints(show_axisButton, gridBagConstraints);
        add(show_axisButton);
    }

    @Override
    public void itemStateChanged(ItemEvent itemEvent) {
    }
}
