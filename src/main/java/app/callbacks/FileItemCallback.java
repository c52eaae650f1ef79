package app.callbacks;

/**
 * The host of a FileAdapter grid (DownloadStatusFragment); a tap on an item opens the viewer from it.
 */
public interface FileItemCallback {
}
