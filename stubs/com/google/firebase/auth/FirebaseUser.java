/*
 * Stand-in for firebase-auth (com.google.firebase.auth.FirebaseUser). No Maven registry serves
 * firebase-auth. A user signed in locally by the FirebaseAuth stand-in; no server is contacted.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final FirebaseAuth auth;
    private final String uid;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /** Succeeds when the credential names this same user. */
    public Task<Void> reauthenticate(AuthCredential credential) {
        String other;
        try {
            other = FirebaseAuth.uidOf(credential);
        } catch (IllegalArgumentException e) {
            return Tasks.forException(e);
        }
        if (!uid.equals(other)) {
            return Tasks.forException(new IllegalArgumentException(
                    "The credential belongs to a different user."));
        }
        return Tasks.forResult(null);
    }

    /** Removes this account: if it is the signed-in user, the auth instance signs out. */
    public Task<Void> delete() {
        auth.removeUser(this);
        return Tasks.forResult(null);
    }
}
