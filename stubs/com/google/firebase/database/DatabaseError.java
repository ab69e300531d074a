/*
 * Stand-in for firebase-database (com.google.firebase.database.DatabaseError). See
 * FirebaseDatabase for what the stand-in does.
 */
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
