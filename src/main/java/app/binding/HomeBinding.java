/*
 * Plain holder of the home page's views. The constructor stores fourteen references in parameter
 * order and finds nothing itself, so the caller looks them up in the inflated fragment_home.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

/**
 * Holds the views of fragment_home: the direct-chat entry (country code, number, send icon), the
 * nine tool tiles and the chat history list.
 */
public final class HomeBinding {
  public final RelativeLayout root;

  /**
   * Read together with phoneNumberEditText: the picker holds the country code and the EditText
   * holds the rest of the number.
   */
  public final CountryCodePicker countryCodePicker;

  public final EditText phoneNumberEditText;

  public final ImageView imgPhone;

  /**
   * The nine tile rows, llCreateStatus through llWpWeb, are all plain LinearLayouts. Each has its
   * own field rather than a list, so adding a tile needs a new field and a new constructor
   * parameter.
   */
  public final LinearLayout llCreateStatus;

  public final LinearLayout llDownloaded;

  public final LinearLayout llMessageTemplate;

  public final LinearLayout llQuickReply;

  public final LinearLayout llRecoverMessage;

  public final LinearLayout llSplitLong;

  public final LinearLayout llStatusForWu;

  public final LinearLayout llTextEdit;

  public final LinearLayout llWpWeb;

  /**
   * The caller sets this list's adapter and layout manager; this class sets neither.
   */
  public final RecyclerView historyRecyclerView;

  public HomeBinding(RelativeLayout root, CountryCodePicker countryCodePicker,
      EditText phoneNumberEditText, ImageView imgPhone, LinearLayout llCreateStatus,
      LinearLayout llDownloaded, LinearLayout llMessageTemplate, LinearLayout llQuickReply,
      LinearLayout llRecoverMessage, LinearLayout llSplitLong, LinearLayout llStatusForWu,
      LinearLayout llTextEdit, LinearLayout llWpWeb, RecyclerView historyRecyclerView) {
    this.root = root;
    this.countryCodePicker = countryCodePicker;
    this.phoneNumberEditText = phoneNumberEditText;
    this.imgPhone = imgPhone;
    this.llCreateStatus = llCreateStatus;
    this.llDownloaded = llDownloaded;
    this.llMessageTemplate = llMessageTemplate;
    this.llQuickReply = llQuickReply;
    this.llRecoverMessage = llRecoverMessage;
    this.llSplitLong = llSplitLong;
    this.llStatusForWu = llStatusForWu;
    this.llTextEdit = llTextEdit;
    this.llWpWeb = llWpWeb;
    this.historyRecyclerView = historyRecyclerView;
  }
}
