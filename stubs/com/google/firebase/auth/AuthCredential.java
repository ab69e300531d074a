/*
 * Stand-in for firebase-auth (com.google.firebase.auth.AuthCredential). No Maven registry serves
 * firebase-auth, so this small class takes its place. It only carries the tokens of a sign-in.
 */
package com.google.firebase.auth;

public class AuthCredential {

    final String provider;
    final String idToken;
    final String accessToken;

    AuthCredential(String provider, String idToken, String accessToken) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
