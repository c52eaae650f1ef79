package com.google.firebase.database;

/** Stand-in for the Firebase Realtime Database (not served): why a listener was cancelled. */
public final class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
