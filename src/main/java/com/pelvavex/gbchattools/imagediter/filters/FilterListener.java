package com.pelvavex.gbchattools.imagediter.filters;

import ja.burhanrashid52.photoeditor.PhotoFilter;

/** Told the filter picked in the editor's filter strip. */
public interface FilterListener {
    void onFilterSelected(PhotoFilter photoFilter);
}
