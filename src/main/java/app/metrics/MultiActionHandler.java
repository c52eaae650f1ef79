package app.metrics;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import app.components.StartableComponent;
import app.deferred.DeferredValue;
import app.deferred.ValueProvider;
import app.executors.ExecutorHolder;
import app.registry.ComponentHolder;
import app.tasks.CompletionSource;
import app.tasks.PendingTask;
import app.tasks.TaskContinuation;
import app.ui.HomeFragment;

import com.pelvavex.gbchattools.activities.HomeMenuOpenActivity;
import com.pelvavex.gbchattools.activities.SendFileActivity;
import com.pelvavex.gbchattools.utils.CustomAdsManager;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * The same class serves several callback interfaces, and kind picks the branch. The runtime type
 * of target must match whichever interface and kind is invoked, or the cast throws
 * ClassCastException.
 */
public final class MultiActionHandler implements EventStore.Function, TaskContinuation, DeferredValue.Handler, CustomAdsManager.AdContinueCallback {
    public final int kind;
    public final Object target;

    public MultiActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        EventStore store = (EventStore) target;
        SQLiteDatabase db = (SQLiteDatabase) input;
        // Runs on the given database. It clears the dropped-event rows before stamping the upload
        // time, so both steps act on the same database handle.
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        // The clock value is written into the SQL text as a plain number, for example
        // last_metrics_upload_ms=1700.
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
        return null;
    }

    @Override
    public final void onComplete(ValueProvider task) {
        ComponentHolder holder = (ComponentHolder) target;
        // The task's value must be a StartableComponent. It replaces whatever holder.current held
        // before.
        StartableComponent result = (StartableComponent) task.get();
        holder.current.set(result);
    }

    @Override
    public final void proceedAction() {
        Object obj = target;
        switch (kind) {
            // Kind 4 only closes the activity. Every other kind treats target as a HomeFragment.
            case 4:
                ((SendFileActivity) obj).finish();
                return;
            default:
                HomeFragment fragment = (HomeFragment) obj;
                int requestCode = HomeFragment.DEFAULT_REQUEST;
                Intent intent = new Intent(fragment.getContext(), HomeMenuOpenActivity.class);
                // Value 6 marks this entry point. Other callers pass 2 or 8.
                intent.putExtra("isFrom", 6);
                fragment.startActivity(intent);
                return;
        }
    }

    @Override
    public final Object then(PendingTask task) throws Exception {
        Object obj = target;
        switch (kind) {
            // Kind 1 copies the task's outcome into tcs and returns null.
            case 1: {
                CompletionSource tcs = (CompletionSource) obj;
                ExecutorService executor = ExecutorHolder.executor;
                if (task.isSuccessful()) {
                    tcs.setResult(task.getResult());
                } else {
                    Exception ex = task.getException();
                    // A failed task must carry an exception. A null here throws
                    // NullPointerException instead of completing tcs.
                    Objects.requireNonNull(ex);
                    tcs.setException(ex);
                }
                return null;
            }
            default: {
                // Reads the registration token from the response bundle; error replies become IOExceptions.
                BaseBundle bundle = (Bundle) task.getResultOrThrow();
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                String token = bundle.getString("registration_id");
                if (token == null) {
                    // When registration_id is absent, the value under "unregistered" is returned
                    // as the token.
                    token = bundle.getString("unregistered");
                    if (token == null) {
                        String error = bundle.getString("error");
                        // Only the exact error "RST" becomes INSTANCE_ID_RESET. Any other error
                        // text is thrown unchanged.
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        // The new Throwable attaches a stack trace to the warning. A bundle with
                        // none of the expected keys is then treated as unavailable.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return token;
            }
        }
    }
}
