/*
 * Maps one entry of an image search JSON reply onto fields through Gson, which fills each field
 * from the key named in its SerializedName annotation and does not call the setters. Keys absent
 * from the JSON leave ints at 0 and strings null. The getters and setters only read and write
 * those fields.
 */
package com.pelvavex.gbchattools.model;

import com.google.gson.annotations.SerializedName;

public final class ImageHit {

    /**
     * Gson matches the quoted key, not the field name, so a field can be renamed as long as its
     * annotation stays. imageHeight pairs with imageWidth below.
     */
    @SerializedName("imageHeight")
    private int imageHeight;

    @SerializedName("imageWidth")
    private int imageWidth;

    /**
     * The counters favorites, comments, downloads, views and likes read 0 when their key is
     * missing, which looks the same as a real count of 0.
     */
    @SerializedName("favorites")
    private int favorites;

    /**
     * Preview and webformat sizes are separate pairs from the full image size, and nothing keeps
     * them consistent with one another.
     */
    @SerializedName("previewHeight")
    private int previewHeight;

    /**
     * URL fields are plain Strings, and Gson passes through whatever text arrives, relative or
     * malformed, without checking it.
     */
    @SerializedName("webformatURL")
    private String webformatURL;

    @SerializedName("userImageURL")
    private String userImageURL;

    @SerializedName("id")
    private int id;

    @SerializedName("previewURL")
    private String previewURL;

    @SerializedName("comments")
    private int comments;

    /**
     * type is free text rather than an enum, so an unexpected value still parses without error.
     */
    @SerializedName("type")
    private String type;

    /**
     * tags stays one string exactly as sent, and nothing here splits it.
     */
    @SerializedName("tags")
    private String tags;

    @SerializedName("previewWidth")
    private int previewWidth;

    @SerializedName("fullHDURL")
    private String fullHDURL;

    @SerializedName("downloads")
    private int downloads;

    /**
     * This is the one key that differs from its field: JSON user_id fills userId.
     */
    @SerializedName("user_id")
    private int userId;

    /**
     * largeImageURL, fullHDURL, imageURL and webformatURL are independent, and any of them may be
     * null when the reply omits its key.
     */
    @SerializedName("largeImageURL")
    private String largeImageURL;

    @SerializedName("imageURL")
    private String imageURL;

    @SerializedName("pageURL")
    private String pageURL;

    /**
     * An int, so a JSON number with a fraction or beyond the int range makes Gson fail the whole
     * parse.
     */
    @SerializedName("imageSize")
    private int imageSize;

    @SerializedName("webformatWidth")
    private int webformatWidth;

    /**
     * user is a string kept apart from the int userId, and nothing here ties the two together.
     */
    @SerializedName("user")
    private String user;

    @SerializedName("views")
    private int views;

    @SerializedName("likes")
    private int likes;

    @SerializedName("webformatHeight")
    private int webformatHeight;

    /**
     * Setters only assign: setting one size does not touch the others, and null URLs are accepted.
     */
    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public void setFullHDURL(String fullHDURL) {
        this.fullHDURL = fullHDURL;
    }

    public void setId(int  id) {
        this.id = id;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setLargeImageURL(String largeImageURL) {
        this.largeImageURL = largeImageURL;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setPageURL(String pageURL) {
        this.pageURL = pageURL;
    }

    public void setPreviewHeight(int previewHeight) {
        this.previewHeight = previewHeight;
    }

    public void setPreviewURL(String previewURL) {
        this.previewURL = previewURL;
    }

    public void setPreviewWidth(int previewWidth) {
        this.previewWidth = previewWidth;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserImageURL(String userImageURL) {
        this.userImageURL = userImageURL;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setWebformatHeight(int webformatHeight) {
        this.webformatHeight = webformatHeight;
    }

    public void setWebformatURL(String webformatURL) {
        this.webformatURL = webformatURL;
    }

    public void setWebformatWidth(int webformatWidth) {
        this.webformatWidth = webformatWidth;
    }

    /**
     * Getters return fields unchanged, so any string getter may return null when the reply lacked
     * that key.
     */
    public int getComments() {
        return comments;
    }

    public int getDownloads() {
        return downloads;
    }

    public int getFavorites() {
        return favorites;
    }

    public String getFullHDURL() {
        return fullHDURL;
    }

    public int getId() {
        return id;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageSize() {
        return imageSize;
    }

    public String getImageURL() {
        return imageURL;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public String getLargeImageURL() {
        return largeImageURL;
    }

    public int getLikes() {
        return likes;
    }

    public String getPageURL() {
        return pageURL;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public String getPreviewURL() {
        return previewURL;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public String getTags() {
        return tags;
    }

    public String getType() {
        return type;
    }

    public String getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserImageURL() {
        return userImageURL;
    }

    public int getViews() {
        return views;
    }

    public int getWebformatHeight() {
        return webformatHeight;
    }

    public String getWebformatURL() {
        return webformatURL;
    }

    public int getWebformatWidth() {
        return webformatWidth;
    }

    /**
     * Labels the output HitsItem, lists fields in an order unlike the declarations, and quotes
     * ints as well as strings. It shows userId under its JSON name user_id, and an absent key
     * shows as '0' or 'null'.
     */
    @Override
    public String toString(){
        return
                "HitsItem{" +
                        "webformatHeight = '" + this.webformatHeight + '\'' +
                        ",imageWidth = '" +  this.imageWidth + '\'' +
                        ",favorites = '" +  this.favorites + '\'' +
                        ",previewHeight = '" +  this.previewHeight + '\'' +
                        ",webformatURL = '" +  this.webformatURL + '\'' +
                        ",userImageURL = '" +  this.userImageURL + '\'' +
                        ",previewURL = '" +  this.previewURL + '\'' +
                        ",comments = '" +  this.comments + '\'' +
                        ",type = '" +  this.type + '\'' +
                        ",imageHeight = '" +  this.imageHeight + '\'' +
                        ",tags = '" +  this.tags + '\'' +
                        ",previewWidth = '" +  this.previewWidth + '\'' +
                        ",fullHDURL = '" +  this.fullHDURL + '\'' +
                        ",downloads = '" +  this.downloads + '\'' +
                        ",user_id = '" +  this.userId + '\'' +
                        ",largeImageURL = '" +  this.largeImageURL + '\'' +
                        ",imageURL = '" +  this.imageURL + '\'' +
                        ",pageURL = '" +  this.pageURL + '\'' +
                        ",id = '" +  this.id + '\'' +
                        ",imageSize = '" +  this.imageSize + '\'' +
                        ",webformatWidth = '" +  this.webformatWidth + '\'' +
                        ",user = '" +  this.user + '\'' +
                        ",views = '" +  this.views + '\'' +
                        ",likes = '" +  this.likes + '\'' +
                        "}";
    }


}
