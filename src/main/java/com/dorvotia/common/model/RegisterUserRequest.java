/*
 * Request body that Gson serializes, wrapping a device token inside a nested device object.
 */
package com.dorvotia.common.model;

import com.google.gson.annotations.SerializedName;

public class RegisterUserRequest {
    @SerializedName("device")
    public Device device;

    public RegisterUserRequest(String deviceToken) {
        this.device = new Device();
        this.device.token = deviceToken;
    }

    static class Device {
        @SerializedName("device_type")
        public final String deviceType = "android";
        @SerializedName("token")
        public String token;
    }
}
