/*
 * Lets the user pick one of their Facebook albums, then opens a photo picker dialog for it.
 * onCreate binds the views and calls getUserAlbums. If there is no valid token, getUserAlbums
 * starts a Facebook login and onActivityResult repeats the fetch once login succeeds. Otherwise it
 * sends a Graph request for the user's albums. Parsed albums fill mFacebookAlbum, which backs the
 * list adapter, and each row sends its own Graph request for its cover picture URL and loads that
 * URL with Glide. Tapping a row opens FragmentFacebookPhotoSelect with that album's id.
 */
package com.dorvotia.common.feature_select_facebook_photo;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.dorvotia.common.R;
import com.dorvotia.common.third_party_service.RollbarExceptionExtraInfoKey;
import com.dorvotia.common.third_party_service.RollbarHelper;
import com.dorvotia.common.views.LoadingCrossFadeView;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFacebookAlbumSelect extends Activity {

    private LoadingCrossFadeView lv_loading;
    private ListView lv_album;
    private TextView tv_no_album_found;
    /**
     * Backing list for the adapter and for click lookups by position, so list positions and
     * indices here must stay in step; it is only filled by parseUserAlbums.
     */
    private ArrayList<FacebookAlbum> mFacebookAlbum = new ArrayList<ActivityFacebookAlbumSelect.FacebookAlbum>();

    private ListViewAdapter mListViewAdapter;
    private TextView tv_title;
    private CallbackManager mCallbackManager;

    private Typeface ralewayRegular;
    /**
     * Cover ids whose picture request is still in flight; an id is added after the request is sent
     * and removed when its callback runs, so rebinding rows does not send duplicate requests for
     * the same cover.
     */
    private Set<String> mLoadingSet = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_facebook_album_select);

        ralewayRegular = ResourcesCompat.getFont(this, R.font.poppins_regular);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setTypeface(ralewayRegular);
        tv_no_album_found = (TextView) findViewById(R.id.tv_no_album_found);
        lv_album = (ListView) findViewById(R.id.lv_album);
        lv_loading = (LoadingCrossFadeView) findViewById(R.id.lv_loading);

        getUserAlbums();
    }

    /**
     * Runs the album fetch, or starts a login instead when the token is unusable; the login result
     * comes back through onActivityResult, which calls this method again on success.
     */
    private void getUserAlbums() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // On this branch the loading view stays visible and no request is made; the callback
        // manager created here is the one onActivityResult consults.
        if (accessToken == null || accessToken.isExpired()) {
			mCallbackManager = CallbackManager.Factory.create();
			LoginManager.getInstance().logInWithReadPermissions(this,
                Collections.singletonList(
                        "public_profile"));
            return;
        }

        // The requested fields match what FacebookAlbum reads (id, name, count, cover_photo), so
        // dropping one here makes its constructor throw JSONException.
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,count,cover_photo");
        new GraphRequest(
                accessToken,
                "/" + accessToken.getUserId() + "/albums",
                parameters,
                HttpMethod.GET,
                response -> {
                    // Every failure path shows the "no album" text. The loading view is hidden
                    // once the response arrives.
                    lv_loading.setVisibility(View.GONE);
                    if (response.getError() != null) {
                        tv_no_album_found.setVisibility(View.VISIBLE);
                        return;
                    }
                    try {
                        JSONObject responseJson = response.getJSONObject();
                        // Both a missing "data" key and an empty array count as having no albums;
                        // the JSONException branch below also covers a malformed album entry
                        // thrown from parseUserAlbums.
                        if (responseJson == null
                                || !responseJson.has("data")) {
                            tv_no_album_found.setVisibility(View.VISIBLE);
                            return;
                        } else if (responseJson.getJSONArray("data").length() <= 0) {
                            tv_no_album_found.setVisibility(View.VISIBLE);
                            return;
                        }
                        parseUserAlbums(responseJson);
                    } catch (JSONException e) {
                        Map<RollbarExceptionExtraInfoKey, Object> errorInfo = new HashMap<>();
                        errorInfo.put(RollbarExceptionExtraInfoKey.TYPE, "parse user Facebook album failed");
                        RollbarHelper.INSTANCE.logError(e, errorInfo);

                        tv_no_album_found.setVisibility(View.VISIBLE);
                    }
                }
        ).executeAsync();
    }

    /**
     * Keeps only albums whose photo count is above zero, so list positions refer to the filtered
     * list, not the response order; for example, counts 5, 0, 3 give two rows for the first and
     * third albums.
     */
    private void parseUserAlbums(JSONObject responseJson) throws JSONException {
        JSONArray albumArray = responseJson.getJSONArray("data");
        int albumCount = albumArray.length();
        for (int i = 0; i < albumCount; i++) {
            JSONObject albumResponseJson = albumArray.getJSONObject(i);
            if (albumResponseJson.getInt("count") > 0) {
                FacebookAlbum facebookAlbum = new FacebookAlbum(albumResponseJson);
                mFacebookAlbum.add(facebookAlbum);
            }
        }

        // The resource argument is 0 because getView inflates its own row layout and never uses
        // the adapter's default one.
        mListViewAdapter = new ListViewAdapter(this, 0, mFacebookAlbum);
        lv_album.setAdapter(mListViewAdapter);
        lv_album.setOnItemClickListener(oicl);
        lv_loading.setVisibility(View.GONE);
    }

    /**
     * Passes the album id under the key "album_id", which FragmentFacebookPhotoSelect requires as
     * KEY_ALBUM_ID, or it throws when its activity is created.
     */
    private AdapterView.OnItemClickListener oicl = (arg0, view, position, id) -> {
        DialogFragment newFragment = new FragmentFacebookPhotoSelect();
        Bundle arguments = new Bundle();
        arguments.putString("album_id",
                mFacebookAlbum.get(position).id);
        newFragment.setArguments(arguments);
        newFragment.show(getFragmentManager(),
                "FragmentFacebookPhotoSelect");
    };

    /**
     * Holds the looked-up row views so a recycled row skips findViewById.
     */
    private static class ViewHolder {
        public ImageView iv_album_cover;
        public TextView tv_album_title;
    }

    private class ListViewAdapter extends ArrayAdapter<FacebookAlbum> {

        private LayoutInflater inflater;

        public ListViewAdapter(Context context, int resource,
                               List<FacebookAlbum> objects) {
            super(context, resource, objects);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows get the font set once; recycled rows already carry it together with their
            // holder.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_facebook_album,
                        parent, false);
                holder = new ViewHolder();
                holder.iv_album_cover = (ImageView) convertView
                        .findViewById(R.id.iv_album_cover);
                holder.tv_album_title = (TextView) convertView
                        .findViewById(R.id.tv_album_title);
                holder.tv_album_title.setTypeface(ralewayRegular);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

			FacebookAlbum item = getItem(position);
            holder.tv_album_title.setText(item.title);
            // Tags the image view with the cover id it should now show; the cover callback
            // compares against this tag so a row recycled for another album does not receive a
            // stale picture.
            holder.iv_album_cover.setTag(R.id.iv_album_cover, item.coverId);
			getAlbumCoverBitmap(item.coverId, holder.iv_album_cover);

            return convertView;
        }

        /**
         * Sends a Graph request for the cover photo's picture field and lets the callback load
         * that URL into the view with Glide; the return value is null on every path.
         */
        private Bitmap getAlbumCoverBitmap(final String albumCoverId,
                                           final ImageView album_cover) {
            if (albumCoverId == null) return null;
            // A request for this cover is already pending, so this bind starts no second one.
            if (mLoadingSet.contains(albumCoverId)) return null;

            // fetch the cover photo's picture url, then load it into the image view
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            Bundle parameters = new Bundle();
            parameters.putString("fields",
                    "id,created_time,picture");
            GraphRequest graphRequest = new GraphRequest(
                    accessToken,
                    "/" + albumCoverId,
                    parameters,
                    HttpMethod.GET,
                    response -> {

                        // Cleared before parsing so that a later bind can request this cover
                        // again, even when parsing fails.
                        mLoadingSet.remove(albumCoverId);

                        try {
                            JSONObject jsonObject = response.getJSONObject();
                            if (jsonObject != null) {
                                String url = jsonObject.getString("picture");
                                // The picture is loaded only while the activity is alive and the
                                // view is still tagged with this cover id.
                                if (!isFinishing()
                                        && albumCoverId.equals(album_cover.getTag(R.id.iv_album_cover))) {
                                    Glide.with(ActivityFacebookAlbumSelect.this)
                                            .asBitmap()
                                            .load(url)
                                            .into(album_cover);
                                }
                            }
                        } catch (JSONException e) {
                            Map<RollbarExceptionExtraInfoKey, Object> errorInfo = new HashMap<>();
                            errorInfo.put(RollbarExceptionExtraInfoKey.TYPE, "parse user Facebook album cover picture failed");
                            RollbarHelper.INSTANCE.logError(e, errorInfo);
                        }

                    }

            );
            graphRequest.executeAsync();
            // Added only after executeAsync; the callback runs later, so the remove above always
            // follows this add.
            mLoadingSet.add(albumCoverId);

            return null;
        }

    }

    /**
     * Built from one album entry of the Graph response; getString and getInt throw JSONException
     * when id, count or name is missing, whereas cover_photo is optional.
     */
    private static class FacebookAlbum {
        public String coverId;
        public String id;
        public int count;
        public String title;

        public FacebookAlbum(JSONObject jsonObject) throws JSONException {
            this.id = jsonObject.getString("id");

            if (jsonObject.has("cover_photo")) {
                this.coverId = jsonObject.getJSONObject("cover_photo").getString("id");
            } else {
                this.coverId = "";
            }

            this.count = jsonObject.getInt("count");
            this.title = jsonObject.getString("name");
        }

    }

    /**
     * Forwards the result to the callback manager and acts only when it handled the login: a
     * cancel closes the activity, a success fetches the albums with the new token.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (mCallbackManager.onActivityResult(requestCode, resultCode, data)) {
            if (resultCode == Activity.RESULT_CANCELED) {
                finish();
            } else if (resultCode == Activity.RESULT_OK) {
                getUserAlbums();
            }
        }
    }



}
