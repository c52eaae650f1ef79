/*
 * Gson target for a search reply: the hits array becomes imageHits, which stays null if the key is
 * absent.
 */
package com.pelvavex.gbchattools.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ImageSearchResponse {

    @SerializedName("hits")
    List<ImageHit> imageHits;

    public List<ImageHit> getImageModelList() {
        return imageHits;
    }

    public void setImageModelList(List<ImageHit> imageHits) {
        this.imageHits = imageHits;
    }


}
