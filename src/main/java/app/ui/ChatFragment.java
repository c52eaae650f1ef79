package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.binding.FragmentChatBinding;
import app.ui2.ChatFileAdapter;
import chat.db.WaToolsOpenHelper;

/**
 * The chat tab: sends a message (with an optional signature) or attachments to a number on
 * WhatsApp without saving the contact. Attachments are picked in SendFileActivity, templates in
 * HomeMenuOpenActivity (isFrom 8, request 200).
 */
public class ChatFragment extends Fragment {
    /** The attachments to send, shared with SendFileActivity and its rows. */
    public static ArrayList<Uri> selectedUris = new ArrayList<>();

    public FragmentChatBinding binding;
    /** The numbers written to (STORED_CHAT_HISTORY). */
    public WaToolsOpenHelper historyDb;
    /** The saved signature (default preferences, ADD_SIGNATURE); empty until one is saved. */
    public String signature;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChatBinding.inflate(inflater, container);
        historyDb = new WaToolsOpenHelper(getContext());
        signature = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("ADD_SIGNATURE", "");
        if (TextUtils.isEmpty(signature)) {
            binding.signatureCheckBox.setVisibility(View.GONE);
        } else {
            binding.signatureTextView.setText(signature);
            binding.signatureCheckBox.setChecked(true);
        }
        binding.signatureTextView.setOnClickListener(v -> showSignatureDialog());
        binding.attachmentsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.templateButton.setOnClickListener(new PickTemplateClickListener(this));
        binding.attachButton.setOnClickListener(new AdGatedClickListener(this));
        binding.sendButton.setOnClickListener(new SendWhatsAppClickListener(this));
        return binding.root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from SendFileActivity, which changed selectedUris.
        refreshAttachments();
    }

    /** Shows the attachments of selectedUris, or hides the strip when there are none. */
    public void refreshAttachments() {
        binding.attachmentsRecyclerView.setAdapter(new ChatFileAdapter(getContext(), selectedUris));
        binding.attachmentsRecyclerView.setVisibility(selectedUris.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The template picked in HomeMenuOpenActivity (isFrom 8).
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            binding.messageEditText.setText(data.getStringExtra("result"));
        }
    }

    private void showSignatureDialog() {
        EditText input = new EditText(getContext());
        input.setText(signature);
        new AlertDialog.Builder(getContext())
                .setTitle("Signature")
                .setView(input)
                .setPositiveButton("Save", new SignatureSaveListener(this, input))
                .setNegativeButton("Cancel", null)
                .show();
    }
}
