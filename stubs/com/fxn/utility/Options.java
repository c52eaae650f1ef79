package com.fxn.utility;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the Pix image picker's options (com.fxn769:pix, not served): what the app sets
 * before it starts com.fxn.pix.Pix.
 */
public class Options implements Serializable {
    /** The code the picker's result comes back under. */
    public int requestCode;
    /** How many images may be picked; with 1 a tap returns at once. */
    public int count = 1;
    /** Offer a camera tile; a photo taken is saved under path, at most maxWidth x maxHeight, JPEG imageQuality. */
    public boolean showCamera = true;
    public int imageQuality = 80;
    public int maxWidth = 1024;
    public int maxHeight = 800;
    public int cameraType;
    public String path = "/Pix/Camera";
    /** Paths shown as already picked. */
    public ArrayList<String> preSelectedUrls = new ArrayList<>();
}
