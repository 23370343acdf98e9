package app.units2;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.common.di.ResourceResolver;

/**
 * Converts density independent pixels to physical pixels using the current display metrics.
 */
public class PixelConverter {

    public ResourceResolver resources;

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param dp A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @return A int value to represent px equivalent to dp depending on device density
     */
    public int dpToPx(float dp) {
        Resources resources = this.resources.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to nearest for positive values; at density 2.75,
        // 10dp gives 28px. Negative dp rounds toward zero instead.
        int px = (int) (dp * displayMetrics.density + 0.5);
        return px;
    }

}
