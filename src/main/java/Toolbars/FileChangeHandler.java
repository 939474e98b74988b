/*
 * Connects file-choosing components to the components that react to a new file. Subscribing a
 * publisher also hands it this handler, so the publisher can later call updateFileChangeListeners
 * with itself. Every registered listener then receives that publisher and reads the new path from
 * it.
 */
package Toolbars;

import java.util.ArrayList;

/**
 * Moet subscribers bij houden van FileChangePublisher en
 * FileChangeListener en deze ook bij werken wanneer dit nodig is
 */


public class FileChangeHandler {
	
	private ArrayList<FileChangeListener> fileChangeListeners; 
	private ArrayList<FileChangePublisher> fileChangePublisher;
	
	public FileChangeHandler()
	{
		fileChangeListeners = new ArrayList<FileChangeListener>();
		fileChangePublisher = new ArrayList<FileChangePublisher>();
	}
	
	public void subscribeFileChangePublisher(FileChangePublisher aFileChangePublisher)
	{
		fileChangePublisher.add(aFileChangePublisher);
		aFileChangePublisher.setFileChangeHandler(this);
	}
	
	public void subscribeFileChangeListener(FileChangeListener aFileChangeListener)
	{
		// Duplicates are not filtered, so a listener added twice is notified twice per change.
		fileChangeListeners.add(aFileChangeListener);
	}
	
	/**
	 * Je weet dat file path veranderd hebt, dus waarschuw alle listeners
	 * @param aFileChangePublisher
	 */
	protected void updateFileChangeListeners(FileChangePublisher aFileChangePublisher)
	{
		int i;
		for(i=0;i!=fileChangeListeners.size();i++)
		{
			fileChangeListeners.get(i).updateFilePath(aFileChangePublisher);
		}
	}
}
