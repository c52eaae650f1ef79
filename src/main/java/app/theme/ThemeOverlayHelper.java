package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.savestatus.downloadstatus.videosaver.directchat.R;

/**
 * Applies the materialThemeOverlay set on a view, or its default style, by wrapping the context;
 * the view's own theme attribute is then layered on top.
 */
public final class ThemeOverlayHelper {

  public static final int[] themeAttrs = new int[] { android.R.attr.theme, R.attr.theme };

  public static final int[] overlayAttrs = new int[] { R.attr.materialThemeOverlay };

  public static Context wrapContext(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray styledAttrs =
        context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
    int themeOverlayId = styledAttrs.getResourceId(0, 0);
    styledAttrs.recycle();
    // No wrapping when there is no overlay, or when the context is already a ContextThemeWrapper
    // of this overlay id.
    boolean hasMaterialThemeAndOverlay =
        (context instanceof ContextThemeWrapper)
            && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;
    if (themeOverlayId != 0 && !hasMaterialThemeAndOverlay) {
      ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, themeOverlayId);
      styledAttrs = context.obtainStyledAttributes(attrs, themeAttrs);
      int themeId = styledAttrs.getResourceId(0, 0);
      // android:theme takes precedence; the app theme attribute at index 1 is read only when it is
      // absent.
      if (themeId == 0) {
        themeId = styledAttrs.getResourceId(1, 0);
      }
      styledAttrs.recycle();
      if (themeId != 0) {
        // With force true, the view's explicit theme overrides values the overlay set.
        contextThemeWrapper.getTheme().applyStyle(themeId, true);
      }
      return contextThemeWrapper;
    }

    return context;
  }
}
