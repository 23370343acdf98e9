package velrato.android.common.presentation.widget.blur;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain stand-in for a real-time blur of the window's content behind it (a rendering job that
 * is not rebuilt here): it lays a light, mostly opaque overlay colour over what is behind, so the
 * content in front of it stays readable as over the blur.
 */
public class RealtimeBlurView extends View {

    private static final int OVERLAY_COLOR = Color.argb(0xAA, 0xFF, 0xFF, 0xFF);

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(OVERLAY_COLOR);
    }
}
