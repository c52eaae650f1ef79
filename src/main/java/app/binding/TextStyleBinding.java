/*
 * Stores the text-style page's views as passed, with no lookup. These are an input EditText, three
 * RadioButtons (rbFlip, rbStylish, rbTextRepeat), the tvOutput TextView, the copyButton and
 * sendTextTv LinearLayouts, and the RelativeLayout rlAdsLay.
 */
package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View references for fragment_text_style.
 */
public final class TextStyleBinding {
    public final RelativeLayout root;
    public final LinearLayout copyButton;
    public final EditText editText;
    /**
     * The binding does not group these three RadioButtons, so whether checking one clears the
     * others depends on the layout, not on this class.
     */
    public final RadioButton rbFlip;
    public final RadioButton rbStylish;
    public final RadioButton rbTextRepeat;
    public final RelativeLayout rlAdsLay;
    public final LinearLayout sendTextTv;
    public final TextView tvOutput;

    public TextStyleBinding(RelativeLayout root, LinearLayout copyButton, EditText editText,
            RadioButton rbFlip, RadioButton rbStylish, RadioButton rbTextRepeat,
            RelativeLayout rlAdsLay, LinearLayout sendTextTv, TextView tvOutput) {
        this.root = root;
        this.copyButton = copyButton;
        this.editText = editText;
        this.rbFlip = rbFlip;
        this.rbStylish = rbStylish;
        this.rbTextRepeat = rbTextRepeat;
        this.rlAdsLay = rlAdsLay;
        this.sendTextTv = sendTextTv;
        this.tvOutput = tvOutput;
    }
}
