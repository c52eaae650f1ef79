package com.pelvavex.gbchattools.model;

/** One row of the direct-chat history: the number sent to and when. */
public class PhoneNumberItem {

    private final String number;
    private final String time;

    public PhoneNumberItem(String number, String time) {
        this.number = number;
        this.time = time;
    }

    public String getNumber() {
        return number;
    }
}
