package com.lorvilia.mobikulmp.model;

/** The "become a seller" form: the shop URL the customer asks for. */
public class BecomeSellerModel {

    public String shopUrl = "";
}
