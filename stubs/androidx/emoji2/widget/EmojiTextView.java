/*
 * Stand-in for emoji2-views' EmojiTextView (androidx.emoji2:emoji2-views, not served here): a TextView that hands
 * emoji handling on to emoji2-views-helper's EmojiTextViewHelper.
 */
package androidx.emoji2.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public class EmojiTextView extends TextView {
    private EmojiTextViewHelper helper;

    public EmojiTextView(Context context) {
        this(context, null);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper().updateTransformationMethod();
    }

    private EmojiTextViewHelper helper() {
        // TextView's constructor calls setFilters/setAllCaps before this class's fields are set; false: when
        // EmojiCompat is not configured (no emoji font here), text is shown as it is
        if (helper == null) helper = new EmojiTextViewHelper(this, false);
        return helper;
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        super.setFilters(helper().getFilters(filters));
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        helper().setAllCaps(allCaps);
    }
}
