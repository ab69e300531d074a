/*
 * Holds a LinkedIn user's email, first and last name and picture URL, filled by Gson from the keys
 * named in the annotations, and passes them between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the four strings in one fixed order, and CREATOR
 * relies on that order to rebuild an instance.
 */
package com.lorvilia.mobikul.model.customer.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * <h1>LinkedinUserData</h1><br>
 * {@link LinkedinUserData} provides bean class of login.
 *
 */
public class LinkedinUserData extends BaseModel implements Parcelable {

    @SerializedName("emailAddress")
    public String emailAddress;

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("pictureUrl")
    public String pictureUrl;

    /**
     * Reads the strings in the exact order writeToParcel writes them. Reordering either side
     * silently swaps fields, for example putting the email into firstName.
     */
    public LinkedinUserData(Parcel in) {
        emailAddress = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        pictureUrl = in.readString();
    }

    /**
     * Android finds this static field by name when unparcelling the class. newArray only allocates
     * the array, so every slot starts as null.
     */
    public static final Creator<LinkedinUserData> CREATOR = new Creator<LinkedinUserData>() {
        @Override
        public LinkedinUserData createFromParcel(Parcel in) {
            return new LinkedinUserData(in);
        }

        @Override
        public LinkedinUserData[] newArray(int size) {
            return new LinkedinUserData[size];
        }
    };

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so a null field is written as null and read back as
        // null.
        dest.writeString(emailAddress);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(pictureUrl);
    }
}
