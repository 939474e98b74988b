/*
 * A file chooser filter that accepts folders and the files whose extension, after the last dot
 * and in any case, was added.
 */
package Toolbars;

import java.io.File;
import java.util.HashSet;

import javax.swing.filechooser.FileFilter;

public class ExampleFileFilter extends FileFilter
{
	private HashSet<String> extensions = new HashSet<String>();
	private String description;

	public void addExtension(String extension)
	{
		extensions.add(extension.toLowerCase());
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	@Override
	public boolean accept(File f)
	{
		if (f.isDirectory()) return true;
		String name = f.getName();
		int punt = name.lastIndexOf('.');
		return punt >= 0 && extensions.contains(name.substring(punt + 1).toLowerCase());
	}

	@Override
	public String getDescription()
	{
		return description;
	}
}
