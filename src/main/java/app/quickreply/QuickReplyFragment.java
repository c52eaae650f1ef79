/*
 * Dialog for creating or editing a quick reply, which holds a message, a phone number built from a
 * country code plus a typed number, and a contact name, stored as a row of the hashtagSaved table.
 * newInstance puts the save listener in a static field and any existing ChatMessage in the
 * arguments. onAttach keeps the host activity for the click handlers, onCreateView fills and wires
 * the form, and onStart caches the dialog that the save and cancel buttons dismiss. The country
 * and contact pickers report back through onActivityResult, and a contacts permission answer
 * through onRequestPermissionsResult.
 */
package app.quickreply;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.listeners.DeferredActionRunner;
import app.listeners.DismissDialogListener;
import app.ui.QuickReplyListFragment;
import chat.db.WaToolsOpenHelper;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import com.pelvavex.gbchattools.activities.CountryCodeSelectionActivity;
import com.pelvavex.gbchattools.model.ChatMessage;
import com.pelvavex.gbchattools.utils.CustomAdsManager;
import share.AppConfig;

public class QuickReplyFragment extends DialogFragment {

    /**
     * Set in onStart, not in onCreateDialog. The save and cancel handlers dismiss through it, so
     * they rely on onStart having run.
     */
    public Dialog dialog;
    public EditText countryText;
    public LinearLayout countrySelector;
    public EditText phoneText;
    public EditText nameText;
    /**
     * Host set in onAttach. It is cast to AppCompatActivity for the interstitial calls, so the
     * host must be one.
     */
    public Activity activity;
    /**
     * Static, so every instance shares the listener from the latest newInstance call. It is not
     * stored in the arguments, so it does not come back with them.
     */
    public static QuickReplyListener saveListener;
    public final String[] contactPermissions = {"android.permission.READ_CONTACTS"};
    /**
     * True only when the argument carried both a phone number and a message; save then updates
     * that row by id instead of inserting a new one.
     */
    public boolean isEditing = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A transparent window background means only the inflated layout's own drawing shows.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.box_save_frag, container, false);
        phoneText = view.findViewById(R.id.hashTagEditText);
        nameText = view.findViewById(R.id.contactnameEditText);
        countrySelector = view.findViewById(R.id.llCountry);
        EditText messageText = view.findViewById(R.id.messageEditText);
        View pickContacts = view.findViewById(R.id.pick_contact_image_view);

        pickContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without READ_CONTACTS the request goes out under code 725, and
                // onRequestPermissionsResult opens the picker once it is granted. With the
                // permission, the contacts picker starts at once under 1345 and is handled in
                // onActivityResult.
                if (ContextCompat.checkSelfPermission(getContext(), contactPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(contactPermissions, 725);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 1345);
                }
            }
        });
        messageText.requestFocus();
        countryText = view.findViewById(R.id.country_code_text_view);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Last code chosen through the country picker, saved in onActivityResult; "+91" is used
        // until one has been chosen.
        String countryCode = prefs.getString("COUNTRY_CODE", "+91");
        countryText.setText(countryCode);
        Bundle arguments = getArguments();
        ChatMessage quickReply = arguments.getParcelable("QUICK_REPLY");
        // A reply lacking a phone number or a message is treated as new and replaced by an empty
        // ChatMessage, so any id it carried is dropped.
        if (quickReply == null || quickReply.getPhoneNumber() == null || quickReply.getMessage() == null) {
            quickReply = new ChatMessage();
        } else {
            isEditing = true;
            // Removes the country code currently in countryText from the stored number: stored
            // "+441234" with "+44" in countryText leaves "1234", which save later joins back.
            phoneText.setText(quickReply.getPhoneNumber().replace(countryText.getText().toString(), ""));
            messageText.setText(quickReply.getMessage());
            nameText.setText(quickReply.getContactName());
        }

        // Both the country row and the code text open CountryCodeSelectionActivity under request
        // 111 once the interstitial calls back; the chosen code arrives in onActivityResult.
        countrySelector.setOnClickListener(new CountryPickerClickListener(this));
        countryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAdsManager.AdLoader.showIconInterstitial((AppCompatActivity) activity, () -> {
                    String action = "4";
                    Intent intent = new Intent(activity, CountryCodeSelectionActivity.class);
                    intent.putExtra("action", action);
                    startActivityForResult(intent, 111);
                });
            }
        });
        // Effectively final copy for the click handler; when editing it still carries the id that
        // the update matches on.
        ChatMessage savedReply = quickReply;
        view.findViewById(R.id.save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    WaToolsOpenHelper dbHelper = new WaToolsOpenHelper(activity);
                    String message = messageText.getText().toString();
                    if (TextUtils.isEmpty(message)) {
                        Toast.makeText(activity, "Message is Empty", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "Saved!", Toast.LENGTH_SHORT).show();
                        // Country code and number are joined exactly as typed: "+44" and "1234"
                        // give "+441234".
                        String phone = countryText.getText().toString() + phoneText.getText().toString();
                        savedReply.setPhoneNumber(phone);
                        savedReply.setMessage(messageText.getText().toString());
                        savedReply.setContactName(nameText.getText().toString());

                        // Both branches write the same three columns; an edit changes the row
                        // whose id equals savedReply.getId().
                        if(!isEditing) {
                            SQLiteDatabase db = dbHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("message", savedReply.getMessage());
                            values.put("phone_number", savedReply.getPhoneNumber());
                            values.put("name", savedReply.getContactName());
                            db.insert("hashtagSaved", null, values);
                            db.close();
                        } else{
                            SQLiteDatabase db = dbHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("message", savedReply.getMessage());
                            values.put("phone_number", savedReply.getPhoneNumber());
                            values.put("name", savedReply.getContactName());
                            db.update("hashtagSaved", values,"id = ?", new String[]{String.valueOf(savedReply.getId())});
                            db.close();
                        }

                        // saveListener is static and must have been set by newInstance, otherwise
                        // this throws.
                        saveListener.onSaved(savedReply);
                        dialog.dismiss();
                        if(AppConfig.mode != 2){
                            QuickReplyListFragment.refreshList();
                        }


                    }

            }
        });

        view.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return view;
    }

    @Override
    @SuppressLint("Range")
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, as when a picker returns nothing, leaves every field unchanged for both
        // request codes.
        if (data == null) {
            return;
        }
        if (requestCode == 111) {

            // Saving the picked code makes it the value onCreateView puts into countryText next
            // time; commit writes it synchronously.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            editor.putString("COUNTRY_CODE", data.getStringExtra("code"));
            editor.commit();
            countryText.setText(data.getStringExtra("code"));
        } else if (requestCode == 1345) {

            Uri contactData = data.getData();
            // The picked contact URI gives the contact's _ID and HAS_PHONE_NUMBER. Only when that
            // flag is "1" are the phone rows with that CONTACT_ID queried, and the first row
            // supplies the number and the name.
            Cursor cursor = getActivity().managedQuery(contactData, null, null, null, null);
            if (cursor.moveToFirst()) {

                String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                if (hasPhone.equalsIgnoreCase("1")) {
                    Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                    phones.moveToFirst();
                    String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    phones.close();
                    if (!TextUtils.isEmpty(number)) {
                        // The number loses the current country code, as in editing, and only
                        // non-empty values overwrite the fields.
                        phoneText.setText(number.replace(countryText.getText().toString(), ""));
                    }
                    if (!TextUtils.isEmpty(name)) {
                        nameText.setText(name);
                    }
                }

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window sizing is done here because the dialog's window exists by onStart: full width,
        // with the height wrapping the content.
        dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 725, the one made for contactPermissions, is handled here; a grant opens
        // the picker under 1345, like the direct path in onCreateView.
        if (requestCode == 725) {
            if (permissions[0].equals(Manifest.permission.READ_CONTACTS)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 1345);
                } else {
                    // On denial a non-cancelable alert forces a choice. Retry checks the
                    // permission again and either asks for it or opens the picker.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                    alertDialogBuilder.setMessage("The app needs these permissions to work, Exit?");
                    alertDialogBuilder.setTitle("Permission Denied");
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (ContextCompat.checkSelfPermission(getContext(), contactPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(contactPermissions, 725);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                                startActivityForResult(intent, 1345);
                            }
                        }
                    });
                    alertDialogBuilder.setNegativeButton("Exit App", new DismissDialogListener());
                    alertDialogBuilder.create().show();
                }
            }
        }
    }

    public static QuickReplyFragment newInstance(QuickReplyListener listener, ChatMessage chatMessage) {
        Bundle args = new Bundle();
        saveListener = listener;
        // A null chatMessage is accepted; onCreateView then starts a new reply.
        args.putParcelable("QUICK_REPLY", chatMessage);
        QuickReplyFragment fragment = new QuickReplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails unless the context is an Activity.
        activity = (Activity) context;
    }

    /**
     * The country row: after the ad gate (DeferredActionRunner 1) the country list opens for
     * request 111.
     */
    public static final class CountryPickerClickListener implements View.OnClickListener {
        public final QuickReplyFragment fragment;

        public CountryPickerClickListener(QuickReplyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            CustomAdsManager.AdLoader.showIconInterstitial((AppCompatActivity) fragment.activity, new DeferredActionRunner(1, this));
        }
    }

    /**
     * Told of each saved quick reply, new or edited (the one listener type of the dialog's openers).
     */
    public interface QuickReplyListener {
        void onSaved(ChatMessage chatMessage);
    }
}
