/*
 * Static builders for the pieces of the main window: the preview tab pane, the encoder and decoder
 * settings panels, and the menu. It also builds a panel with three OpenGL views of one
 * TriangleStorage, each paired with its own OpenGLSettingsPanel. All three views share one
 * GLCapabilities and one MouseRotation, which every canvas registers with for repaints.
 */
package Factories;

import Main.StartUp;

import OpenGL.MovableTestRenderer;
import OpenGL.TestRenderer;

import Toolbars.MenuExample;
import Toolbars.MyFileChooser;

import Widgets.MyDecoderSettingsPanel;
import Widgets.MyEncodeSettingsPanel;
import Widgets.MyTabbedPane;
import Widgets.OpenGLSettingsPanel;

import dataToImage.TriangleStorage;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.media.opengl.GLCanvas;
import javax.media.opengl.GLCapabilities;
import javax.swing.JFrame;
import javax.swing.JPanel;

import navigation.MouseRotation;

/**
 * Holds no state, so every method returns a new object on each call.
 */
public class PanelFactory {

    public static MyTabbedPane createImagePreviewsPanel()
    {
        MyTabbedPane myTabbedPane = new MyTabbedPane();
        // Layout managers such as the frame's GridBagLayout size the pane from its preferred size,
        // 400x600, rather than the 400x800 set just before it.
        myTabbedPane.setSize(400, 800);
        myTabbedPane.setPreferredSize(new Dimension(400,600));
        return myTabbedPane;
    }


    /**
     * Creates three canvases from the same capabilities: double buffered, hardware accelerated,
     * and 8 bits for each of red, green, blue and alpha. Only the head canvas gets mouse
     * listeners. The two side renderers differ from the head renderer only through their
     * changeSettings calls.
     */
    public static JPanel getOpenGLJPanelWithPanel(JFrame frame, TriangleStorage triangleStorage, Dimension dimension) {
        GLCapabilities glCaps = new GLCapabilities();
        glCaps.setHardwareAccelerated(true);
        glCaps.setDoubleBuffered(true);
        glCaps.setRedBits(8);
        glCaps.setBlueBits(8);
        glCaps.setGreenBits(8);
        glCaps.setAlphaBits(8);
        GLCanvas headcanvas = new GLCanvas(glCaps);

        headcanvas.setSize(new Dimension(200, 200));

        // One MouseRotation is shared by all three renderers, and every canvas is added to it as a
        // repaint listener.
        MouseRotation globalMouseRotation= new MouseRotation(500.0F);

        globalMouseRotation.addRepaintListeners(headcanvas);

        MovableTestRenderer renderer = new MovableTestRenderer(triangleStorage, dimension,globalMouseRotation);
        headcanvas.addGLEventListener(renderer);
        headcanvas.addMouseListener(renderer);
        headcanvas.addMouseMotionListener(renderer);

        OpenGLSettingsPanel headNavigationPanel = new OpenGLSettingsPanel(renderer,headcanvas);


        GLCanvas sidecanvas = new GLCanvas(glCaps);
        sidecanvas.setSize(new Dimension(100, 100));
        globalMouseRotation.addRepaintListeners(sidecanvas);
        MovableTestRenderer vertikalOffsetrenderer = new MovableTestRenderer(triangleStorage, dimension,globalMouseRotation);
        // The two side renderers differ only in their first changeSettings call, only the vertical
        // offsets here and none for the second one. Both then make the same second call.
        vertikalOffsetrenderer.changeSettings(TestRenderer.SHOW_ONLY_VERTICAL_OFFSETS, TestRenderer.TRUE);
        vertikalOffsetrenderer.changeSettings(TestRenderer.SHOW_3D, TestRenderer.TRUE);

        sidecanvas.addGLEventListener(vertikalOffsetrenderer);
        OpenGLSettingsPanel SideNavigationPanel = new OpenGLSettingsPanel(vertikalOffsetrenderer, sidecanvas);

        GLCanvas side2canvas = new GLCanvas(glCaps);
        side2canvas.setSize(new Dimension(100, 100));
        globalMouseRotation.addRepaintListeners(side2canvas);
        MovableTestRenderer withoutvertikalOffsetrenderer = new MovableTestRenderer(triangleStorage, dimension,globalMouseRotation);
        withoutvertikalOffsetrenderer.changeSettings(TestRenderer.SHOW_WITHOUT_VERTICAL_OFFSETS, TestRenderer.TRUE);
        withoutvertikalOffsetrenderer.changeSettings(TestRenderer.SHOW_3D, TestRenderer.TRUE);

        side2canvas.addGLEventListener(withoutvertikalOffsetrenderer);
        OpenGLSettingsPanel Side2NavigationPanel = new OpenGLSettingsPanel(withoutvertikalOffsetrenderer, side2canvas);

        JPanel panel = new JPanel();

        GridBagLayout gridBagLayout= new GridBagLayout();
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // One constraints object is reused for all six components. This works because
        // setConstraints stores a copy each time.
        gridBagConstraints.fill= GridBagConstraints.BOTH;

        panel.setLayout(gridBagLayout);

        gridBagConstraints.gridwidth=GridBagConstraints.RELATIVE;
        gridBagConstraints.gridx=0;
        gridBagConstraints.gridy=0;
        gridBagConstraints.weightx=0.5;
        gridBagConstraints.weighty=0.5;
        // The head canvas fills column 0 across rows 0 and 1, beside the two side canvases stacked
        // in column 1.
        gridBagConstraints.gridheight=2;
        gridBagLayout.setConstraints(headcanvas,gridBagConstraints);
        panel.add(headcanvas);

        gridBagConstraints.gridwidth=GridBagConstraints.REMAINDER;
        gridBagConstraints.gridx=1;
        gridBagConstraints.gridy=0;
        gridBagConstraints.weightx=0.5;
        gridBagConstraints.weighty=0.5;
        gridBagConstraints.gridheight=1;
        gridBagLayout.setConstraints(sidecanvas,gridBagConstraints);
        panel.add(sidecanvas);


        gridBagConstraints.gridwidth=GridBagConstraints.REMAINDER;
        gridBagConstraints.gridx=1;
        gridBagConstraints.gridy=1;
        gridBagConstraints.weightx=0.5;
        gridBagConstraints.weighty=0.5;
        gridBagConstraints.gridheight=1;
        gridBagLayout.setConstraints(side2canvas,gridBagConstraints);
        panel.add(side2canvas);

        gridBagConstraints.gridwidth=GridBagConstraints.RELATIVE;
        gridBagConstraints.gridx=0;
        gridBagConstraints.gridy=2;
        gridBagConstraints.weightx=0.5;
        // The settings panels mirror the canvases in rows 2 and 3. Their weighty of 0.6 against
        // 0.5 gives them a slightly larger share of spare height.
        gridBagConstraints.weighty=0.6;
        gridBagConstraints.gridheight=2;
        gridBagLayout.setConstraints(headNavigationPanel,gridBagConstraints);
        panel.add(headNavigationPanel);

        gridBagConstraints.gridwidth=GridBagConstraints.REMAINDER;
        gridBagConstraints.gridx=1;
        gridBagConstraints.gridy=2;
        gridBagConstraints.weightx=0.5;
        gridBagConstraints.weighty=0.6;
        gridBagConstraints.gridheight=1;
        gridBagLayout.setConstraints(SideNavigationPanel, gridBagConstraints);
        panel.add(SideNavigationPanel);


        gridBagConstraints.gridwidth=GridBagConstraints.REMAINDER;
        gridBagConstraints.gridx=1;
        gridBagConstraints.gridy=3;
        gridBagConstraints.weightx=0.5;
        gridBagConstraints.weighty=0.6;
        gridBagConstraints.gridheight=1;
        gridBagLayout.setConstraints(Side2NavigationPanel,gridBagConstraints);
        panel.add(Side2NavigationPanel);

        return panel;
    }

    public static MyEncodeSettingsPanel createEncodingSettingsPanel(StartUp startUp)
    {
        return new MyEncodeSettingsPanel(startUp);
    }

    public static MyDecoderSettingsPanel createDecodingSettingsPanel(StartUp startUp)
    {
        MyDecoderSettingsPanel mySettingsPanel = new MyDecoderSettingsPanel(startUp);
        // Five rows in one column, so the decoder panel's children are stacked and given equal
        // heights.
        mySettingsPanel.setLayout(new GridLayout(5,1));
        return mySettingsPanel;
    }


    public static MenuExample getToolbar(StartUp startUp, MyFileChooser fileChooser)
    {
        // The menu keeps the chooser, and EmptyJFrame later retrieves it with getMyFileChooser
        // when entering encoder mode.
        return new MenuExample(fileChooser, startUp);
    }

}
