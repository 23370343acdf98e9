/*
 * Turns taps on the rotating muscle view into muscle-group selection by matching pixel colors. On
 * a down event it draws the view into a bitmap, reads the touched pixel's color as lowercase hex,
 * and looks it up in the presenter's front or back map to record a pending group. On the up event,
 * if the same group is hit again, it toggles that group's selection in the presenter. It then
 * reports the group and its name, or two nulls when deselecting, to the view's click listener.
 */
package app.musclegroup.touch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import app.muscle.highlight.MuscleHighlightPresenter;

import velrato.android.ui.activity.presentation.widget.musclegroup.view.RotatingSelectMuscleGroupView;

import java.util.Locale;

import o1.v.c.Intrinsics;

public final class MuscleGroupTouchListener implements View.OnTouchListener {
    public final RotatingSelectMuscleGroupView rotatingMuscleGroupView;

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MuscleHighlightPresenter presenter = this.rotatingMuscleGroupView.getPresenter();
        Intrinsics.d(view, "view");
        Intrinsics.d(motionEvent, "motionEvent");
        Intrinsics.e(view, "touchedView");
        Intrinsics.e(motionEvent, "motionEvent");
        int actionMasked = motionEvent.getActionMasked();
        String str = null;
        // Only down (0) and up (1) are handled and consumed; moves, cancels and all other actions
        // return false.
        if (actionMasked == 0 || actionMasked == 1) {
            // The event's coordinates are already relative to the touched view, as the bitmap is.
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // The muscle group is found by the color of the touched pixel in the drawn view.
            Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(createBitmap));
            if (createBitmap != null) {
                boolean z = false;
                // Points with x or y of 0, or outside the bitmap, count as misses and leave the
                // group null.
                if (x > 0 && x < createBitmap.getWidth() && y > 0 && y < createBitmap.getHeight()) {
                    z = true;
                }
                if (z) {
                    int pixel = createBitmap.getPixel(x, y);
                    // Integer.toHexString drops leading zeros, so an opaque red pixel gives
                    // "ffff0000"; map keys must use this same lowercase, zero-trimmed form.
                    String hexString = Integer.toHexString(pixel);
                    Intrinsics.d(hexString, "Integer.toHexString(hitColorBitmap.getPixel(x, y))");
                    Locale locale = Locale.ROOT;
                    Intrinsics.d(locale, "Locale.ROOT");
                    String lowerCase = hexString.toLowerCase(locale);
                    Intrinsics.d(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
                    // The true flag goes with the front map, matching the front view shown by the
                    // toggle listener.
                    if (presenter.animateHighlights) {
                        str = presenter.frontHighlightMap.get(lowerCase);
                    } else {
                        str = presenter.backHighlightMap.get(lowerCase);
                    }
                }
            }
            if (actionMasked != 0) {
                // A tap selects only if the up event lands on the same group recorded at the down
                // event; sliding onto another group or off all groups does nothing.
                if (actionMasked == 1 && str != null && Intrinsics.a((Object) str, (Object) presenter.pendingSelection)) {
                    String str2 = presenter.muscleNames.get(str);
                    // Tapping the group that is already selected deselects it: both the group and
                    // its name become null before being passed on.
                    if (Intrinsics.a((Object) presenter.selectedMuscle, (Object) str)) {
                        str = null;
                        str2 = null;
                    }
                    presenter.selectMuscle(str);
                    MuscleHighlightPresenter.HighlightView highlightView = presenter.highlightView;
                    if (highlightView != null) {
                        MuscleHighlightPresenter.MuscleGroupClickListener muscleGroupClickedListener = highlightView.getMuscleGroupClickedListener();
                        if (muscleGroupClickedListener != null) {
                            muscleGroupClickedListener.onMuscleGroupClicked(str, str2);
                        }
                    } else {
                        // An unset highlight view throws after selectMuscle has already changed
                        // the selection.
                        Intrinsics.m("view");
                        throw null;
                    }
                }
            } else {
                // A down event records the group it hit, or null on a miss, as the pending
                // selection for the next up event.
                presenter.pendingSelection = str;
            }
            return true;
        }
        return false;
    }

    public MuscleGroupTouchListener(RotatingSelectMuscleGroupView rotatingSelectMuscleGroupView) {
        this.rotatingMuscleGroupView = rotatingSelectMuscleGroupView;
    }
}
