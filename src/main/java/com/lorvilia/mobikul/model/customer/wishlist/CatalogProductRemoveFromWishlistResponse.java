package com.lorvilia.mobikul.model.customer.wishlist;

import com.lorvilia.mobikul.model.BaseModel;

import h.h.f.a0.b;

/**
 * Result of removing a wishlist item; alreadyDeleted stays false until set.
 */
public class CatalogProductRemoveFromWishlistResponse extends BaseModel {

    @b("alreadyDeleted")
    public boolean alreadyDeleted;


    public boolean getAlreadyDeleted() {
        return alreadyDeleted;
    }

    public void setAlreadyDeleted(boolean alreadyDeleted) {
        this.alreadyDeleted = alreadyDeleted;
    }

}
