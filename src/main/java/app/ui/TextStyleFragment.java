package app.ui;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.binding.ContainerNativeItemBinding;
import app.binding.ViewBindings;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

import java.util.HashMap;

import app.binding.TextStyleBinding;

/**
 * Converts typed text into circled or flipped glyphs, or repeats it, and shows the result in
 * tvOutput.
 */
public class TextStyleFragment extends Fragment {

    public TextStyleBinding binding;

    /**
     * There are 61 keys: 1-9, A-Z and a-z, with no '0'. Index i here pairs with index i of each
     * glyph string.
     */
    public final String alphabet = "123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"; // Original character set for mapping

    // Glyphs for 'Stylish Text'
    public final String circledGlyphs = "\u2460\u2461\u2462\u2463\u2464\u2465\u2466\u2467\u2468\u24b6\u24b7\u24b8\u24b9\u24ba\u24bb\u24bc\u24bd\u24be\u24bf\u24c0\u24c1\u24c2\u24c3\u24c4\u24c5\u24c6\u24c7\u24c8\u24c9\u24ca\u24cb\u24cc\u24cd\u24ce\u24cf\u24d0\u24d1\u24d2\u24d3\u24d4\u24d5\u24d6\u24d7\u24d8\u24d9\u24da\u24db\u24dc\u24dd\u24de\u24df\u24e0\u24e1\u24e2\u24e3\u24e4\u24e5\u24e6\u24e7\u24e8\u24e9";

    // Glyphs for 'Upside-Down Text'
    public final String flippedGlyphs = "\u0196\u1105\u0190\u3123\u03db9\u312586\u2200q\u0186p\u018e\u2132\u05e4HI\u017f\u029e\u02e5WNO\u0500Q\u0279S\u2534\u2229\u039bMX\u2144Z\u0250q\u0254p\u01dd\u025f\u0183\u0265\u1d09\u027e\u029el\u026fuodb\u0279s\u0287n\u028c\u028dx\u028ez";

    /**
     * Both maps are filled in onCreateView and are empty before the view exists.
     */
    public final HashMap<Character, Character> flippedMap = new HashMap<>();
    public final HashMap<Character, Character> circledMap = new HashMap<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the layout's root to be a RelativeLayout, otherwise
        // ClassCastException.
        View root = inflater.inflate(R.layout.fragment_text_style, container, false);
        RelativeLayout rootLayout = (RelativeLayout) root;
        // Each required view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.container_native_item;
        View nativeContainer = ViewBindings.findChildViewById(root, R.id.container_native_item);
        if (nativeContainer != null) {
            ContainerNativeItemBinding.bind(nativeContainer);
            missingId = R.id.copy_button;
            LinearLayout copyButton = (LinearLayout) ViewBindings.findChildViewById(root, R.id.copy_button);
            if (copyButton != null) {
                missingId = R.id.edit_text;
                EditText editText = (EditText) ViewBindings.findChildViewById(root, R.id.edit_text);
                if (editText != null) {
                    missingId = R.id.llButton;
                    // Some views are only checked for presence and are not kept in the binding.
                    // The layout must still contain them.
                    if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.llButton) != null) {
                        missingId = R.id.ll_phone_number_entry_layout;
                        if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.ll_phone_number_entry_layout) != null) {
                            missingId = R.id.progressBar;
                            if ((ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBar) != null) {
                                missingId = R.id.rbFlip;
                                RadioButton rbFlip = (RadioButton) ViewBindings.findChildViewById(root, R.id.rbFlip);
                                if (rbFlip != null) {
                                    missingId = R.id.rbStylish;
                                    RadioButton rbStylish = (RadioButton) ViewBindings.findChildViewById(root, R.id.rbStylish);
                                    if (rbStylish != null) {
                                        missingId = R.id.rbTextRepeat;
                                        RadioButton rbTextRepeat = (RadioButton) ViewBindings.findChildViewById(root, R.id.rbTextRepeat);
                                        if (rbTextRepeat != null) {
                                            missingId = R.id.rgStyle;
                                            if ((RadioGroup) ViewBindings.findChildViewById(root, R.id.rgStyle) != null) {
                                                missingId = R.id.rl_ads_lay;
                                                RelativeLayout rlAdsLay = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rl_ads_lay);
                                                if (rlAdsLay != null) {
                                                    missingId = R.id.rlOutput;
                                                    if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.rlOutput) != null) {
                                                        missingId = R.id.rlTop;
                                                        if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.rlTop) != null) {
                                                            missingId = R.id.send_text_tv;
                                                            LinearLayout sendTextTv = (LinearLayout) ViewBindings.findChildViewById(root,
                                                                    R.id.send_text_tv);
                                                            if (sendTextTv != null) {
                                                                missingId = R.id.textview_area;
                                                                if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.textview_area)
                                                                        != null) {
                                                                    missingId = R.id.tvOutput;
                                                                    TextView tvOutput = (TextView) ViewBindings.findChildViewById(root,
                                                                            R.id.tvOutput);
                                                                    if (tvOutput != null) {
                                                                        missingId = R.id.tvTextOutput;
                                                                        if ((TextView) ViewBindings.findChildViewById(root, R.id.tvTextOutput)
                                                                                != null) {
                                                                            // The binding must be assigned before the listeners
                                                                            // below are attached, since they are handed this
                                                                            // fragment.
                                                                            binding = new TextStyleBinding(rootLayout,
                                                                                    copyButton, editText, rbFlip,
                                                                                    rbStylish, rbTextRepeat, rlAdsLay,
                                                                                    sendTextTv, tvOutput);
                                                                            // Lets tvOutput scroll its own content, since
                                                                            // repeated text can grow well past the view's
                                                                            // height.
                                                                            binding.tvOutput.setMovementMethod(new ScrollingMovementMethod());
                                                                            // Each glyph string must be at least 61 chars long,
                                                                            // or charAt throws here. Each glyph must be a single
                                                                            // UTF-16 char. put overwrites, so recreating the
                                                                            // view leaves each map at 61 entries.
                                                                            for (int i = 0; i < alphabet.length(); i++) {
                                                                                flippedMap.put(alphabet.charAt(i), flippedGlyphs.charAt(i));
                                                                                circledMap.put(alphabet.charAt(i), circledGlyphs.charAt(i));
                                                                            }

                                                                            // Each radio button and action button gets its own
                                                                            // listener, each holding this fragment.
                                                                            binding.rbStylish.setOnCheckedChangeListener(new FancyTextCheckListener(this));
                                                                            binding.rbFlip.setOnCheckedChangeListener(new AltFancyTextCheckListener(this));
                                                                            binding.rbTextRepeat.setOnCheckedChangeListener(new RepeatDialogCheckListener(this));
                                                                            binding.copyButton.setOnClickListener(new CopyTextClickListener(this));
                                                                            binding.sendTextTv.setOnClickListener(new ShareClickListener(this));
                                                                            // binding.root is the same view as root.
                                                                            return binding.root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a check failed. missingId then names the first missing view, since
        // each check sets it before looking.
        String resourceName = root.getResources().getResourceName(missingId);
        // Fails inflation at once with the resource name, rather than handing back a view with
        // missing parts.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Depends on binding being set in onCreateView. The cast needs the host to be an
        // AppCompatActivity.
        CustomAdsManager.loadNativeAd(binding.rlAdsLay, activity, false);
    }
}
