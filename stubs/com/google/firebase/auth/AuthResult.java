/*
 * Stand-in for firebase-auth (com.google.firebase.auth.AuthResult). No Maven registry serves
 * firebase-auth. The result of a sign-in: the user that is now signed in.
 */
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
