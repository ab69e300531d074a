/*
 * Gson model of a map response: a list of results under "results" and a status string under
 * "status". results stays null when the key is missing.
 */
package com.lorvilia.mobikul.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapResponse extends BaseModel {

    @SerializedName("results")
    public List<MapResult> results = null;
    @SerializedName("status")
    public String status;

    public List<MapResult> getResults() {
        return results;
    }

    public void setResults(List<MapResult> results) {
        this.results = results;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
