/*
 * Static test helpers for driving Swing from a test thread. onEdt runs code on the event dispatch
 * thread with invokeAndWait and hands back its result, rethrowing in the caller any exception the
 * Callable threw. waitFor polls a condition through onEdt. find and item walk component trees,
 * showing looks up windows, and open clicks File > Open… and then answers the chooser dialog.
 */
package Main;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import Toolbars.MenuExample;
import Toolbars.MyFileChooser;

/** Test helper: runs code on the event thread and finds components, menu items and windows. */
public class Gui
{
	public static <T> T onEdt(Callable<T> code) throws Exception
	{
		AtomicReference<T> result = new AtomicReference<T>();
		// A Callable's exception is kept here and rethrown as it is, rather than surfacing wrapped
		// in an InvocationTargetException from invokeAndWait.
		AtomicReference<Exception> failure = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			try
			{
				result.set(code.call());
			}
			catch (Exception e)
			{
				failure.set(e);
			}
		});
		if (failure.get() != null) throw failure.get();
		return result.get();
	}

	public static void onEdt(Runnable code) throws Exception
	{
		SwingUtilities.invokeAndWait(code);
	}

	public static void waitFor(BooleanSupplier condition) throws Exception
	{
		// The loop checks at most 200 times with 50 ms sleeps, about ten seconds, and evaluates
		// each check on the event thread.
		for (int i = 0; i < 200 && !onEdt(() -> condition.getAsBoolean()); i++)
			Thread.sleep(50);
		// One last check after the final sleep, so the last wait counts before the timeout is
		// reported.
		if (!onEdt(() -> condition.getAsBoolean())) throw new AssertionError("timed out");
	}

	public static <T> List<T> find(Component root, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		// The root itself is included when it matches, and children follow depth-first in
		// container order. Tests index into that order with get(0) and get(1).
		if (type.isInstance(root)) found.add(type.cast(root));
		if (!(root instanceof Container)) return found;
		Container c = (Container) root;
		// A JMenu's own components don't list its items, so getMenuComponents is used to reach
		// them even while the menu is closed.
		for (Component child : c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents())
			found.addAll(find(child, type));
		return found;
	}

	public static JMenuItem item(Container menu, String text)
	{
		for (JMenuItem item : find(menu, JMenuItem.class))
			if (text.equals(item.getText())) return item;
		// A missing item fails the test with the text that was looked for.
		throw new AssertionError("no menu item " + text);
	}

	public static <T extends Window> T showing(Class<T> type)
	{
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing()) return type.cast(w);
		return null;
	}

	/** File > Open..., then chooses the file in the dialog, or cancels it for null */
	public static void open(MenuExample menu, File file) throws Exception
	{
		MyFileChooser chooser = menu.getMyFileChooser();
		// The chooser is a modal dialog, so the menu click is queued with invokeLater and the test
		// then waits until the chooser is showing.
		SwingUtilities.invokeLater(() -> item(menu, "Open...").doClick());
		waitFor(chooser::isShowing);
		onEdt(() -> {
			if (file == null) chooser.cancelSelection();
			else
			{
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		});
		// The empty task flushes events queued by approve or cancel, so the application has
		// handled the choice before open returns.
		onEdt(() -> {});
	}

	public static void disposeAll() throws Exception
	{
		onEdt(() -> {
			for (Window w : Window.getWindows()) w.dispose();
		});
	}
}
