/*
 * Names four view kinds as enum constants: brush drawing, text, image and emoji.
 */
package com.pelvavex.gbchattools.imagediter.imageeditor;

public enum ViewType {
    BRUSH_DRAWING,
    TEXT,
    IMAGE,
    EMOJI
}
