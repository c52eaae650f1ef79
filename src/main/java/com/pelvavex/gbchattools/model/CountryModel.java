/*
 * Holds a country's code, name, ISD string and int flag value, is Serializable, and matches other
 * instances on code alone.
 */
package com.pelvavex.gbchattools.model;

import java.io.Serializable;

public final class CountryModel implements Serializable {
    private String countryName;

    private int countryFlag;
    private String countryCode;
    private String countryISD;

    public CountryModel(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Compares countryCode ignoring case, so "in" matches "IN". A null code on this object or a
     * null argument throws NullPointerException, while a null code on the argument gives false.
     * Because its parameter is CountryModel, it is an overload, so calls through Object reach
     * Object.equals instead.
     */
    public boolean equals(CountryModel countryModel) {
        return this.countryCode.equalsIgnoreCase(countryModel.getCountryCode());
    }

    public CountryModel() {

    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public int getCountryFlag() {
        return this.countryFlag;
    }

    public String getCountryISD() {
        return this.countryISD;
    }

    public String getCountryName() {
        return this.countryName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryFlag(int countryFlag) {
        this.countryFlag = countryFlag;
    }

    public void setCountryISD(String countryISD) {
        this.countryISD = countryISD;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
