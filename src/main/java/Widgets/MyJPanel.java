package Widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

/**
 * Heeft strategy methods voor actionEvent propertyChangeEvent en itemStateChange
 * deze moeten overiged worden.
 *
 */
public abstract class MyJPanel extends JPanel implements ItemListener, ActionListener,
PropertyChangeListener {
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
	public abstract void itemStateChanged(ItemEvent e);

	/**
	 * Call-back. Invoked when the value of a bound property is changed.
	 */
	@Override
	public abstract void propertyChange(PropertyChangeEvent evt);
}
