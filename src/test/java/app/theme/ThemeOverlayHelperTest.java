package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import androidx.appcompat.view.ContextThemeWrapper;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayHelperTest {
    @Test
    public void wrapsOnlyWhenAttributeNamesAnOverlay() {
        Context ctx = RuntimeEnvironment.getApplication();
        Context plain = ThemeOverlayHelper.wrapContext(ctx, Robolectric.buildAttributeSet().build(), 0, 0);
        assertSame(ctx, plain);

        Context wrapped = ThemeOverlayHelper.wrapContext(ctx, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark")
                .build(), 0, 0);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark,
                ((ContextThemeWrapper) wrapped).getThemeResId());
        // already wrapped in that overlay: left as it is
        assertSame(wrapped, ThemeOverlayHelper.wrapContext(wrapped, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark")
                .build(), 0, 0));
    }
}
