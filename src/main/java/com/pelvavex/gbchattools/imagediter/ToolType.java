package com.pelvavex.gbchattools.imagediter;

/** The photo editor's tools, as the tools row offers them. */
public enum ToolType {
    BRUSH, TEXT, EMOJI, STICKER, FILTER, BACKGROUND
}
