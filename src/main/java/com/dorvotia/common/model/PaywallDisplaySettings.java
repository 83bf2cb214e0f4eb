/*
 * Adds a Gson-mapped experiment_id string to the fields inherited from ApiResponse.
 */
package com.dorvotia.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaywallDisplaySettings extends ApiResponse implements Serializable {
    @SerializedName("experiment_id")
    public String experimentId;
}
