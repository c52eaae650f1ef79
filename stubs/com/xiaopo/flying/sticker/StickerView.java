package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for StickerView of the sticker library com.xiaopo.flying:sticker (not served): a layout
 * that draws the stickers added to it over its children, each centred and scaled to half the
 * view's shorter side, and clears them. Only the members the app calls.
 */
public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public StickerView addSticker(Sticker sticker) {
        sticker.getMatrix().reset();
        float side = Math.min(getWidth(), getHeight()) / 2f;
        float scale = side / Math.max(1, Math.max(sticker.getWidth(), sticker.getHeight()));
        sticker.getMatrix().postScale(scale, scale);
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        invalidate();
        return this;
    }

    public boolean removeAllStickers() {
        stickers.clear();
        invalidate();
        return true;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }
}
