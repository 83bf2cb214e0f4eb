/*
 * Reads one image variant's source URL, width and height from JSON; a missing key or a non-integer
 * dimension throws JSONException.
 */
package com.dorvotia.common.model.facebook;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoData {
    public int width;
    public int height;
    public String url;
    public PhotoData(JSONObject photo) throws JSONException {
        url = photo.getString("source");
        width = photo.getInt("width");
        height = photo.getInt("height");
    }
}
