/*
 * Fills a circle with a colour parsed from the circleColor attribute string, optionally with a
 * soft black shadow. initPaint builds the single Paint that onDraw uses, and setFillColor rebuilds
 * it for a new colour.
 */
package velrato.android.common.presentation.widget.circle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import res.CircularProgressBarStyleable;

public class CircleView extends View {
    public boolean useShadow = true;
    public String circleColor;
    public Paint paint;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs,
                CircularProgressBarStyleable.PercentageCircle,
                0, 0
        );

        try {
            circleColor = attributes.getString(CircularProgressBarStyleable.PercentageCircle_circleColor);
            // Overwrites the field default of true; without the attribute no shadow is drawn.
            useShadow = attributes.getBoolean(CircularProgressBarStyleable.PercentageCircle_useShadow, false);
        } finally {
            attributes.recycle();
        }
        int parsedColor = Color.parseColor(circleColor);
        initPaint(parsedColor);
    }

    public void initPaint(int parsedCircleColor) {
        // Ensures onDraw is called for this view.
        setWillNotDraw(false);
        // Software rendering lets setShadowLayer show for shapes as well as text on
        // hardware-accelerated windows.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(parsedCircleColor);
        paint.setStyle(Paint.Style.FILL);

        if (useShadow) {
            // Blur radius 10 with no offset, black at alpha 100 of 255.
            paint.setShadowLayer(10, 0, 0, Color.argb(100, 0, 0, 0));
        }

        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.setClickable(true);

        // The radius comes from the width alone, with the circle centred in the view.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, paint);
    }

    /**
     * Keeps the current useShadow setting; initPaint also triggers the redraw.
     */
    public void setFillColor(int parsedCircleColor) {
        initPaint(parsedCircleColor);
    }
}
