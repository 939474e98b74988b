/*
 * Shows About/about.html, under the directory reported by FileSchrijver, in a read-only scrolling
 * window sized and placed relative to the parent frame.
 */
package Widgets;

import TxTPackage.FileSchrijver;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class About extends JFrame {

	public About(JFrame jframe) {
		Rectangle bounds = jframe.getBounds();
		Point location = new Point((int) bounds.getCenterX(), (int) bounds
				.getCenterY());
		Dimension d = new Dimension((int) bounds.getWidth() / 3, (int) bounds
				.getHeight() / 3);
		// Shifting by half the size centers the window on the parent: for a 900x600 frame at (0,0)
		// the center is (450,300), d is 300x200 and the corner becomes (300,200).
		location.translate(-(int) (d.getWidth() / 2),
				-(int) (d.getHeight() / 2));
		Rectangle newbounds = new Rectangle(location, d);

		JEditorPane editorPane = new JEditorPane();
		editorPane.setEditable(false);

		try {
			String aboutpath = "file:///" + FileSchrijver.getCurrentDirectory()
					+ File.separator + "About" + File.separator + "about.html";
			System.out.println(aboutpath);
			editorPane.setPage(aboutpath);
		} catch (IOException e) {
			System.out.println("Attempted to read a bad URL");
		}

		// Put the editor pane in a scroll pane.
		JScrollPane editorScrollPane = new JScrollPane(editorPane);
		editorScrollPane
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		editorScrollPane.setPreferredSize(d);
		editorScrollPane.setMinimumSize(new Dimension(10, 10));

		getContentPane().add(editorScrollPane);

		this.setBounds(newbounds);
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}
}
