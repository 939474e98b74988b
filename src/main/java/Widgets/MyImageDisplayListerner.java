/*
 * Callback that MyImageDisplay invokes after it has read and shown a new image, passing itself.
 */
package Widgets;

/**
 * Klassen die willen weten wanneer er een nieuw beeld is ingelezen (dwz zich in
 * de gevoede directory bevind als image oid.
 * 
 */
public interface MyImageDisplayListerner {

	public void setIngelezenBeeld(MyImageDisplay imageDisplay);
}
