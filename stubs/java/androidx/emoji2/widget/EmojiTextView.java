// Stand-in for androidx.emoji2:emoji2-views' EmojiTextView (not served here): a TextView that
// shows emoji through EmojiTextViewHelper from emoji2-views-helper.
package androidx.emoji2.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public class EmojiTextView extends TextView {

    private EmojiTextViewHelper helper;

    public EmojiTextView(Context context) {
        this(context, null);
    }

    public EmojiTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getHelper().updateTransformationMethod();
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        super.setFilters(getHelper().getFilters(filters));
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        getHelper().setAllCaps(allCaps);
    }

    // Called by the TextView constructor, before the field is set. Emoji are left as they are
    // while EmojiCompat is not set up (false: it need not be).
    private EmojiTextViewHelper getHelper() {
        if (helper == null) helper = new EmojiTextViewHelper(this, false);
        return helper;
    }
}
