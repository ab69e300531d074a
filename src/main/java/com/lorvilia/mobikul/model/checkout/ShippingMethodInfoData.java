/*
 * Carries the payment methods, Razorpay details and grouped shipping methods that are offered once
 * a shipping address has been given, plus the shipping method code the user has picked. It extends
 * BaseModel and is filled by Gson. Only shippingMethods goes into a parcel; the other fields are
 * rebuilt from their initializers. toString lists every field declared in this class by
 * reflection, for debugging output.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.RazorpayDetails;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.List;

public class ShippingMethodInfoData extends BaseModel implements Parcelable {

    @SerializedName("paymentMethods")
    public List<PaymentMethod> paymentMethods = null;

    @SerializedName("razorpayDetails")
    public RazorpayDetails razorpayDetails;

    @SerializedName("shippingMethods")
    public List<ShippingMethod> shippingMethods = null;

    /**
     * Not parcelled; it starts as "" and returns to "" on a parcel rebuild, because the field
     * initializer runs in the Parcel constructor.
     */
    public String selectedShippingMethodCode = "";

    /**
     * Restores the shipping methods from a parcel
     *
     * @param in Parcel
     */
    public ShippingMethodInfoData(Parcel in) {
        // Only shippingMethods is restored, so paymentMethods and razorpayDetails are null
        // afterwards and selectedShippingMethodCode is "".
        shippingMethods = in.createTypedArrayList(ShippingMethod.CREATOR);
    }

    public static final Creator<ShippingMethodInfoData> CREATOR = new Creator<ShippingMethodInfoData>() {
        @Override
        public ShippingMethodInfoData createFromParcel(Parcel in) {
            return new ShippingMethodInfoData(in);
        }

        @Override
        public ShippingMethodInfoData[] newArray(int size) {
            return new ShippingMethodInfoData[size];
        }
    };

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public RazorpayDetails getRazorpayDetails() {
        return razorpayDetails;
    }

    public String getSelectedShippingMethodCode() {
        // Maps null to "" so callers can compare the result against a method code without a null
        // check.
        return selectedShippingMethodCode == null ? "" : selectedShippingMethodCode;
    }

    public List<ShippingMethod> getShippingMethods() {
        return shippingMethods;
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setRazorpayDetails(RazorpayDetails razorpayDetails) {
        this.razorpayDetails = razorpayDetails;
    }

    public void setSelectedShippingMethodCode(String selectedShippingMethodCode) {
        this.selectedShippingMethodCode = selectedShippingMethodCode;
    }

    public void setShippingMethods(List<ShippingMethod> shippingMethods) {
        this.shippingMethods = shippingMethods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the shipping method list, which must stay in step with the single read in
        // the Parcel constructor.
        dest.writeTypedList(shippingMethods);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // Uses the platform's line separator, so the output has one field per line.
        String NEW_LINE = System.getProperty("line.separator");

        result.append(ShippingMethodInfoData.class.getName());
        result.append(" Object {");
        result.append(NEW_LINE);

        //determine fields declared in this class only (no fields of superclass)
        Field[] fields = ShippingMethodInfoData.class.getDeclaredFields();

        //print field names paired with their values
        for (Field field : fields) {
            // getDeclaredFields returns its fields in no particular order, and it includes the
            // static CREATOR, so the printed order may vary and CREATOR appears too.
            result.append("  ");
            try {
                result.append(field.getName());
                result.append(": ");
                // append(Object) goes through String.valueOf, so a null field prints as "null" and
                // a list prints through its own toString.
                result.append(field.get(this));
            } catch (IllegalAccessException ex) {
                // When reading fails, the name and ": " are already appended, so that line is left
                // without a value and the loop goes on to the next field.
                ex.printStackTrace();
            }
            result.append(NEW_LINE);
        }
        result.append("}");

        return result.toString();
    }
}
