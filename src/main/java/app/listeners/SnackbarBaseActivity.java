package app.listeners;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

// Base activity that shows short messages in a snackbar, or a toast when there is no content view
public class SnackbarBaseActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public final void showSnackbar(String msg) {

        // When the content view is not found, the message falls back to a toast, so it is still
        // shown.
        View contentView = findViewById(android.R.id.content);
        if (contentView != null) {
            Snackbar snackbar = Snackbar.make(contentView, msg, Snackbar.LENGTH_SHORT);
            snackbar.show();
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Passes results straight to AppCompatActivity, which also dispatches them to attached
     * fragments.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
