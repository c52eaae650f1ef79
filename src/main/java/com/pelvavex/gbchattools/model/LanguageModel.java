/*
 * Pairs three strings (language, languageName and tag) with a mutable isSelected flag. The
 * constructor sets all four, and each has a plain getter and setter.
 */
package com.pelvavex.gbchattools.model;

public final class LanguageModel {
    private boolean isSelected;

    private String language;
    private String languageName;
    private String tag;

    /**
     * The first three parameters are all Strings, so passing language, languageName or tag in the
     * wrong order compiles without error.
     */
    public LanguageModel(String language, String languageName, String tag, boolean isSelected) {
        this.language = language;
        this.languageName = languageName;
        this.tag = tag;
        this.isSelected = isSelected;
    }

    public String getLanguage() {
        return this.language;
    }

    /**
     * Returns languageName, not language; setLanguageName writes the same field.
     */
    public String getLanguageName() {
        return this.languageName;
    }

    public String getTag() {
        return this.tag;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }


    public void setTag(String tag) {
        this.tag = tag;
    }
}
