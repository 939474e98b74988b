/*
 * Contract for components that announce a new file. FileChangeHandler injects itself through
 * setFileChangeHandler on subscription, and listeners read the path, file name and shared
 * Configuration back from the publisher they are given.
 */
package Toolbars;

import NormalMeshAlgorithm.Configuration;

/**
 * Alle optie's die zich binnen FileGroupBox bevind worden een FileChangePublisher
 * 
 * 
 */
public interface FileChangePublisher {
	/**
	 * Nu dat iedereen pusblisched moet ook een subscriber zijn, alle subscribers worden opgeslagen in
	 * file change handler dus hier moet de file change handler geregistreert werden
	 * @param theFileChangeHandler
	 */
	public void setFileChangeHandler(FileChangeHandler theFileChangeHandler);
	
	public String getPathName();
	
	public String getFileName();
	
	/** De publishers bevatten nu ook een configuratie **/
	public Configuration getConfiguration();
}
