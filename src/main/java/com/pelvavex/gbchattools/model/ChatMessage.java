/*
 * Parcelable message holding id, text, phone number, contact name and type. Only the two-argument
 * and parcel constructors set fields at construction, and type has no setter. The parcel is read
 * and written field by field in one fixed order, and equality and hashing use id alone.
 */
package com.pelvavex.gbchattools.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A quick reply (a row of hashtagSaved) or a message template (message and type). Two messages
 * with the same id are equal, so an edited copy replaces its old one in a list.
 */
public class ChatMessage implements Parcelable {

    private int id;
    private String message;
    private String phoneNumber;
    private String contactName;
    private String type;

    public ChatMessage() {
    }

    public ChatMessage(String message, String type) {
        this.message = message;
        this.type = type;
    }

    /**
     * Reads in exactly the order writeToParcel writes: the int id, then the four strings.
     * Reordering one side alone would swap values between fields.
     */
    protected ChatMessage(Parcel in) {
        id = in.readInt();
        message = in.readString();
        phoneNumber = in.readString();
        contactName = in.readString();
        type = in.readString();
    }

    /**
     * Android uses this to rebuild messages from a Parcel, and newArray to build typed arrays of
     * them.
     */
    public static final Creator<ChatMessage> CREATOR = new Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel in) {
            return new ChatMessage(in);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        // Only id is compared, so messages still at the default id 0 are all equal whatever their
        // text. For example, new ChatMessage("hi", "a") equals new ChatMessage("bye", "b").
        return o instanceof ChatMessage && ((ChatMessage) o).id == id;
    }

    @Override
    public int hashCode() {
        // Returns id so that equal messages hash alike, as HashMap and HashSet require.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the parcel constructor's read order exactly.
        dest.writeInt(id);
        dest.writeString(message);
        dest.writeString(phoneNumber);
        dest.writeString(contactName);
        dest.writeString(type);
    }
}
