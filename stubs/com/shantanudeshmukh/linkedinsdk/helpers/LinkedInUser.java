/*
 * Stand-in for the LinkedIn SDK (com.shantanudeshmukh.linkedinsdk.helpers.LinkedInUser), which no
 * Maven registry serves. The profile that LinkedInAuthenticationActivity returns.
 */
package com.shantanudeshmukh.linkedinsdk.helpers;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkedInUser implements Parcelable {

    private final String id;
    private final String email;
    private final String firstName;
    private final String lastName;
    private final String profileUrl;
    private final String accessToken;

    public LinkedInUser(String id, String email, String firstName, String lastName,
                        String profileUrl, String accessToken) {
        this.id = id;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.profileUrl = profileUrl;
        this.accessToken = accessToken;
    }

    protected LinkedInUser(Parcel in) {
        id = in.readString();
        email = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        profileUrl = in.readString();
        accessToken = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(email);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(profileUrl);
        dest.writeString(accessToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LinkedInUser> CREATOR = new Creator<LinkedInUser>() {
        @Override
        public LinkedInUser createFromParcel(Parcel in) {
            return new LinkedInUser(in);
        }

        @Override
        public LinkedInUser[] newArray(int size) {
            return new LinkedInUser[size];
        }
    };
}
