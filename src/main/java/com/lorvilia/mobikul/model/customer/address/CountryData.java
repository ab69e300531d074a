/*
 * Holds one country as Gson builds it from the address-form JSON, keyed by country_id, name and
 * states, and hands the parsed values back through plain getters and setters with no checks.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A country of the address forms, with its states
 */
public class CountryData {

    @SerializedName("country_id")
    public String countryId;
    @SerializedName("name")
    public String name;
    /**
     * Null when the reply has no states key, so code that loops over it must check first.
     */
    @SerializedName("states")
    public List<State> states;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<State> getStates() {
        return states;
    }

    public void setStates(List<State> states) {
        this.states = states;
    }
}
