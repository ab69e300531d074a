/*
 * Holds the sign-up form's display rules, filled by Gson from the JSON keys named in the
 * annotations, together with the values entered into that form, and lets the whole object travel
 * between Android components as a Parcel. The flag fields say whether each optional field (prefix,
 * middle name, suffix, date of birth, tax number, gender) is shown or mandatory, and the two
 * option lists hold the allowed prefix and suffix values. writeToParcel and the Parcel constructor
 * work as a pair: the constructor reads values back in the same order and with the same types as
 * they were written. CREATOR is the hook Android calls to rebuild the object.
 */
package com.lorvilia.mobikul.model.customer.signup;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvilia.mobikul.model.BaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateAccountFormDataParcelable extends BaseModel implements Parcelable {

    /**
     * Each visible/required pair is set by Gson from the key in the annotation. If a key is
     * missing from the JSON, the flag keeps its default of false, so renaming a key on either side
     * quietly hides that field.
     */
    @SerializedName("isPrefixVisible")
    public boolean isPrefixVisible;
    @SerializedName("isPrefixRequired")
    public boolean isPrefixRequired;
    /**
     * This goes with prefixOptions, the list of allowed prefix values. The list stays null when
     * the JSON leaves it out, and it is still null after a Parcel round trip.
     */
    @SerializedName("prefixHasOptions")
    public boolean prefixHasOptions;
    @SerializedName("prefixOptions")
    public List<String> prefixOptions;
    @SerializedName("isMiddlenameVisible")
    public boolean isMiddlenameVisible;
    @SerializedName("isSuffixVisible")
    public boolean isSuffixVisible;
    @SerializedName("isSuffixRequired")
    public boolean isSuffixRequired;
    @SerializedName("suffixHasOptions")
    public boolean suffixHasOptions;
    @SerializedName("suffixOptions")
    public List<String> suffixOptions;
    @SerializedName("isDOBVisible")
    public boolean isDOBVisible;
    @SerializedName("isDOBRequired")
    public boolean isDOBRequired;
    @SerializedName("isTaxVisible")
    public boolean isTaxVisible;
    @SerializedName("isTaxRequired")
    public boolean isTaxRequired;
    @SerializedName("isGenderVisible")
    public boolean isGenderVisible;
    @SerializedName("isGenderRequired")
    public boolean isGenderRequired;
    /**
     * The date pattern is kept as a plain string; nothing in this class parses it or checks it
     * against dob.
     */
    @SerializedName("dateFormat")
    public String dateFormat;

    /**
     * Entered values start as empty strings rather than null, so callers can read them before
     * anything is typed. A setter can still store null, and that null survives parceling.
     */
    public String prefix = "";
    public String firstName = "";
    public String middleName = "";
    public String lastName = "";
    public String suffix = "";
    public String dob = "";
    public String taxVat = "";
    /**
     * Gender is held as an integer code, 0 unless set.
     */
    public int gender = 0;
    public String emailAddr = "";
    public String password = "";
    public String confirmPassword = "";
    public String pictureURL = "";
    public int isSocial;
    public String loginFrom = "";
    /**
     * This starts as false and is written to the Parcel as the last byte.
     */
    public boolean isFormValidated;


    /**
     * The getter names carry a doubled "is" because the fields already begin with "is". None of
     * these accessors validate anything, and the public fields can also be assigned directly.
     */
    public boolean isIsPrefixVisible() {
        return isPrefixVisible;
    }

    public void setIsPrefixVisible(boolean aIsPrefixVisible) {
        isPrefixVisible = aIsPrefixVisible;
    }

    public boolean isIsPrefixRequired() {
        return isPrefixRequired;
    }

    public void setIsPrefixRequired(boolean aIsPrefixRequired) {
        isPrefixRequired = aIsPrefixRequired;
    }

    public boolean isPrefixHasOptions() {
        return prefixHasOptions;
    }

    public void setPrefixHasOptions(boolean aPrefixHasOptions) {
        prefixHasOptions = aPrefixHasOptions;
    }

    /**
     * This returns the stored list itself, so changes the caller makes to it also change this
     * object.
     */
    public List<String> getPrefixOptions() {
        return prefixOptions;
    }

    /**
     * The given reference is stored without a copy.
     */
    public void setPrefixOptions(List<String> aPrefixOptions) {
        prefixOptions = aPrefixOptions;
    }

    public boolean isIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    public void setIsMiddlenameVisible(boolean aIsMiddlenameVisible) {
        isMiddlenameVisible = aIsMiddlenameVisible;
    }

    public boolean isIsSuffixVisible() {
        return isSuffixVisible;
    }

    public void setIsSuffixVisible(boolean aIsSuffixVisible) {
        isSuffixVisible = aIsSuffixVisible;
    }

    public boolean isIsSuffixRequired() {
        return isSuffixRequired;
    }

    public void setIsSuffixRequired(boolean aIsSuffixRequired) {
        isSuffixRequired = aIsSuffixRequired;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    public void setSuffixHasOptions(boolean aSuffixHasOptions) {
        suffixHasOptions = aSuffixHasOptions;
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public void setSuffixOptions(List<String> aSuffixOptions) {
        suffixOptions = aSuffixOptions;
    }

    public boolean isIsDOBVisible() {
        return isDOBVisible;
    }

    public void setIsDOBVisible(boolean aIsDOBVisible) {
        isDOBVisible = aIsDOBVisible;
    }

    public boolean isIsDOBRequired() {
        return isDOBRequired;
    }

    public void setIsDOBRequired(boolean aIsDOBRequired) {
        isDOBRequired = aIsDOBRequired;
    }

    public boolean isIsTaxVisible() {
        return isTaxVisible;
    }

    public void setIsTaxVisible(boolean aIsTaxVisible) {
        isTaxVisible = aIsTaxVisible;
    }

    public boolean isIsTaxRequired() {
        return isTaxRequired;
    }

    public void setIsTaxRequired(boolean aIsTaxRequired) {
        isTaxRequired = aIsTaxRequired;
    }

    public boolean isIsGenderVisible() {
        return isGenderVisible;
    }

    public void setIsGenderVisible(boolean aIsGenderVisible) {
        isGenderVisible = aIsGenderVisible;
    }

    public boolean isIsGenderRequired() {
        return isGenderRequired;
    }

    public void setIsGenderRequired(boolean aIsGenderRequired) {
        isGenderRequired = aIsGenderRequired;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String aDateFormat) {
        dateFormat = aDateFormat;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getTaxVat() {
        return taxVat;
    }

    public void setTaxVat(String taxVat) {
        this.taxVat = taxVat;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public int getIsSocial() {
        return isSocial;
    }

    public void setIsSocial(int isSocial) {
        this.isSocial = isSocial;
    }

    public String getLoginFrom() {
        return loginFrom;
    }

    public void setLoginFrom(String loginFrom) {
        this.loginFrom = loginFrom;
    }

    /**
     * This flag has a setter only; callers read it through the public field.
     */
    public void setFormValidated(boolean aFormValidated) {
        isFormValidated = aFormValidated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 for true and 0 for false. A Parcel carries no
        // field names, so the constructor must read in exactly this order. Swapping two writes,
        // for example firstName and middleName, silently swaps those values on the receiving side,
        // and a type mismatch shifts every later read.
        dest.writeByte(this.isPrefixVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPrefixRequired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.prefixHasOptions ? (byte) 1 : (byte) 0);
        // writeStringList records a length before the strings, and a null list is encoded so that
        // createStringArrayList returns null on the other side.
        dest.writeStringList(this.prefixOptions);
        dest.writeByte(this.isMiddlenameVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSuffixVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSuffixRequired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.suffixHasOptions ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.suffixOptions);
        dest.writeByte(this.isDOBVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDOBRequired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTaxVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTaxRequired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGenderVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGenderRequired ? (byte) 1 : (byte) 0);
        dest.writeString(this.dateFormat);
        dest.writeString(this.prefix);
        dest.writeString(this.firstName);
        dest.writeString(this.middleName);
        dest.writeString(this.lastName);
        dest.writeString(this.suffix);
        dest.writeString(this.dob);
        dest.writeString(this.taxVat);
        // Gender and isSocial go over as ints and must be read with readInt at the same position.
        dest.writeInt(this.gender);
        dest.writeString(this.emailAddr);
        dest.writeString(this.password);
        dest.writeString(this.confirmPassword);
        dest.writeString(this.pictureURL);
        dest.writeInt(this.isSocial);
        dest.writeByte(this.isFormValidated ? (byte) 1 : (byte) 0);
    }

    /**
     * A no-arg constructor lets the field initializers run, so objects built fresh or by Gson
     * start with empty strings rather than null.
     */
    public CreateAccountFormDataParcelable() {
    }

    /**
     * This rebuilds the object from a Parcel produced by writeToParcel, with each read mirroring
     * one write. A flag byte counts as true whenever it is nonzero, so 1 becomes true and 0
     * becomes false.
     */
    public CreateAccountFormDataParcelable(Parcel in) {
        this.isPrefixVisible = in.readByte() != 0;
        this.isPrefixRequired = in.readByte() != 0;
        this.prefixHasOptions = in.readByte() != 0;
        // createStringArrayList builds a new ArrayList, so the rebuilt object shares no list with
        // the sender.
        this.prefixOptions = in.createStringArrayList();
        this.isMiddlenameVisible = in.readByte() != 0;
        this.isSuffixVisible = in.readByte() != 0;
        this.isSuffixRequired = in.readByte() != 0;
        this.suffixHasOptions = in.readByte() != 0;
        this.suffixOptions = in.createStringArrayList();
        this.isDOBVisible = in.readByte() != 0;
        this.isDOBRequired = in.readByte() != 0;
        this.isTaxVisible = in.readByte() != 0;
        this.isTaxRequired = in.readByte() != 0;
        this.isGenderVisible = in.readByte() != 0;
        this.isGenderRequired = in.readByte() != 0;
        this.dateFormat = in.readString();
        this.prefix = in.readString();
        this.firstName = in.readString();
        this.middleName = in.readString();
        this.lastName = in.readString();
        this.suffix = in.readString();
        this.dob = in.readString();
        this.taxVat = in.readString();
        this.gender = in.readInt();
        this.emailAddr = in.readString();
        this.password = in.readString();
        this.confirmPassword = in.readString();
        this.pictureURL = in.readString();
        this.isSocial = in.readInt();
        this.isFormValidated = in.readByte() != 0;
    }

    /**
     * Android finds this public static final CREATOR field by name when it unpacks the object from
     * a Bundle or Intent. createFromParcel hands off to the Parcel constructor, and newArray only
     * allocates, so newArray(3) returns three null slots.
     */
    public static final Parcelable.Creator<CreateAccountFormDataParcelable> CREATOR = new Parcelable.Creator<CreateAccountFormDataParcelable>() {
        @Override
        public CreateAccountFormDataParcelable createFromParcel(Parcel source) {
            return new CreateAccountFormDataParcelable(source);
        }

        @Override
        public CreateAccountFormDataParcelable[] newArray(int size) {
            return new CreateAccountFormDataParcelable[size];
        }
    };
}
