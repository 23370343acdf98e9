/*
 * Fills the layout's grid with one tagged swatch view per COLORS entry and repaints every swatch
 * whenever the choice changes, ringing the swatches whose colour equals color. Each swatch's tag
 * carries its colour, and showSelection reads that tag back from every grid child.
 */
package ui.dialog.color;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import app.ui.dialog3.ConfirmDialog;
import velrato.android.virtuagym.pro.pft.R;

/**
 * Lets the user pick one of a set of colours: a grid of round swatches, the chosen one ringed.
 * {@link #color} holds the choice (the starting colour until one is tapped); OK confirms it.
 */
public class ColorPickerDialog extends ConfirmDialog {

    /** The colours offered, row by row. */
    public static final int[] COLORS = {
            0xFFE53935, 0xFFD81B60, 0xFF8E24AA, 0xFF5E35B1, 0xFF3949AB,
            0xFF1E88E5, 0xFF039BE5, 0xFF00ACC1, 0xFF00897B, 0xFF43A047,
            0xFF7CB342, 0xFFC0CA33, 0xFFFDD835, 0xFFFFB300, 0xFFFB8C00,
            0xFFF4511E, 0xFF6D4C41, 0xFF757575, 0xFF546E7A, 0xFF000000
    };

    /**
     * Sizes are in dp and are converted to pixels with dimensions.dpToPx, so swatches keep their
     * size across screen densities.
     */
    private static final int SWATCH_DP = 40;
    private static final int RING_DP = 3;

    public int color;

    public ColorPickerDialog(Context context) {
        super(context);
    }

    @Override
    public int getInnerLayoutId() {
        return R.layout.dialog_color_picker;
    }

    @Override
    public void setupContent() {
        GridLayout grid = contentView.findViewById(R.id.color_options);
        // Clearing the grid first stops a repeated setupContent from adding a second set of 20
        // swatches.
        grid.removeAllViews();
        int size = dimensions.dpToPx(SWATCH_DP);
        for (final int swatchColor : COLORS) {
            View swatch = new View(getContext());
            swatch.setTag(swatchColor);
            swatch.setOnClickListener(view -> {
                color = swatchColor;
                showSelection(grid);
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            grid.addView(swatch, params);
        }
        // Paints the starting choice. If color equals no entry, for example a new dialog's 0, no
        // swatch is ringed.
        showSelection(grid);
    }

    private void showSelection(GridLayout grid) {
        int ring = dimensions.dpToPx(RING_DP);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View swatch = grid.getChildAt(i);
            int swatchColor = (Integer) swatch.getTag();
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(swatchColor);
            // Compares the full ARGB ints, so a colour that differs only in its alpha byte matches
            // no swatch.
            if (swatchColor == color) {
                circle.setStroke(ring, Color.DKGRAY);
            }
            // Each pass sets a new drawable, which is how the ring leaves the swatch chosen
            // before.
            swatch.setBackground(circle);
        }
    }
}
