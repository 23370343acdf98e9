/*
 * Maps a body metric type key to a display color from the app's resources, and returns black for
 * any key it does not know.
 */
package app.bodycomposition.model;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import velrato.android.virtuagym.pro.pft.R;

import kotlin.jvm.internal.Intrinsics;

public class MetricColorProvider {
    /**
     * This must be set before colorForType is called with one of the four known keys; unknown keys
     * never read it.
     */
    public Context context;

    public final int colorForType(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        switch (type) {
            case "muscle_perc":
                return ContextCompat.getColor(context, R.color.muscle);
            case "bonemass_percent":
                return ContextCompat.getColor(context, R.color.bonemass);
            case "fat":
                return ContextCompat.getColor(context, R.color.fat);
            case "bodywater":
                return ContextCompat.getColor(context, R.color.bodywater);
        }

        // Any other key, such as "weight", ends here as black and needs no context.
        return Color.BLACK;
    }
}
