/*
 * Base for the encode and decode panels. It holds the StartUp and a start button that each
 * subclass creates in initButton; the remaining MyJPanel callbacks do nothing here.
 */
package Widgets;

import Main.StartUp;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.JButton;

/**
 * Is een base class die gemeenschappelijk metafoor van settings weergeef
 * 
 * 
 */

public abstract class MySettingsPanel extends MyJPanel {
	JButton startKernelButton;
	StartUp startUp;

	public MySettingsPanel(StartUp aStartUp) {
		super();
		startUp = aStartUp;
		// initButton runs inside this constructor, before subclass field initialisers, so an
		// override may only rely on superclass state and must assign startKernelButton, which the
		// next line adds to the panel.
		initButton();
		super.add(startKernelButton);
		startKernelButton.addActionListener(this);
	}

	abstract public void initButton();

	/**
	 * Call-back. Invoked when a button is pressed.
	 */
	@Override
	public abstract void actionPerformed(ActionEvent e);

	/**
	 * Call-back. Invoked when the state of a combo box, or mnemonic of a
	 * button is changed by user.
	 */
	@Override
	public void itemStateChanged(ItemEvent e) {
	}

	/**
	 * Call-back. Invoked when the value of a bound property is changed.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent e) {

	}
}
