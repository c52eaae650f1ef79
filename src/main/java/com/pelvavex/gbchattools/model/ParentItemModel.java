/*
 * Groups a list of ItemModel children with an int baseIcon and three flags: isBaseIcon, isNew and
 * isColor. The constructor sets them all, and setters can change them later.
 */
package com.pelvavex.gbchattools.model;

import java.util.List;

public final class ParentItemModel {
    boolean isBaseIcon;
    int baseIcon;

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    boolean isNew;
    private List<ItemModel> childItemModelList;


    /**
     * The two setBaseIcon overloads write different fields: an int sets baseIcon and a boolean
     * sets isBaseIcon, chosen by the argument's static type.
     */
    public void  setBaseIcon(int baseIcon) {
        this.baseIcon = baseIcon;
    }

    public void setBaseIcon(boolean baseIcon) {
        isBaseIcon = baseIcon;
    }

    boolean isColor   ;

    public boolean isColor() {
        return isColor;
    }

    public void setColor(boolean color) {
        isColor = color;
    }

    // Constructor
    public ParentItemModel(boolean isBaseIcon, int baseIcon, boolean isColor, boolean isNew, List<ItemModel> childItemModelList) {
        this.baseIcon = baseIcon;
        this.isNew=isNew;
        this.isColor=isColor;
        this.childItemModelList=childItemModelList;
        this.isBaseIcon=isBaseIcon;
    }

    public boolean isBaseIcon() {
        return isBaseIcon;
    }

    public int getBaseIcon() {
        return baseIcon;
    }

    public void setChildItemList(List<ItemModel> childItemModelList) {
        this.childItemModelList = childItemModelList;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this model.
     */
    public List<ItemModel> getChildItemList() {
        return childItemModelList;
    }
}
