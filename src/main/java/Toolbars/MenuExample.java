/*
 * Builds the application's menu bar: a File menu holding New, Open, Save, Save As, a nested
 * Properties submenu and Exit, a Parameters menu with the Piercing strategy check item, plus a Help
 * menu with About. Every item is made through
 * CreateMenuItem, which registers this bar as the item's ActionListener, so the single
 * actionPerformed dispatches by comparing the event source with the stored item fields. Opening a
 * file is delegated to the shared MyFileChooser, while exiting and the About window's parent frame
 * come from StartUp.
 */
package Toolbars;

import Main.StartUp;

import NormalMeshAlgorithm.Configuration;
import NormalMeshAlgorithm.NormalMeshEncoder;

import Widgets.About;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;

public class MenuExample extends JMenuBar implements ActionListener {

	/**
	 * Type codes for CreateMenuItem; any other value falls through to a plain JMenuItem.
	 */
	private final int ITEM_PLAIN = 0, ITEM_CHECK = 1, ITEM_RADIO = 2;
	private JPanel topPanel;
	private JMenu menuFile, menuEdit, menuProperty, menuParameters;
	private JMenuItem menuPropertySystem, menuPropertyEditor,
			menuPropertyDisplay, menuFileNew, menuFileOpen, menuFileSave,
			menuFileSaveAs, menuFileExit, menuEditCut, menuEditPaste,
			menuEditCopy, menuUniqueEdges, menuPiercingStrategie;

	private JMenu menuHelp;
	private JMenuItem menuAbout;
	private MyFileChooser chooser;
	private StartUp startUp;

	public MenuExample(MyFileChooser aChooser, StartUp aStartUp) {
		super();
		chooser = aChooser;
		startUp = aStartUp;

		// *** property menu item

		menuProperty = new JMenu("Properties");
		// The Properties menu is never added to the bar itself; it is inserted into the File menu
		// further down, between two separators.
		menuProperty.setMnemonic('P');
		menuPropertySystem = CreateMenuItem(menuProperty, ITEM_PLAIN,
				"System...", null, KeyEvent.VK_S, null);
		menuPropertyEditor = CreateMenuItem(menuProperty, ITEM_PLAIN,
				"Editor...", null, KeyEvent.VK_E, null);
		menuPropertyDisplay = CreateMenuItem(menuProperty, ITEM_PLAIN,
				"Display...", null, KeyEvent.VK_D, null);

		// *** file menu ***

		menuFile = new JMenu("File");
		menuFile.setMnemonic('F');
		this.add(menuFile);
		menuFileNew = CreateMenuItem(menuFile, ITEM_PLAIN, "New", null,
				KeyEvent.VK_N, null);
		// Icons are loaded by relative file name, so they only appear when the working directory
		// holds open.gif and save.gif; a missing file gives an item without an image rather than
		// an exception.
		menuFileOpen = CreateMenuItem(menuFile, ITEM_PLAIN, "Open...",
				new ImageIcon("open.gif"), KeyEvent.VK_O, "Open a new file");
		menuFileSave = CreateMenuItem(menuFile, ITEM_PLAIN, "Save", new ImageIcon(
				"save.gif"), KeyEvent.VK_S, " Save this file");
		menuFileSaveAs = CreateMenuItem(menuFile, ITEM_PLAIN, "Save As...", null,
				KeyEvent.VK_A, "Save this data to a new file");
		menuFile.addSeparator();
		menuFile.add(menuProperty);
		menuFile.addSeparator();
		menuFileExit = CreateMenuItem(menuFile, ITEM_PLAIN, "Exit", null,
				KeyEvent.VK_F9, "Exit the program");

		// *** parameters menu ***

		menuParameters = new JMenu("Parameters");
		this.add(menuParameters);
		menuPiercingStrategie = CreateMenuItem(menuParameters, ITEM_CHECK,
				"Piercing strategy", null, KeyEvent.VK_P, "Cut triangles at the piercing pixel");

		// *** help menu ***

		menuHelp = new JMenu("Help");
		this.add(menuHelp);
		menuAbout = CreateMenuItem(menuHelp, ITEM_PLAIN, "About...", null,
				KeyEvent.VK_SPACE, "About");
	}

	public MyFileChooser getMyFileChooser() {
		return chooser;
	}

	/**
	 * Zet de snijpixel strategie in de configuratie volgens het menu
	 * 
	 * @param conf
	 */
	public void fillInConfiguration(Configuration conf) {
		if (menuPiercingStrategie.isSelected())
			conf.setSnijPixelStrategyTYPE(NormalMeshEncoder.PIERCING);
		else
			conf.setSnijPixelStrategyTYPE(1);
	}

	/***
	 * Generic button/menuitem creation
	 * 
	 * @param menu
	 *            The JMenu parent container for this item
	 * @param iType
	 *            Type of menu item to create (ITEM_PLAIN, ITEM_CHECK, ITEM_RADIO)
	 * @param sText
	 *            Label for the item
	 * @param image
	 *            Icon for the item, or null
	 * @param mnemonicKey
	 *            Alt-key shortcut
	 * @param sToolTip
	 *            Accompanying tooltip text
	 */
	public JMenuItem CreateMenuItem(JMenu menu, int iType, String sText,
			ImageIcon image, int mnemonicKey, String sToolTip) {
		JMenuItem menuItem;

		// create the proper type of menu item
		switch (iType) {
		case ITEM_CHECK:
			menuItem = new JCheckBoxMenuItem();
			break;
		case ITEM_RADIO:
			menuItem = new JRadioButtonMenuItem();
			break;
		default:
			menuItem = new JMenuItem();
			break;
		}

		// initialize item
		menuItem.setText(sText);
		if (image != null)
			menuItem.setIcon(image);
		// The key is installed with setMnemonic, not as an accelerator, so it only acts while the
		// menu is open; zero or negative codes leave the item without one.
		if (mnemonicKey > 0)
			menuItem.setMnemonic(mnemonicKey);
		if (sToolTip != null)
			menuItem.setToolTipText(sToolTip);
		menuItem.addActionListener(this);
		menu.add(menuItem);

		return menuItem;
	}

	@Override
	public void actionPerformed(ActionEvent event) {

		// Sources are compared by identity with the stored fields in independent ifs, so items
		// without a branch here do nothing when chosen.
		if (event.getSource() == menuFileOpen) {
			chooser.openBox();
			// getFileName reads the Configuration, so after a cancelled dialog this prints the
			// previously stored name.
			String filename = chooser.getFileName();
			System.out.println(filename);
		}
		if (event.getSource() == menuPiercingStrategie)
			fillInConfiguration(startUp.getConfiguration());
		if (event.getSource() == menuFileExit)
			startUp.exit();
		if (event.getSource() == menuAbout) {
			// The About window takes its size and position from the main frame's bounds, so it
			// opens centered over the frame.
			About about = new About(startUp.getJFrame());
			about.setVisible(true);
		}

	}
}
