/*
 * Inflates fragment_chat and looks up its ten views by id in one pass, handing them to the
 * constructor, which stores them as final fields. Callers use inflate() and then read the fields.
 * The constructor itself does no lookup, so building a binding directly needs views found
 * elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.savestatus.downloadstatus.videosaver.directchat.R;

/**
 * View references for fragment_chat, the chat tab: number with country code, message, signature,
 * attachments and the buttons.
 */
public final class FragmentChatBinding {
    public final LinearLayout root;
    public final CountryCodePicker countryCodePicker;
    public final EditText phoneNumberEditText;
    public final EditText messageEditText;
    public final TextView templateButton;
    public final TextView attachButton;
    public final RecyclerView attachmentsRecyclerView;
    public final CheckBox signatureCheckBox;
    public final TextView signatureTextView;
    public final TextView sendButton;

    public FragmentChatBinding(LinearLayout root, CountryCodePicker countryCodePicker,
            EditText phoneNumberEditText, EditText messageEditText, TextView templateButton,
            TextView attachButton, RecyclerView attachmentsRecyclerView, CheckBox signatureCheckBox,
            TextView signatureTextView, TextView sendButton) {
        this.root = root;
        this.countryCodePicker = countryCodePicker;
        this.phoneNumberEditText = phoneNumberEditText;
        this.messageEditText = messageEditText;
        this.templateButton = templateButton;
        this.attachButton = attachButton;
        this.attachmentsRecyclerView = attachmentsRecyclerView;
        this.signatureCheckBox = signatureCheckBox;
        this.signatureTextView = signatureTextView;
        this.sendButton = sendButton;
    }

    /**
     * Passes attachToRoot false, so the caller (for example a fragment's onCreateView) attaches
     * the returned root. The cast means fragment_chat's top view must be a LinearLayout, or this
     * throws ClassCastException.
     */
    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        // Each findViewById result is cast to the matching constructor parameter type, so a view
        // of the wrong class under an id fails here. An id missing from the layout gives null,
        // which is stored unchecked.
        return new FragmentChatBinding((LinearLayout) root, root.findViewById(R.id.countryCodePicker),
                root.findViewById(R.id.phoneNumberEditText), root.findViewById(R.id.messageEditText),
                root.findViewById(R.id.templateButton), root.findViewById(R.id.attachButton),
                root.findViewById(R.id.attachmentsRecyclerView), root.findViewById(R.id.signatureCheckBox),
                root.findViewById(R.id.signatureTextView), root.findViewById(R.id.sendButton));
    }
}
