/*
 * Describes one media item backed either by a java.io.File with a path or by a DocumentFile, and
 * marks it as video when the name ends in ".mp4". The constructor used decides which source is
 * set, and the other stays null.
 */
package com.pelvavex.gbchattools.model;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

public final class MediaFileModel {
    private boolean isVideo;
    private String path;
    private String title;
    private DocumentFile documentFile;
    private File file;

    public MediaFileModel(File file, String title, String path) {
        this.file = file;
        this.title = title;
        this.path = path;
        // The suffix test is case-sensitive, so "clip.MP4" is not marked as video. file must not
        // be null, and setVideo can override the result later.
        this.isVideo = file.getName().endsWith(".mp4");
    }

    /**
     * Tests the string documentFile.getName() returns; file and path stay null.
     */
    public MediaFileModel(DocumentFile documentFile, String title) {
        this.documentFile = documentFile;
        this.title = title;
        this.isVideo = documentFile.getName().endsWith(".mp4");
    }

    public MediaFileModel() {

    }

    public DocumentFile getDocumentFile() {
        return this.documentFile;
    }

    public File getFile() {
        return this.file;
    }

    public String getPath() {
        return this.path;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isVideo() {
        return this.isVideo;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

}
