/*
 * Groups several separate pieces behind one shared INSTANCE: named marker constants, a
 * caller-logging hook, card padding recalculation, a backing-value lookup and a static helper that
 * unwraps boxed state. logCaller builds a "Class: method" string and passes it to logMessage,
 * which does nothing here. updateCardPadding first syncs the card's rounded drawable with the
 * view's flags, then derives the content padding from that drawable.
 */
package completion;

import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView$a;

import com.google.android.gms.internal.measurement.ka_2;

import card.CardDelegate;
import card.RoundedCardDrawable;
import card.ShadowGeometry;

import marker.NamedMarker;

import state.FlagState;
import state.PendingState;
import state.StateBox;

import text.StringUtils;

import values.ValueRegistry;
import values.ValueSource;

import java.util.List;
import java.util.NoSuchElementException;

public final class CompletionMachine implements JobState, ValueSource {

    /**
     * Sentinels built once when the class loads, each from its own name, so every constant is a
     * distinct object.
     */
    public static final NamedMarker COMPLETING_ALREADY = new NamedMarker("COMPLETING_ALREADY");
    public static final NamedMarker COMPLETING_WAITING_CHILDREN = new NamedMarker("COMPLETING_WAITING_CHILDREN");
    public static final NamedMarker COMPLETING_RETRY = new NamedMarker("COMPLETING_RETRY");
    public static final NamedMarker TOO_LATE_TO_CANCEL = new NamedMarker("TOO_LATE_TO_CANCEL");
    public static final NamedMarker SEALED = new NamedMarker("SEALED");

    @Override
    public void logCaller() {
        // Frame 2 is the method that called the caller of logCaller.
        final StackTraceElement stackTraceElement =  new Exception().getStackTrace()[2];
        // Keeps only the last dot-separated piece of the class name, so a caller in a.b.Foo.run
        // yields "Foo: run".
        List list = StringUtils.split(stackTraceElement.getClassName(), new char[]{'.'});
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        logMessage(new StringBuilder().append((String) list.get(list.size() - 1)).append(": ").append(stackTraceElement.getMethodName()).toString());


    }

    /**
     * The radius argument is stored in the drawable's padding field, not its radius; bounds are
     * recomputed and the drawable redrawn only when that value or either view flag changed.
     */
    public void updateCardPadding(CardDelegate cardState, float radius) {
        Drawable background = ((RoundedCardDrawable) ((CardView$a)cardState).a);
        boolean mCompatPadding = ((CardView$a)cardState).this$0.getUseCompatPadding();
        boolean mPreventCornerOverlap = ((CardView$a)cardState).this$0.getPreventCornerOverlap();
        if (radius != ((RoundedCardDrawable)background).padding
                || ((RoundedCardDrawable)background).useCompatPadding != mCompatPadding
                || ((RoundedCardDrawable)background).preventCornerOverlap != mPreventCornerOverlap) {
            ((RoundedCardDrawable)background).padding = radius;
            ((RoundedCardDrawable)background).useCompatPadding = mCompatPadding;
            ((RoundedCardDrawable)background).preventCornerOverlap = mPreventCornerOverlap;
            ((RoundedCardDrawable)background).updateBounds(null);
            ((RoundedCardDrawable)background).invalidateSelf();
        }
        // Without compatibility padding the content gets a zero inset, whatever the drawable
        // holds.
        if (!((CardView$a)cardState).this$0.getUseCompatPadding()) {
            ((CardView$a)cardState).a(0, 0, 0, 0);
            return;
        }
        // Horizontal inset is the padding, plus (1 - cornerFactor) times the corner radius when
        // overlap is prevented; vertical inset starts from 1.5 times the padding, and both round
        // up, so padding 4 and radius 8 without overlap prevention give 4 and 6.
        float f3 = ((RoundedCardDrawable)((CardView$a)cardState).a).padding;
        float f4 = ((RoundedCardDrawable)((CardView$a)cardState).a).radius;
        float radius1;
        if (((CardView$a)cardState).this$0.getPreventCornerOverlap()) {
            radius1 = (float) (f3 + (1.0 - ShadowGeometry.cornerFactor) * f4);
        } else {
            int inset = ShadowGeometry.shadowInset;
            radius1 = f3;
        }
        int radius2 = (int) Math.ceil(radius1);
        float radius3;
        if (((CardView$a)cardState).this$0.getPreventCornerOverlap()) {
            radius3 = (float) (f3 * 1.5f + (1.0 - ShadowGeometry.cornerFactor) * f4);
        } else {
            radius3 = f3 * 1.5f;
        }
        int radius4 = (int) Math.ceil(radius3);
        ((CardView$a)cardState).a(radius2, radius4, radius2, radius4);
    }

    /**
     * Empty body, so the text logCaller builds is dropped.
     */
    @Override
    public void logMessage(String message) {
    }

    @Override
    public Object getBackingValue() {
        // Reading the registry makes sure it is initialised first.
        List list = ValueRegistry.entries;
        return ka_2.v.zza().w();
    }

    public static final FlagState EMPTY_COMPLETING;
    public static final CompletionMachine INSTANCE;

    static {

        new FlagState(false);
        EMPTY_COMPLETING = new FlagState(true);
        INSTANCE = new CompletionMachine();
    }

    /**
     * Yields the box's value when the receiver is a StateBox holding a non-null value; any other
     * receiver, including null, comes back unchanged.
     */
    public static final Object unwrapCompletion(Object receiver) {

        StateBox state = receiver instanceof StateBox ? (StateBox) receiver : null;


        PendingState cause = state != null ? state.value : null;
        return cause != null ? cause : receiver;
    }

}
