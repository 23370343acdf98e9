/*
 * Draws a circular gauge with a fluid layer that fills from the bottom to a given percentage, and
 * shows the number as title text. The constructor reads colours, caption and background drawable
 * from XML attributes, inflates the layout and registers for orientation sensor updates. Those
 * updates tilt the cup and background layers until the view is detached. setPercentage and
 * setFluidLevel both end in setFluidSizeForPercentage, which resizes the fluid and re-centres the
 * circle layers. setDiameter and setShowFluid only change state that this method reads on its next
 * call.
 */
package velrato.android.common.presentation.widget.percentagecircle;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import app.core.common.presentation.widget.percentagecircle.PercentageAnimation;
import res.CircularProgressBarStyleable;
import res.IdResources;
import res.LayoutResources;

/**
 * Shows a percentage graphically.
 *
 * - Animates showing the percentage.
 * - Shows a fluid level for the percentage.
 * - Rotates the cup with the device orientation so the fluid looks like it's swishing around.
 */
public class PercentageCircle extends RelativeLayout implements SensorEventListener {
    /**
     * Colour strings from XML are passed to Color.parseColor, so they must be in a form it
     * accepts, such as #RRGGBB.
     */
    public String circleBackgroundColor;
    public String circleColor;
    public String descText;
    public int percentage = 0;
    /**
     * Fixed size in pixels for all circle layers when set; null means the layers match the parent
     * and the fluid height follows the measured height.
     */
    public Integer diameter;
    public LinearLayout fluidLayout;
    public LinearLayout cupLayout;
    public LinearLayout circleLayout;
    public TextView titleView;
    public TextView captionView;
    public LinearLayout bgDrawableLayout;
    public LinearLayout backgroundLayout;

    /**
     * When false, setFluidLevel draws the fluid at zero height whatever percentage is passed.
     */
    public boolean showFluid = true;
    public Drawable bgDrawable;
    /**
     * Decides which orientation sensor value drives the tilt; it is set once in the constructor,
     * so it reflects the orientation at creation.
     */
    public boolean landscape = false;

    public SensorManager sensorManager;

    public PercentageCircle(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Skips attribute parsing, inflation and sensor registration in the layout editor preview.
        if (!isInEditMode()) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, CircularProgressBarStyleable.PercentageCircle, 0, 0);
            try {
                circleBackgroundColor = a.getString(CircularProgressBarStyleable.PercentageCircle_circleBackgroundColor);
                circleColor           = a.getString(CircularProgressBarStyleable.PercentageCircle_circleColor);
                descText              = a.getString(CircularProgressBarStyleable.PercentageCircle_descText);
                bgDrawable            = a.getDrawable(CircularProgressBarStyleable.PercentageCircle_bgDrawable);
            } finally {
                // A TypedArray must be recycled after reading, and finally does so even if a read
                // throws.
                a.recycle();
            }

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(LayoutResources.percentage_circle, this, true);

            circleLayout     = (LinearLayout) findViewById(IdResources.circle);
            fluidLayout      = (LinearLayout) findViewById(IdResources.fluid);
            cupLayout        = (LinearLayout) findViewById(IdResources.cup);
            titleView        = (TextView) findViewById(IdResources.title);
            captionView      = (TextView) findViewById(IdResources.caption);
            bgDrawableLayout = (LinearLayout) findViewById(IdResources.bg_drawable);
            backgroundLayout = (LinearLayout) findViewById(IdResources.background);

            if (context.getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_LANDSCAPE) {
                landscape = true;
            }

            circleLayout.setBackgroundColor(Color.parseColor(circleBackgroundColor));
            fluidLayout.setBackgroundColor(Color.parseColor(circleColor));
            captionView.setText(descText);
            bgDrawableLayout.setBackgroundDrawable(bgDrawable);

            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            // SENSOR_DELAY_GAME gives frequent updates so the tilt follows the device smoothly;
            // the registration lasts until onDetachedFromWindow.
            sensorManager.registerListener(this, orientationSensor,
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so the height is measured under the same
        // constraint as the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        // Keep the view a perfect square.
    }

    /**
     * Resizes the fluid layer to the given share of the full height and gives the four circle
     * layers matching centred parameters. Example with no diameter and a measured height of 200:
     * 42.5 gives 0.425 * 200 = 85 pixels of fluid.
     */
    private void setFluidSizeForPercentage(float percentage) {
        int fluidWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int circleWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int circleHeight = ViewGroup.LayoutParams.MATCH_PARENT;

        // Height the fluid fills at 100%: the measured height, or the diameter when one is set.
        int droid = this.getMeasuredHeight();

        if (diameter != null) {
            fluidWidth = diameter;
            droid = diameter;
            circleWidth = diameter;
            circleHeight = diameter;
        }

        // Make sure we're in-bounds with the percentage bar.
        if (percentage > 100) {
            percentage = 100;
        }
        if (percentage < 0) {
            percentage = 0;
        }

        // Values outside 0..100 were clamped above, so precise lies in 0..1; for example 130
        // becomes 1.0, a full cup.
        float precise = percentage / 100f;

        // Little highlight: Math.round() is not the same as just cast to integer because that rounds down.
        LinearLayout.LayoutParams fluidParams = new LinearLayout.LayoutParams(fluidWidth, Math.round(precise * droid));
        // Bottom gravity anchors the fluid to the bottom of its parent, so it rises from below as
        // the percentage grows.
        fluidParams.gravity = Gravity.BOTTOM;

        // Make sure the right layout parameters are set on the circle elements.
        RelativeLayout.LayoutParams circleParams = new RelativeLayout.LayoutParams(circleWidth, circleHeight);
        // One parameters object is shared by all four layers, so they keep the same size and stay
        // centred on each other.
        circleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        circleLayout.setLayoutParams(circleParams);
        cupLayout.setLayoutParams(circleParams);
        bgDrawableLayout.setLayoutParams(circleParams);
        backgroundLayout.setLayoutParams(circleParams);
        fluidLayout.setLayoutParams(fluidParams);
        fluidLayout.invalidate();
    }

    public void setShowFluid(boolean isFluidShown) {
        showFluid = isFluidShown;
    }

    public void setTitleTextColor(@ColorInt int color) {
        titleView.setTextColor(color);
    }

    public void setCaptionTextColor(@ColorInt int color) {
        captionView.setTextColor(color);
    }

    public void setCaption(String caption) {
        captionView.setText(caption);
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    public void setDiameter(int diameter) {
        this.diameter = diameter;
    }

    /**
     * The title jumps to the new number at once, while the animation runs from the stored
     * percentage over 1200 ms with an overshoot curve.
     */
    public void animateToPercentage(int newPercentage) {
        titleView.setText(String.valueOf(newPercentage));
        Animation a = new PercentageAnimation(this, getPercentage(), newPercentage);
        a.setInterpolator(new OvershootInterpolator());
        a.setDuration(1200);
        this.startAnimation(a);
    }

    public void setFluidLevel(float newPercentage) {
        if (!showFluid) {
            newPercentage = 0;
            setFluidSizeForPercentage(newPercentage);
        } else {
            setFluidSizeForPercentage(newPercentage);
        }
    }

    /**
     * Shows the value as given but draws the fluid without animation and clamped to 0..100.
     */
    public void setPercentage(int percentage) {
        this.percentage = percentage;
        titleView.setText(String.valueOf(percentage));
        setFluidLevel(this.percentage);
        invalidate();
    }

    public int getPercentage() {
        return this.percentage;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the listener registered in the constructor, so sensor updates stop once the view
        // leaves the window.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For the orientation sensor, values[1] is pitch and values[2] is roll in degrees, and
        // landscape uses pitch for the sideways tilt.
        float roll = (landscape) ? event.values[1] : event.values[2];
        // Dividing by 1.5 damps the motion, so a 30 degree tilt rotates the layers by 20 degrees.
        roll = roll / 1.5f;

        // Only these two layers turn, while the circle and the text stay upright.
        cupLayout.setRotation(roll);
        bgDrawableLayout.setRotation(roll);
    }
}
