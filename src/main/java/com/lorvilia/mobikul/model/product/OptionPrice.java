/*
 * Groups the price variants of a product option (base, final, old, MSRP and their formatted forms)
 * with a product number. Gson fills them from JSON, and the object passes between Android
 * components as a Parcelable. Each nested price is parceled as a Parcelable of its own. The
 * constructor must read them back in the exact order writeToParcel writes them: old, base, final,
 * MSRP, formatted MSRP, formatted final, then product.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OptionPrice implements Parcelable {

    @SerializedName("basePrice")
    public BasePrice basePrice;
    @SerializedName("finalPrice")
    public FinalPrice finalPrice;
    @SerializedName("oldPrice")
    public OldPrice oldPrice;
    @SerializedName("msrpPrice")
    public MSRPPrice msrpPrice;
    @SerializedName("formatedMsrp")
    public MSRPFormattedPrice formatedMsrp;
    @SerializedName("formatedFinalPrice")
    public FinalFormattedPrice formatedFinalPrice;
    /**
     * Left at 0 when the JSON lacks the key.
     */
    @SerializedName("product")
    public int product;

    /**
     * A nested price written as null comes back as null here, because writeParcelable and
     * readParcelable both accept null.
     */
    public OptionPrice(Parcel in) {
        oldPrice = in.readParcelable(OldPrice.class.getClassLoader());
        basePrice = in.readParcelable(BasePrice.class.getClassLoader());
        finalPrice = in.readParcelable(FinalPrice.class.getClassLoader());
        msrpPrice = in.readParcelable(MSRPPrice.class.getClassLoader());
        formatedMsrp = in.readParcelable(MSRPPrice.class.getClassLoader());
        formatedFinalPrice = in.readParcelable(MSRPPrice.class.getClassLoader());
        // Read last because it is written last, and moving it on one side only would misalign the
        // reads.
        product = in.readInt();
    }

    /**
     * The platform rebuilds instances from a parcel through this, and newArray leaves every slot
     * null.
     */
    public static final Creator<OptionPrice> CREATOR = new Creator<OptionPrice>() {
        @Override
        public OptionPrice createFromParcel(Parcel in) {
            return new OptionPrice(in);
        }

        @Override
        public OptionPrice[] newArray(int size) {
            return new OptionPrice[size];
        }
    };

    public BasePrice getBasePrice() {
        return basePrice;
    }

    public FinalPrice getFinalPrice() {
        return finalPrice;
    }

    public FinalFormattedPrice getFormatedFinalPrice() {
        return formatedFinalPrice;
    }

    public MSRPFormattedPrice getFormatedMsrp() {
        return formatedMsrp;
    }

    public MSRPPrice getMsrpPrice() {
        return msrpPrice;
    }

    public OldPrice getOldPrice() {
        return oldPrice;
    }

    public int getProduct() {
        return product;
    }

    public void setBasePrice(BasePrice basePrice) {
        this.basePrice = basePrice;
    }

    public void setFinalPrice(FinalPrice finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFormatedFinalPrice(FinalFormattedPrice formatedFinalPrice) {
        this.formatedFinalPrice = formatedFinalPrice;
    }

    public void setFormatedMsrp(MSRPFormattedPrice formatedMsrp) {
        this.formatedMsrp = formatedMsrp;
    }

    public void setMsrpPrice(MSRPPrice msrpPrice) {
        this.msrpPrice = msrpPrice;
    }

    public void setOldPrice(OldPrice oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setProduct(int product) {
        this.product = product;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags received are passed on to each nested write, so the nested prices follow the
        // same parceling rules.
        parcel.writeParcelable(oldPrice,i);
        parcel.writeParcelable(basePrice,i);
        parcel.writeParcelable(finalPrice,i);
        parcel.writeParcelable(msrpPrice,i);
        parcel.writeParcelable(formatedMsrp,i);
        parcel.writeParcelable(formatedFinalPrice,i);
        parcel.writeInt(product);
    }
}
