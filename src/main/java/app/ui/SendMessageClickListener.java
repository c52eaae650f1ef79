/*
 * Handles the send tap on the home screen. An empty phone field is rejected. Otherwise the code
 * plus number is stored in STORED_CHAT_HISTORY, then a WhatsApp chat opens with a fixed "Hi.."
 * greeting, or, if WhatsApp is absent, its store page opens. The history row is written before the
 * install check, so it is kept even when no chat opens. Afterwards the history list is rebuilt
 * from the repository.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.ui2.ChatHistoryAdapter;
import com.pelvavex.gbchattools.model.PhoneNumberItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

// OnClickListener that sends a WhatsApp message, saves the number to history, 
// and updates the chat history UI.
public final class SendMessageClickListener implements View.OnClickListener {
  public final HomeFragment fragment;

  @Override
  public final void onClick(View view) {
    HomeFragment homeFragment = this.fragment;
    if (homeFragment.binding.phoneNumberEditText.getText().toString().length() <= 0) {
      homeFragment.binding.phoneNumberEditText.setError("Enter Valid Number First");
      return;
    }
    // Example: code "1" and field "5550100" give "1 5550100"; the same string is saved to history
    // and put into the link.
    String numberWithCode =
        homeFragment.binding.countryCodePicker.getSelectedCountryCode()
            + " "
            + homeFragment.binding.phoneNumberEditText.getText().toString();
    SQLiteDatabase db = homeFragment.repository.getWritableDatabase();
    ContentValues contentValues = new ContentValues();
    contentValues.put("CHAT_NO", numberWithCode);
    // The time column gets a fixed text, not a value taken from the clock.
    contentValues.put("CHAT_TIME", "1 hr. ago");
    db.insert("STORED_CHAT_HISTORY", null, contentValues);

    boolean whatsAppInstalled;
    try {
      // getPackageInfo throws NameNotFoundException when the package is absent, and that is the
      // only way this check yields false.
      homeFragment.requireContext().getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
      whatsAppInstalled = true;
    } catch (PackageManager.NameNotFoundException ignored) {
      whatsAppInstalled = false;
    }

    if (whatsAppInstalled) {
      String sendUrl =
          "https://api.whatsapp.com/send?phone=" + numberWithCode;
      try {
        String urlBuilt = sendUrl + "&text=" + URLEncoder.encode("Hi..", "UTF-8");
        Intent intentWhatsApp = new Intent("android.intent.action.VIEW");
        // Pinning the package makes startActivity throw ActivityNotFoundException if WhatsApp
        // cannot handle the link, instead of showing a chooser.
        intentWhatsApp.setPackage("com.whatsapp");
        intentWhatsApp.setData(Uri.parse(urlBuilt));
        homeFragment.startActivity(intentWhatsApp);
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
        Toast.makeText(
                homeFragment.getContext(),
                "Error while encoding your text message",
                Toast.LENGTH_LONG)
            .show();
      } catch (ActivityNotFoundException e) {
        e.printStackTrace();
        Toast.makeText(homeFragment.getContext(), "Please install WhatsApp", Toast.LENGTH_LONG).show();
      }
    } else {
      Intent intentWAMarket =
          new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.whatsapp"));
      Toast.makeText(homeFragment.getContext(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
      homeFragment.startActivity(intentWAMarket);
    }

    // The history is fetched twice, once to test its size and once for the adapter; an empty
    // result leaves the current adapter in place.
    if (homeFragment.repository.getStoredChatHistory().size() > 0) {
      ArrayList<PhoneNumberItem> chatHistory = homeFragment.repository.getStoredChatHistory();
      ChatHistoryAdapter chatHistoryAdapter = new ChatHistoryAdapter(chatHistory);
      homeFragment.binding.historyRecyclerView.setAdapter(chatHistoryAdapter);
    }
  }

  public SendMessageClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }
}
