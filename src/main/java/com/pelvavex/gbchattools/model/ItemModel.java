/*
 * Holds one item's strings (baseIcon, overColor, two image paths, type and cartoontype) plus three
 * flags: new, ad and color. The nine-argument constructor is the only one and sets everything.
 * Setters can change each value later except color, which only the constructor sets.
 */
package com.pelvavex.gbchattools.model;

public final class ItemModel {
    private String overColor;
    private String imagePath;
    private String image_S_Path;
    private String baseIcon;

    public String getType() {
        return type;
    }

    /**
     * type and cartoontype, like the three flags, have package access, so classes in this package
     * can change them without setters.
     */
    String type;
    String  cartoontype;

    public String  getCartoontype() {
        return cartoontype;
    }

    public void setBaseIcon(String baseIcon) {
        this.baseIcon = baseIcon;
    }

    public void setCartoontype(String cartoontype) {
        this.cartoontype = cartoontype;
    }

    public void setOverColor(String overColor) {
        this.overColor = overColor;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImage_S_Path(String image_S_Path) {
        this.image_S_Path = image_S_Path;
    }



    public String  getBaseIcon() {
        return baseIcon;
    }

    public String getOverColor() {
        return overColor;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImage_S_Path() {
        return image_S_Path;
    }

    public void setType(String type) {
        this.type = type;
    }

    boolean isNew;
    boolean isAd;
    boolean isColor   ;

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isColor() {
        return isColor;
    }

    public void setColor(boolean color) {
        // leaves isColor unchanged
    }

    // Constructor
    public ItemModel(String baseIcon, String  overColor, String imagePath,String image_S_Path,boolean isColor,boolean isNew,boolean isAd,String type,String cartoontype) {
        this.baseIcon = baseIcon;
        this.overColor = overColor;
        this.imagePath = imagePath;
        this.image_S_Path=image_S_Path;
        this.isNew=isNew;
        this.isAd=isAd;
        this.isColor=isColor;
        this.type=type;
        this.cartoontype=cartoontype;

    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }
}
