// Stand-in for the Giphy SDK's GPHMediaView (com.giphy.sdk:ui, not served here): a plain
// ImageView; the app only finds it in its chat message layouts.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import androidx.annotation.Nullable;

public class GPHMediaView extends ImageView {

    public GPHMediaView(Context context) {
        super(context);
    }

    public GPHMediaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
