/*
 * Holds a message that Gson maps from JSON, filling each public field from the key named in its
 * annotation. Serializable allows Java serialization of the whole object.
 */
package com.dorvotia.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DpMessage implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("updated_at")
    public String updated_at;
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("image")
    public String image;
    @SerializedName("button_title")
    public String button_title;
    @SerializedName("target")
    public String target;
    @SerializedName("button2_title")
    public String button2_title;
    @SerializedName("target2")
    public String target2;
    @SerializedName("experiment_id")
    public String experiment_id;
}
