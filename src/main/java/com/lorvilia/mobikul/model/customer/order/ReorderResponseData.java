package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply of customer/reOrder
 */
public class ReorderResponseData extends BaseModel {
}
