package Toolbars;

/**
 * En gene bestaande filename component wordt opnieuw geladen dan hun filechangehandler
 * Bericht alle FileChangeListener's dat ze hun bestand path moeten updaten!
 *
 */
public interface FileChangeListener {
	
	/**
	 * doet zijn naam eer aan
	 * @param theFileChangePublisher -> laatste veranderd filepath
	 */
	public void updateFilePath(FileChangePublisher theFileChangePublisher);
}
