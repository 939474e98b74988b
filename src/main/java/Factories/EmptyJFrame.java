/*
 * Builds and maintains the main window: a menu row on top, a left column with the settings panel,
 * progress label, progress bar and information box, and a tabbed preview area on the right. The
 * constructor lays these out with one shared GridBagConstraints and wires a FileChangeHandler so
 * that file changes from the file chooser reach the tabbed pane, startUp and this frame. It then
 * builds either encoder or decoder widgets, depending on the configured file type. On each later
 * file change, updateFilePath rebuilds the widgets only when that type has changed, and
 * completeJFrame appends result image tabs built from two TriangleStorage objects.
 */
package Factories;

import Listeners.FrameCloseListener;

import Main.StartUp;

import Toolbars.FileChangeHandler;
import Toolbars.FileChangeListener;
import Toolbars.FileChangePublisher;
import Toolbars.MenuExample;
import Toolbars.MyFileChooser;

import Widgets.BeeldInformatieTextBox;
import Widgets.GrayImageCanvas;
import Widgets.MyDecoderSettingsPanel;
import Widgets.MyEncodeSettingsPanel;
import Widgets.MyImageDisplay;
import Widgets.MyTabbedPane;

import dataToImage.GrayImage;
import dataToImage.ImageNotEquallySizedException;
import dataToImage.TriangleStorage;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;

/** has an empty JFrame layout
 */
public class EmptyJFrame extends JFrame implements FileChangeListener {
    // startUp provides methods to access configuration, JFrame
    StartUp startUp;

    // progressbar etc
    JProgressBar progressbar;
    /**
     * Placed just above the progress bar in the left column; its text is set only here.
     */
    JLabel progressLabel;

    // empty TabbedPane has overview of all images to be displayed to user
    private MyTabbedPane myTabbedPane;
    // the menu bar of the frame
    MenuExample menuExample;
    // provides a panel with different options, for Encoder & Decoder different fields which need to be filled in
    JPanel mySettingsPanel;
    /**
     * Both settings panels are created once in the constructor and then swapped in and out of
     * mySettingsPanel, so any values typed into them survive a change of mode.
     */
    MyEncodeSettingsPanel encodeSettingsPanel;
    /**
     * Laid out by PanelFactory as five stacked rows, unlike the encoder panel.
     */
    MyDecoderSettingsPanel decoderSettingsPanel;
    // the image will be shown on the ImageDisplay
    MyImageDisplay imageDisplay;
    // a simple box which contains information which is useful for the program
    BeeldInformatieTextBox informatieTextBox;
    // shows the file content when decoding
    JEditorPane inhoud_no_file;
    // image which can be used in different places, such as at the tabbedpane
    ImageIcon icon = MyTabbedPane.createImageIcon("../Main/images/sedes.gif");

    // IF YOU CHANGE TYPE IN CONFIG, THE FRAME WILL CHANGE!
    private int TYPE;

    // handles all observer.observer relationships with this observable (widget)
    // whenever filechange takes place, and this widget has to notify other widgets
    // the fileChangeHandler takes care of that!
    FileChangeHandler fileChangeHandler;

    // the following 2 are needed for gridbaglayout
    GridBagLayout gridBagLayout;
    /**
     * Shared by every add in this class and changed before each one; any field a block does not
     * reset keeps its value from the previous add. GridBagLayout.setConstraints stores a copy, so
     * later changes do not move components that were already added.
     */
    GridBagConstraints gridBagConstraints;


    /**
     * TYPE is read from the configuration before any widget is built, so the first call to
     * updateFilePath has a value to compare against. Every listener is subscribed before
     * makeOtherEncoderWidgets or makeOtherDecoderWidgets runs, because both of those add more
     * subscriptions to the same handler.
     */
    public EmptyJFrame(final StartUp startUp)
    {
        this.startUp = startUp;
        fileChangeHandler = new FileChangeHandler();
        // retrieve the type of file; if it has changed, the updateFilePath method will be called and it will change the frame
        TYPE = startUp.getConfiguration().getFileType();

        // the next method initializes the tabbed pane and the preferred sizes for the panes
        myTabbedPane = PanelFactory.createImagePreviewsPanel();

        // Get the size of the screen
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        int w = (int) screen.getWidth();
        int h = (int) screen.getHeight();
        // The window is set to three quarters of the screen in each direction. For example, a
        // 1920x1080 screen gives 1440x810.
        Dimension dim = new Dimension((int)(0.75F*w), (int)(0.75F*h));

        // Half of the leftover space goes on each side, which centres the window: (1920-1440)/2 =
        // 240 and (1080-810)/2 = 135.
        int x = (w -(int)dim.getWidth())/2;
        int y = (h -(int)dim.getHeight())/2;

        //set location of application to center middle screen
        setLocation(x, y);
        setSize(dim);
        setPreferredSize(dim);

        // initialize progressbar
        progressbar = new JProgressBar();
        progressbar.setValue(0);
        progressbar.setStringPainted(true);

        progressLabel = new JLabel("Status:");

        // filechooser to be used for availability of filepaths
        MyFileChooser fileChooser = new MyFileChooser(startUp.getJFrame(),startUp.getConfiguration());

        // manages menuexample
        menuExample = PanelFactory.getToolbar(startUp,fileChooser);
        // fileChooser is Observable
        fileChangeHandler.subscribeFileChangePublisher(fileChooser);

        // has settings for encoding
        encodeSettingsPanel = PanelFactory.createEncodingSettingsPanel(startUp);
        // has settings for decoding
        decoderSettingsPanel = PanelFactory.createDecodingSettingsPanel(startUp);
        // this is a panel and saves which settings are to be shown left of the screen to be set by the user
        mySettingsPanel = encodeSettingsPanel;

        // imageDisplay is a class which "displays" the image in a tab
        imageDisplay = new MyImageDisplay();

        informatieTextBox = new BeeldInformatieTextBox(startUp.getConfiguration());

        inhoud_no_file = new JEditorPane();




        // DEFINE gridbaglayout
        gridBagLayout = new GridBagLayout();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill=GridBagConstraints.BOTH;
        setLayout(gridBagLayout);

        // ADD menubar to the top
        gridBagConstraints.gridx=0;
        gridBagConstraints.gridy=0;
        gridBagConstraints.weighty = 0;
        // Row 0, column 0. A weighty of 0 keeps the menu row at its preferred height, and fill is
        // BOTH for every component added in this constructor.
        add(constraintComponent(menuExample,gridBagLayout,gridBagConstraints));

        // ADD empty label next to the menubar
        gridBagConstraints.gridwidth=GridBagConstraints.REMAINDER;
        gridBagConstraints.gridx=1;
        gridBagConstraints.gridy=0;
        // REMAINDER makes this filler label take the rest of row 0 to the right of the menu, and
        // weighty is still 0 from the previous block.
        add(constraintComponent(new JLabel(),gridBagLayout,gridBagConstraints));

        // ADD SETTINGS panel
        addSettingsPanel(mySettingsPanel);

        // ADD PROGRESSbar and label
        gridBagConstraints.gridx=0;
        // The left column is stacked from row 1 downwards: settings in row 1, the status label in
        // row 2, the progress bar in row 3 and the information box in row 4.
        gridBagConstraints.gridy=2;
        gridBagConstraints.gridwidth=1;
        gridBagConstraints.gridheight=1;
        gridBagConstraints.weighty=0;
        gridBagConstraints.weightx=0;
        add(constraintComponent(progressLabel,gridBagLayout,gridBagConstraints));
        gridBagConstraints.fill=GridBagConstraints.BOTH;
        gridBagConstraints.gridx=0;
        gridBagConstraints.gridy=3;
        gridBagConstraints.gridheight=1;
        gridBagConstraints.weighty=0;
        gridBagConstraints.weightx=0;
        gridBagConstraints.gridwidth = 1;
        add(constraintComponent(progressbar,gridBagLayout,gridBagConstraints));

        // ADD INFORMATIEtextbox
        gridBagConstraints.gridx=0;
        gridBagConstraints.gridy=4;
        gridBagConstraints.gridheight=1;
        // The only left-column component with a non-zero weighty, so the information box takes up
        // the extra vertical space in that column.
        gridBagConstraints.weighty=1;
        gridBagConstraints.weightx=0;
        gridBagConstraints.gridwidth=GridBagConstraints.RELATIVE;
        add(constraintComponent(informatieTextBox,gridBagLayout,gridBagConstraints));

        // ADD tabbetpane with previews to the right
        gridBagConstraints.gridx=1;
        // The tabbed pane starts at column 1, row 1 and spans rows 1 to 4 beside the left column.
        // With weightx 1 against 0 everywhere else, it gets all the extra horizontal space.
        gridBagConstraints.gridy=1;
        gridBagConstraints.gridwidth=GridBagConstraints.REMAINDER;
        gridBagConstraints.gridheight=4;
        gridBagConstraints.weighty=2;
        gridBagConstraints.weightx=1;
        add(constraintComponent(myTabbedPane,gridBagLayout,gridBagConstraints));




        addWindowListener(new FrameCloseListener(startUp));

        // FileChange handler handles all changes, such as when a new image has been loaded, or the image will be updated
        fileChangeHandler.subscribeFileChangeListener(myTabbedPane);
        // startUp is updated when the image is changed etc
        fileChangeHandler.subscribeFileChangeListener(startUp);
        // The frame subscribes itself, so updateFilePath runs on every file change and can switch
        // between encoder and decoder widgets.
        fileChangeHandler.subscribeFileChangeListener(this);

        informatieTextBox.changeText();


        // A type of 1 selects the encoder layout, and every other value selects the decoder
        // layout.
        if(TYPE==1)
        {
            makeOtherEncoderWidgets();
        }
        else
        {
            makeOtherDecoderWidgets();
        }
    }


    // called on a file change; rebuilds the widgets when the file type has changed
    public void updateFilePath(FileChangePublisher fileChange)
    {
        // When the configured type matches TYPE, nothing happens, and the current widgets keep
        // whatever the other listeners do with the change.
        if(TYPE==startUp.getConfiguration().getFileType())
        {
        }
        else
        {
            // TYPE is stored before the rebuild, so the next call compares against the new mode.
            // The tab area is cleared first so that the new mode's tab is the only one shown.
            TYPE=startUp.getConfiguration().getFileType();
            if(TYPE==1)
            {
                // set tabbedpane to empty
                myTabbedPane.removeAll();
                makeOtherEncoderWidgets();
            }
            else
            {
                // set tabbedpane to empty
                myTabbedPane.removeAll();
                makeOtherDecoderWidgets();
            }


        }
    }




    /**
     * Switches the frame to encoder mode. The encoder settings panel replaces the current one, the
     * image display becomes the only new tab, and the display is subscribed to file changes. The
     * display also reports to startUp and the information box through its own listener list.
     */
    private void makeOtherEncoderWidgets()
    {
        // change mySettingsPanel
        remove(mySettingsPanel);
        mySettingsPanel = encodeSettingsPanel;
        addSettingsPanel(mySettingsPanel);

        // add ImageDisplay to tabbedPane
        myTabbedPane.addTab(startUp.getConfiguration().getImageName(), icon,imageDisplay, startUp.getConfiguration().getImageName());

        // fileChangeHandler forwards filechanges to imageDisplay now!
        fileChangeHandler.subscribeFileChangeListener(imageDisplay);
        //imageDisplay sends to startUp
        imageDisplay.addMyImageDisplayListener(startUp);
        // imageDisplay sends to informatieTextbox
        imageDisplay.addMyImageDisplayListener(informatieTextBox);
        // Calls the same updateFilePath that file changes trigger, with the menu's file chooser as
        // the publisher, so the display receives the current file without waiting for a change.
        imageDisplay.updateFilePath(menuExample.getMyFileChooser());
        repaint();
    }

    /**
     * Switches the frame to decoder mode. It first drops all image display listeners, so the
     * display no longer notifies startUp or the information box. The information box is then
     * subscribed to file changes directly, and the configured file is shown as a page in a
     * scrollable editor pane.
     */
    private void makeOtherDecoderWidgets()
    {
        remove(mySettingsPanel);
        imageDisplay.removeAllImageDisplayListeners();
        mySettingsPanel = decoderSettingsPanel;
        addSettingsPanel(mySettingsPanel);
        getFileChangeHandler().subscribeFileChangeListener(informatieTextBox);

        String no_file_path = "file:///" + startUp.getConfiguration().getPath();
        System.out.println("url= " + no_file_path);

        try{
            // If the page cannot be loaded, the editor pane is left empty and the tab is still
            // added.
            inhoud_no_file.setPage(no_file_path);
        }
        catch (IOException e)
        {
        }

        JScrollPane no_file_scrollpane = new JScrollPane(inhoud_no_file);

        myTabbedPane.addTab(startUp.getConfiguration().getImageName(), icon,constraintComponent(no_file_scrollpane,new GridBagLayout(),new GridBagConstraints()),
                startUp.getConfiguration().getImageName());

        repaint();

    }


    /**
     * Places whatever mySettingsPanel holds at the moment at column 0, row 1, so every caller
     * assigns that field first. Width is RELATIVE and both weights are 0, so the panel keeps its
     * preferred height and leaves spare space to the tabbed pane.
     */
    private void addSettingsPanel(JPanel settingspanel)
    {
        gridBagConstraints.gridwidth=GridBagConstraints.RELATIVE;
        gridBagConstraints.gridx=0;
        gridBagConstraints.gridy=1;
        gridBagConstraints.gridheight=1;
        gridBagConstraints.weighty=0;
        gridBagConstraints.weightx=0;
        add(constraintComponent(mySettingsPanel,gridBagLayout,gridBagConstraints));
    }


    /**
     * Appends five tabs in a fixed order: the test full image, the test triangulation, the
     * absolute difference between the test image and original, the full image and the
     * triangulation. All of them share the frame's icon.
     */
    public void completeJFrame(GrayImage original, TriangleStorage testTriangleStorage, TriangleStorage triangleStorage)
    {


        GrayImageCanvas testgrayImageCanvas = new GrayImageCanvas(testTriangleStorage.getFullGrayImage().getBufferedImage());
        myTabbedPane.addTab("TestImage",icon, testgrayImageCanvas, "TestImage");

        GrayImageCanvas testgrayImageCanvas2 = new GrayImageCanvas(testTriangleStorage.getTriangulationImage().getBufferedImage());
        myTabbedPane.addTab("TestTriangulation",icon, testgrayImageCanvas2, "TestTriangulation");

        GrayImageCanvas differencegrayImageCanvas= null ;

        try
        {
            // If the test image and original differ in size, the message and stack trace are
            // printed and only the Difference tab is left out. The last two tabs are still added.
            differencegrayImageCanvas= new GrayImageCanvas(testTriangleStorage.getFullGrayImage().getAbsoluteDifference(original).getBufferedImage());
            myTabbedPane.addTab("Difference",icon, differencegrayImageCanvas, "Difference");
        } catch (ImageNotEquallySizedException e) {
            System.out.println("Images not equal in size!!!!!");
            e.printStackTrace();
        }
        catch (NullPointerException e)
        {

        }



        GrayImageCanvas grayImageCanvas = new GrayImageCanvas(triangleStorage.getFullGrayImage().getBufferedImage());
        myTabbedPane.addTab("Image",icon, grayImageCanvas,"Image");

        GrayImageCanvas grayImageCanvas2 = new GrayImageCanvas(triangleStorage.getTriangulationImage().getBufferedImage());
        myTabbedPane.addTab("Triangulation",icon, grayImageCanvas2,"Triangulation");
    }








    /**
     * Lets other code report progress. The frame itself only starts the bar at 0 with its
     * percentage text shown.
     */
    public JProgressBar getProgressBar()
    {
        return progressbar;
    }

    /**
     * Registers the constraints for the component with the given layout and returns the same
     * component, so it can be passed straight to add in one expression.
     */
    private Component constraintComponent(Component component, GridBagLayout gridbagLayout, GridBagConstraints gridBagConstraints)
    {
        gridbagLayout.setConstraints(component,gridBagConstraints);
        return component;
    }


    /**
     * Other code reaches the handler through this getter to subscribe more listeners.
     * makeOtherDecoderWidgets uses it for the information box.
     */
    public FileChangeHandler getFileChangeHandler() {
        return fileChangeHandler;
    }




}
