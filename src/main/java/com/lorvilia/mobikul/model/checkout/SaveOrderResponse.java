/*
 * Gson-mapped order-placement reply that adds order identifiers, a reorder flag and an email to
 * BaseModel, and can be parcelled. Only its own four fields go into the Parcel. The success,
 * message and cartCount fields inherited from BaseModel are neither written nor read, so after
 * unparcelling they hold their defaults: false, null and 0.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply of checkout/saveOrder: the placed order
 */
public class SaveOrderResponse extends BaseModel implements Parcelable {

    public static final Creator<SaveOrderResponse> CREATOR = new Creator<SaveOrderResponse>() {
        @Override
        public SaveOrderResponse createFromParcel(Parcel in) {
            return new SaveOrderResponse(in);
        }

        @Override
        public SaveOrderResponse[] newArray(int size) {
            return new SaveOrderResponse[size];
        }
    };

    @SerializedName("orderId")
    public String orderId;
    @SerializedName("incrementId")
    public String incrementId;
    @SerializedName("canReorder")
    public boolean canReorder;
    @SerializedName("email")
    public String email;

    public SaveOrderResponse() {
    }

    /**
     * Reads in write order: orderId, incrementId, the flag byte, then email.
     */
    protected SaveOrderResponse(Parcel in) {
        orderId = in.readString();
        incrementId = in.readString();
        // The boolean travels as a byte. writeToParcel writes 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        canReorder = in.readByte() != 0;
        email = in.readString();
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getIncrementId() {
        return incrementId;
    }

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }

    public boolean isCanReorder() {
        return canReorder;
    }

    public void setCanReorder(boolean canReorder) {
        this.canReorder = canReorder;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(incrementId);
        dest.writeByte((byte) (canReorder ? 1 : 0));
        dest.writeString(email);
    }
}
