/*
 * Keeps one invitee row: name, email, its position in a list, and flags for whether each entry
 * passed validation.
 */
package com.lorvilia.mobikul.model.product;

public class InviteeItem{
    public String email;
    public String name;
    public int position;
    /**
     * Both flags start true, so a newly created row is not shown as invalid until a check sets
     * them.
     */
    public boolean validEmail=true;
    public boolean validName=true;

    /**
     * Returns an empty string instead of null so callers can read the text without a null check;
     * getName does the same.
     */
    public String getEmail() {
        if(email == null){
            return "";
        }
        return email;
    }

    public String getName() {
        if(name == null){
            return "";
        }
        return name;
    }

    public int getPosition() {
        return position;
    }

    public boolean isValidEmail() {
        return validEmail;
    }

    public boolean isValidName() {
        return validName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setValidEmail(boolean validEmail) {
        this.validEmail = validEmail;
    }

    public void setValidName(boolean validName) {
        this.validName = validName;
    }
}
