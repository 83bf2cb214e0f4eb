/*
 * Dialog that shows the photos of one Facebook album as square thumbnails and returns the chosen
 * photo's URL to the hosting activity. The caller must pass the album id under KEY_ALBUM_ID, and
 * onActivityCreated uses it to start a Graph request for the album's photos. The response fills
 * mPhoto, which ImageAdapter reads directly for its count, items and Glide thumbnails. A tap picks
 * a suitably sized image URL through getBestUrl, sets it as the activity's RESULT_OK data under
 * KEY_FACEBOOK_PHOTO_URL, then finishes the activity 150 ms later.
 */
package com.dorvotia.common.feature_select_facebook_photo;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.dorvotia.common.R;
import com.dorvotia.common.model.facebook.Photo;
import com.dorvotia.common.model.facebook.PhotoData;
import com.dorvotia.common.views.LoadingCrossFadeView;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentFacebookPhotoSelect extends DialogFragment {

    public static final String KEY_ALBUM_ID = "album_id";
    public static final String KEY_FACEBOOK_PHOTO_URL = "facebook_photo";

    private GridView gv_photo;
    private LoadingCrossFadeView lv_loading;
    private TextView tv_no_photo_found;
    private TextView tv_title;

    /**
     * Filled once by parsePhotoList; the adapter and the click listener both index into it by grid
     * position.
     */
    private ArrayList<Photo> mPhoto = new ArrayList<Photo>();

    public FragmentFacebookPhotoSelect() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_facebook_select_photo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        tv_title = (TextView)view.findViewById(R.id.tv_title);
        tv_title.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.poppins_regular));
        tv_no_photo_found = (TextView)view.findViewById(R.id.tv_no_photo_found);
        lv_loading = (LoadingCrossFadeView)view.findViewById(R.id.lv_loading);
        gv_photo = (GridView)view.findViewById(R.id.gv_photo);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The album id is mandatory; without it the fragment throws instead of showing an empty
        // grid.
        Bundle args = getArguments();
        if (args != null && args.containsKey(KEY_ALBUM_ID)) {
            getAlbumPhotos(args.getString(KEY_ALBUM_ID));
        } else {
            throw new RuntimeException("calling client did not include album id");
        }
    }

    private void getAlbumPhotos(final String albumId) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        Bundle parameters = new Bundle();
        // "images" supplies the sized variants that getBestUrl chooses from when a photo is
        // picked; the thumbnails load photo.url.
        parameters.putString("fields", "images,picture");
        GraphRequest graphRequest = new GraphRequest(
                token,
                "/" + albumId
                        + "/photos",
                parameters,
                HttpMethod.GET,
                response -> {

                    // The loading view is hidden as soon as any response arrives, before the error
                    // and null checks decide whether to show the "no photo" text.
                    lv_loading.setVisibility(View.GONE);

                    JSONObject albumResponseJson;
                    try {
                        if (response.getError() != null) {
                            tv_no_photo_found.setVisibility(View.VISIBLE);
                            return;
                        }
                        albumResponseJson = response
                                .getJSONObject();
                        if (albumResponseJson == null) {
                            tv_no_photo_found.setVisibility(View.VISIBLE);
                            return;
                        }
                        parsePhotoList(albumResponseJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        tv_no_photo_found.setVisibility(View.VISIBLE);
                    }
                }
        );
        graphRequest.executeAsync();
    }

    /**
     * Parses every entry before checking the activity; when the fragment has been detached by the
     * time the response arrives, the list is filled but no adapter is attached.
     */
    private void parsePhotoList(JSONObject albumResponseJson)
            throws JSONException {
        JSONArray photoArray = albumResponseJson.getJSONArray("data");

        int photoCount = photoArray.length();
        for (int i = 0; i < photoCount; i++) {
            JSONObject album_responseJson = photoArray.getJSONObject(i);
            Photo temp = new Photo(album_responseJson);
            mPhoto.add(temp);
        }

        if (getActivity() == null) {
            return;
        }
        ImageAdapter imageAdapter = new ImageAdapter(getActivity());
        gv_photo.setAdapter(imageAdapter);
        gv_photo.setOnItemClickListener(oicl);
    }

    /**
     * The delay lets the tap render on the tapped view before the activity closes, with the result
     * already set so the caller receives the URL.
     */
    private AdapterView.OnItemClickListener oicl = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> arg0, View view, int position,
                                long arg3) {
            Photo photo = mPhoto.get(position);
            Intent result = new Intent();
            result.putExtra(KEY_FACEBOOK_PHOTO_URL, getBestUrl(photo));
            getActivity().setResult(Activity.RESULT_OK, result);
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getActivity().finish();
                }
            }, 150);

        }
    };

    public class ImageAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        /**
         * A third of the screen width in pixels, used for both sides of each thumbnail; for
         * example, a 1080 px wide screen gives 360 x 360 cells.
         */
        private int itemWidth;

        public ImageAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            itemWidth = displayMetrics.widthPixels / 3;
        }

        @Override
        public int getCount() {
            return mPhoto.size();
        }

        @Override
        public Object getItem(int position) {
            return mPhoto.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View image = convertView;
            if (convertView == null) {
                // Size parameters are applied only to newly inflated cells; recycled cells keep
                // the ones they already have.
                image = inflater.inflate(R.layout.item_facebook_photo, parent, false);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, itemWidth);
                image.findViewById(R.id.iv_photo).setLayoutParams(layoutParams);
            }

            Photo photo = (Photo) getItem(position);
            ImageView imageView = (ImageView)image.findViewById(R.id.iv_photo);
            Glide.with(FragmentFacebookPhotoSelect.this.getActivity())
                    .load(photo.url)
                    .into(imageView);

            imageView.setTag(R.id.profile_image_tag, photo.url);

            return image;
        }

    };

    /**
     * Treats the longer side as the size: width for landscape, height for square or portrait. It
     * picks the smallest image whose longer side exceeds 640 and falls back to the largest when
     * none does. For example, 720x480, 1280x853 and 480x320 return the 720x480 URL; with only
     * 480x320 and 320x213 it returns the 480x320 URL.
     */
    private String getBestUrl(Photo photo) {
        int length = photo.urls.size();
        int bestWidth = Integer.MAX_VALUE;
        int bestHeight = Integer.MAX_VALUE;
        int maxWidth = Integer.MIN_VALUE;
        int maxHeight = Integer.MIN_VALUE;
        int bestIndex = -1;
        int maxIndex = -1;

        for (int i = 0; i < length; i++) {
            PhotoData item = photo.urls.get(i);

            // Landscape entries are compared on width against bestWidth and maxWidth, while the
            // others are compared on height against bestHeight and maxHeight.
            if (item.width > item.height) {
                if (item.width > 640 && item.width < bestWidth) {
                    bestWidth = item.width;
                    bestHeight = item.height;
                    bestIndex = i;
                }

                if (item.width > maxWidth) {
                    maxWidth = item.width;
                    maxHeight = item.height;
                    maxIndex = i;
                }
            } else {
                if (item.height > 640 && item.height < bestHeight) {
                    bestWidth = item.width;
                    bestHeight = item.height;
                    bestIndex = i;
                }

                if (item.height > maxHeight) {
                    maxWidth = item.width;
                    maxHeight = item.height;
                    maxIndex = i;
                }
            }
        }

        // bestIndex stays -1 only when no image has a longer side above 640, so the largest one is
        // used instead.
        if (bestIndex == -1) {
            return photo.urls.get(maxIndex).url;
        } else {
            return photo.urls.get(bestIndex).url;
        }
    }

}
