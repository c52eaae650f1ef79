/*
 * Holds one chat entry (id, name, text, icon bytes, pack string and selection flag) and passes
 * through a Parcel. writeToParcel and the Parcel constructor must keep the same field order (id,
 * flag byte, name, pack, text, icon), or values land in the wrong fields. CREATOR builds instances
 * through that constructor.
 */
package com.pelvavex.gbchattools.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class ChatModel implements Parcelable {

    private int id;
    private String name;
    private String text;
    /**
     * Raw bytes as given: setIcon keeps the caller's array, so later changes to that array show
     * here.
     */
    private byte[] icon;
    private boolean isSelected;
    private String pack;

    /**
     * Leaves icon and pack null and isSelected false until their setters run.
     */
    public ChatModel(int id, String name, String text) {
        this.id = id;
        this.name = name;
        this.text = text;
    }

    public ChatModel() {

    }

    /**
     * The flag comes back true for any non-zero byte, and an icon written as null comes back null.
     */
    public ChatModel(Parcel in) {
        id = in.readInt();
        isSelected = in.readByte() != 0;
        name = in.readString();
        pack = in.readString();
        text = in.readString();
        icon = in.createByteArray();
    }

    public static final Creator<ChatModel> CREATOR = new Creator<ChatModel>() {
        @Override
        public ChatModel createFromParcel(Parcel in) {
            return new ChatModel(in);
        }

        @Override
        public ChatModel[] newArray(int size) {
            return new ChatModel[size];
        }
    };

    public byte[] getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPack() {
        return pack;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIcon(byte[] icon) {
        this.icon = icon;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Prints every icon byte, so a large icon makes a very long string.
        return "ChatModel{id=" + this.id + ", isSelected=" + this.isSelected + ", name='" + this.name + '\'' + ", pack='" + this.pack + '\'' + ", text='" + this.text + '\'' + ", icon=" + Arrays.toString(this.icon) + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(name);
        dest.writeString(pack);
        dest.writeString(text);
        dest.writeByteArray(icon);
    }
}
