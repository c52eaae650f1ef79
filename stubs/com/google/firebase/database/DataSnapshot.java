package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * Stand-in for the Firebase Realtime Database (not served): a node's value. getValue maps it onto
 * a class by its field names (Gson); a missing node gives null.
 */
public final class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        if (value.isJsonNull()) {
            return null;
        }
        return new Gson().fromJson(value, valueType);
    }
}
