package avatar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds (work of Glide's and the app's own threads lands there). */
public final class Wait {
    public static void until(BooleanSupplier condition) {
        until(condition, 0);
    }

    /** The same, moving the main looper's clock on by step ms each round (for delayed posts). */
    public static void until(BooleanSupplier condition, long step) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
