// Stand-in for androidx.emoji2:emoji2-views' EmojiEditText (not served here): an EditText that
// handles emoji through EmojiEditTextHelper from emoji2-views-helper.
package androidx.emoji2.widget;

import android.content.Context;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import androidx.annotation.Nullable;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

public class EmojiEditText extends EditText {

    private EmojiEditTextHelper helper;

    public EmojiEditText(Context context) {
        this(context, null);
    }

    public EmojiEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setKeyListener(super.getKeyListener());
    }

    @Override
    public void setKeyListener(@Nullable KeyListener keyListener) {
        super.setKeyListener(keyListener == null ? null : getHelper().getKeyListener(keyListener));
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        return connection == null ? null : getHelper().onCreateInputConnection(connection, outAttrs);
    }

    // Called by the EditText constructor, before the field is set. Emoji are left as they are
    // while EmojiCompat is not set up (false: it need not be).
    private EmojiEditTextHelper getHelper() {
        if (helper == null) helper = new EmojiEditTextHelper(this, false);
        return helper;
    }
}
