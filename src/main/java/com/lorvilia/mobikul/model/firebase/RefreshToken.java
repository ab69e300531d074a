package com.lorvilia.mobikul.model.firebase;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply of extra/registerDevice
 */
public class RefreshToken extends BaseModel {
}
