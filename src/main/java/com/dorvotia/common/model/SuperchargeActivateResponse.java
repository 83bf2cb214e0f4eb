/*
 * Response holding a nested supercharge object whose expire_at value Gson reads into timestamp.
 * Both levels extend ApiResponse.
 */
package com.dorvotia.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SuperchargeActivateResponse extends ApiResponse implements Serializable {
    @SerializedName("supercharge")
    public SuperchargeWrapper wrapper;

    public static class SuperchargeWrapper extends ApiResponse implements Serializable {
        @SerializedName("expire_at")
        public String timestamp;
    }
}
