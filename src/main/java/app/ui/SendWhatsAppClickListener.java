/*
 * Rejects an empty phone field, records the code plus number in STORED_CHAT_HISTORY and sets
 * AppOpenManager.skipNextShow. With WhatsApp installed, the attachments in
 * ChatFragment.selectedUris are sent through a SEND or SEND_MULTIPLE intent addressed by jid. With
 * no attachments, a send link carrying the message and the optional signature opens instead. On
 * every path past the empty check, both text fields and the shared URI list are then cleared and
 * refreshAttachments is called.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pelvavex.gbchattools.utils.CustomAdsManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

// OnClickListener that stores the entered number in the chat history and sends the selected
// media or the typed message (plus the signature, if enabled) to it through WhatsApp.
public final class SendWhatsAppClickListener implements View.OnClickListener {
  public final ChatFragment owner;

  @Override
  public final void onClick(View view) {
    if (owner.binding.phoneNumberEditText.getText().toString().length() <= 0) {
      owner.binding.phoneNumberEditText.setError("Enter Valid Number First");
      return;
    }
    // Set on every send that passes the empty check, even when WhatsApp is missing and nothing is
    // launched.
    CustomAdsManager.AppOpenManager.skipNextShow = true;
    String numberWithCode =
        owner.binding.countryCodePicker.getSelectedCountryCode()
            + " "
            + owner.binding.phoneNumberEditText.getText().toString();
    SQLiteDatabase db = owner.historyDb.getWritableDatabase();
    ContentValues contentValues = new ContentValues();
    contentValues.put("CHAT_NO", numberWithCode);
    contentValues.put("CHAT_TIME", "1 hr. ago");
    db.insert("STORED_CHAT_HISTORY", null, contentValues);
    String messageText = owner.binding.messageEditText.getText().toString();

    boolean whatsAppInstalled;
    try {
      owner.getContext().getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
      whatsAppInstalled = true;
    } catch (PackageManager.NameNotFoundException ignored) {
      whatsAppInstalled = false;
    }

    if (whatsAppInstalled) {
      // selectedUris is static, so it is shared by every ChatFragment instance and is emptied at
      // the end of this method.
      ArrayList<Uri> uris = ChatFragment.selectedUris;
      if (uris.size() > 0) {
        Intent intent = new Intent();
        String number =
            owner.binding.countryCodePicker.getSelectedCountryCode()
                + " "
                + owner.binding.phoneNumberEditText.getText().toString();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // One URI goes as a single EXTRA_STREAM with SEND; two or more go as an ArrayList with
        // SEND_MULTIPLE.
        if (uris.size() > 1) {
          intent.setAction("android.intent.action.SEND_MULTIPLE");
          intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
        } else {
          intent.setAction("android.intent.action.SEND");
          intent.putExtra("android.intent.extra.STREAM", uris.get(0));
        }
        intent.setType("*/*");
        intent.setPackage("com.whatsapp");
        intent.putExtra("jid", number.replace("+", "").replace(" ", "") + "@s.whatsapp.net");
        // When no WhatsApp activity accepts the intent, the send is skipped with no toast.
        if (intent.resolveActivityInfo(owner.getContext().getPackageManager(), 0) != null) {
          try {
            owner.startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } else {
        String fullNumber =
            owner.binding.countryCodePicker.getSelectedCountryCode()
                + " "
                + owner.binding.phoneNumberEditText.getText().toString();
        boolean stillInstalled;
        try {
          owner.getContext().getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
          stillInstalled = true;
        } catch (PackageManager.NameNotFoundException ignored) {
          stillInstalled = false;
        }
        if (!stillInstalled) {
          Intent intentWAMarket =
              new Intent(
                  "android.intent.action.VIEW",
                  Uri.parse("market://details?id=com.whatsapp"));
          Toast.makeText(owner.getContext(), "WA not Installed", Toast.LENGTH_SHORT).show();
          owner.startActivity(intentWAMarket);
        } else {
          try {
            StringBuilder sb = new StringBuilder("https://api.whatsapp.com/send?phone=");
            sb.append(fullNumber);
            sb.append("&text=");
            // The signature follows the message on a new line only if the checkbox is ticked and
            // the signature is non-empty. For example, "Hello" with "Regards" encodes as
            // "Hello%0ARegards".
            sb.append(
                URLEncoder.encode(
                    messageText
                        + (owner.binding.signatureCheckBox.isChecked()
                                && !TextUtils.isEmpty(owner.signature)
                            ? "\n" + owner.signature
                            : ""),
                    "UTF-8"));
            String urlBuilt = sb.toString();
            Intent intentWhatsApp = new Intent("android.intent.action.VIEW");
            intentWhatsApp.setPackage("com.whatsapp");
            intentWhatsApp.setData(Uri.parse(urlBuilt));
            owner.startActivity(intentWhatsApp);
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(
                    owner.getContext(),
                    "Error while encoding your text message",
                    Toast.LENGTH_LONG)
                .show();
          } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(owner.getContext(), "Please install WhatsApp", Toast.LENGTH_LONG).show();
          }
        }
      }
    } else {
      // With WhatsApp absent, only a toast appears; the fields are still cleared below.
      Toast.makeText(owner.getContext(), "WA not Installed", Toast.LENGTH_SHORT).show();
    }

    // Clearing runs as soon as startActivity returns, so the typed message and attachments are
    // gone even if the user backs out of the chat.
    owner.binding.messageEditText.getText().clear();
    owner.binding.phoneNumberEditText.getText().clear();
    ChatFragment.selectedUris.clear();
    // Runs after the shared list is emptied, so it sees no attachments.
    owner.refreshAttachments();
  }

  public SendWhatsAppClickListener(ChatFragment owner) {
    this.owner = owner;
  }
}
