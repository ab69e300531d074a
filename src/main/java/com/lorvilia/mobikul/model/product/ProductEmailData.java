/*
 * Collects an email, a name, a message and a list of invitees, and has no JSON annotations. The
 * getters turn a null string into "", so callers can use the text without null checks.
 */
package com.lorvilia.mobikul.model.product;

import java.util.ArrayList;

public class ProductEmailData {
    public String email, name, message;
    /**
     * Starts empty, but the setter accepts null, and after that the getter returns null.
     */
    public ArrayList<InviteeItem> inviteeItemsList = new ArrayList<>();


    public String getEmail() {
        return email == null ? "" : email;
    }

    public ArrayList<InviteeItem> getInviteeItemsList() {
        return inviteeItemsList;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInviteeItemsList(ArrayList<InviteeItem> inviteeItemsList) {
        this.inviteeItemsList = inviteeItemsList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }
}
