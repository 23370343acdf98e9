/*
 * Passes on spinner selections only after a touch: onTouch raises a flag, and the next
 * onItemSelected forwards the position and clears the flag. One instance has to be registered as
 * both the touch listener and the selection listener of the same spinner for the gate to work.
 */
package app.challenge.ranking.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import o1.v.c.Intrinsics;

/**
 * Forwards only selections that follow a touch, so programmatic selections are ignored.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {
    public final OnItemSelectedCallback listener;
    /**
     * This starts false, so selections made before any touch, such as setSelection during bind,
     * are not forwarded. A touch enables exactly one forwarded selection.
     */
    public boolean userTouched;

    public interface OnItemSelectedCallback {
        void onItemSelected(int position);
    }

    public SpinnerSelectionListener(OnItemSelectedCallback onItemSelectedListener) {
        Intrinsics.e(onItemSelectedListener, "onItemSelectedListener");
        this.listener = onItemSelectedListener;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Intrinsics.e(view, "view");
        if (this.userTouched) {
            this.listener.onItemSelected(position);
            this.userTouched = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Intrinsics.e(v, "v");
        Intrinsics.e(event, "event");
        this.userTouched = true;
        // Returning false leaves the touch unconsumed, so the spinner still handles it and opens
        // its drop-down.
        return false;
    }
}
