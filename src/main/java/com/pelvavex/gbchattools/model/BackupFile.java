package com.pelvavex.gbchattools.model;

/** A row of the BackupFile table that AppDatabase creates beside ChatModel. */
public class BackupFile {
    public int id;
    public boolean isUploaded;
    public String name;
    public String path;
}
