/*
 * Forwards a window's close request to StartUp.exit, so closing the frame runs the program's own
 * shutdown.
 */
package Listeners;

import Main.StartUp;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class FrameCloseListener extends WindowAdapter
{
	private StartUp startUp;

	public FrameCloseListener(StartUp startUp)
	{
		super();
		this.startUp = startUp;
	}

	@Override
	public void windowClosing(WindowEvent e)
	{
		startUp.exit();
	}
}
