/*
 * Parses a photo JSON object into its picture URL plus one PhotoData for each element of the
 * images array.
 */
package com.dorvotia.common.model.facebook;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Photo {
    public String url;
    public ArrayList<PhotoData> urls;

    public Photo(JSONObject photo) throws JSONException {
        url = photo.getString("picture");
        urls = new ArrayList<>();
        // The local array shadows the field of the same name, so additions go through this.urls.
        JSONArray urls = photo.getJSONArray("images");
        for (int i=0, len = urls.length();i<len;i++) {
            JSONObject object = urls.getJSONObject(i);
            this.urls.add(new PhotoData(object));
        }
    }
}
