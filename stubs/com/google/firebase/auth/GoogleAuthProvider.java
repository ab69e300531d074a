/*
 * Stand-in for firebase-auth (com.google.firebase.auth.GoogleAuthProvider). No Maven registry
 * serves firebase-auth. It wraps a Google ID token (and optional access token) in a credential.
 */
package com.google.firebase.auth;

public class GoogleAuthProvider {

    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        return new AuthCredential(PROVIDER_ID, idToken, accessToken);
    }
}
