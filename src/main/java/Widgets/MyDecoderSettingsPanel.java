/*
 * Settings panel whose only control is the start button inherited from MySettingsPanel; pressing
 * it calls StartUp.decode.
 */
package Widgets;

import Main.StartUp;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

public class MyDecoderSettingsPanel extends MySettingsPanel {

	public MyDecoderSettingsPanel(StartUp aStartUp) {
		super(aStartUp);
	}

	@Override
	public void initButton() {
		// Called from the superclass constructor, which adds and wires the button right
		// afterwards.
		startKernelButton = new JButton("Start Decoding (.no -> Image)");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == startKernelButton) {
			startUp.decode();
		}
	}
}
