package velrato.android.common.presentation.widget.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Shows the window's content behind it blurred: before each frame it draws the root view, scaled
 * down by {@link #DOWNSAMPLE}, into a small bitmap, and draws that bitmap back at full size with
 * filtering (which smooths it out), under a light overlay colour. It skips itself while drawing
 * the root, so it never blurs its own picture.
 */
public class RealtimeBlurView extends View {

    public static final int DOWNSAMPLE = 8;

    private static final int OVERLAY_COLOR = Color.argb(0xAA, 0xFF, 0xFF, 0xFF);

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect source = new Rect();
    private final Rect destination = new Rect();
    private final int[] location = new int[2];
    private final int[] rootLocation = new int[2];

    private Bitmap blurredBitmap;
    private boolean isCapturing;

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (getVisibility() == VISIBLE && getAlpha() > 0f) {
                capture();
            }
            return true;
        }
    };

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        if (blurredBitmap != null) {
            blurredBitmap.recycle();
            blurredBitmap = null;
        }
        super.onDetachedFromWindow();
    }

    private void capture() {
        View root = getRootView();
        int width = getWidth() / DOWNSAMPLE;
        int height = getHeight() / DOWNSAMPLE;
        if (root == null || width <= 0 || height <= 0 || isCapturing) {
            return;
        }
        if (blurredBitmap == null || blurredBitmap.getWidth() != width || blurredBitmap.getHeight() != height) {
            if (blurredBitmap != null) {
                blurredBitmap.recycle();
            }
            blurredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        getLocationInWindow(location);
        root.getLocationInWindow(rootLocation);
        Canvas canvas = new Canvas(blurredBitmap);
        canvas.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        canvas.translate(rootLocation[0] - location[0], rootLocation[1] - location[1]);
        isCapturing = true;
        try {
            root.draw(canvas);
        } finally {
            isCapturing = false;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawn as part of the root's picture being captured: leave this view out of it.
        if (isCapturing) {
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredBitmap != null) {
            source.set(0, 0, blurredBitmap.getWidth(), blurredBitmap.getHeight());
            destination.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurredBitmap, source, destination, bitmapPaint);
        }
        canvas.drawColor(OVERLAY_COLOR);
    }
}
