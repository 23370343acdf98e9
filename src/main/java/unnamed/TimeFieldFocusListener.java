/*
 * Focus listener for the hours, minutes and seconds fields of a CardioEditorView, one field per
 * variant (0 hours, 1 minutes, 2 seconds). Only when a field loses focus does it parse the field's
 * text into the matching int on the view and call CardioEditorView.onDurationChanged. Text that
 * does not parse resets both the field and the stored value to 0, and in that case
 * onDurationChanged is not called.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.res.ViewIds;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.CardioEditorView;
import o1.v.c.Intrinsics;

public final class TimeFieldFocusListener implements View.OnFocusChangeListener {
    public final int variant;
    /**
     * Must be a CardioEditorView, because every branch casts it both to store the number and to
     * find the field.
     */
    public final Object target;

    public TimeFieldFocusListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.variant) {
            case 0:
                // Gaining focus does nothing. Parsing waits until the user leaves the field.
                if (!hasFocus) {
                    try {
                        CardioEditorView cardioEditorView = (CardioEditorView) this.target;
                        AppCompatEditText hours_text = (AppCompatEditText) ((CardioEditorView) this.target)._$_findCachedViewById(ViewIds.hours_text);
                        Intrinsics.d(hours_text, "hours_text");
                        // Integer.parseInt accepts only an optional sign followed by digits. "12"
                        // gives 12, while "", " 5" or "1.5" throw NumberFormatException and land
                        // in the catch. String.valueOf turns null text into "null", which also
                        // fails to parse. No range is checked, so "-3" or "99" is stored as given.
                        cardioEditorView.hours = Integer.parseInt(String.valueOf(hours_text.getText()));
                        // The field is stored before onDurationChanged runs, so that call sees the
                        // new value.
                        CardioEditorView.onDurationChanged((CardioEditorView) this.target);
                        return;
                    } catch (NumberFormatException unused) {
                        ((CardioEditorView) this.target).hours = 0;
                        ((AppCompatEditText) ((CardioEditorView) this.target)._$_findCachedViewById(ViewIds.hours_text)).setText(String.valueOf(0));
                        // After a bad entry, the field shows "0" and the stored value matches it.
                        // onDurationChanged is skipped on this path, so any value it derives is
                        // not updated here.
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                if (!hasFocus) {
                    try {
                        CardioEditorView cardioEditorView2 = (CardioEditorView) this.target;
                        AppCompatEditText minutes_text = (AppCompatEditText) ((CardioEditorView) this.target)._$_findCachedViewById(ViewIds.minutes_text);
                        Intrinsics.d(minutes_text, "minutes_text");
                        // Same parse-and-notify steps as variant 0, but for minutes, with the same
                        // rules for empty or bad text and no range check.
                        cardioEditorView2.minutes = Integer.parseInt(String.valueOf(minutes_text.getText()));
                        CardioEditorView.onDurationChanged((CardioEditorView) this.target);
                        return;
                    } catch (NumberFormatException unused2) {
                        ((CardioEditorView) this.target).minutes = 0;
                        ((AppCompatEditText) ((CardioEditorView) this.target)._$_findCachedViewById(ViewIds.minutes_text)).setText(String.valueOf(0));
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                if (!hasFocus) {
                    try {
                        CardioEditorView cardioEditorView3 = (CardioEditorView) this.target;
                        AppCompatEditText seconds_text = (AppCompatEditText) ((CardioEditorView) this.target)._$_findCachedViewById(ViewIds.seconds_text);
                        Intrinsics.d(seconds_text, "seconds_text");
                        // Seconds follow the same rules. For example, "75" is stored as 75 and is
                        // not carried into minutes by this code.
                        cardioEditorView3.seconds = Integer.parseInt(String.valueOf(seconds_text.getText()));
                        CardioEditorView.onDurationChanged((CardioEditorView) this.target);
                        return;
                    } catch (NumberFormatException unused3) {
                        ((CardioEditorView) this.target).seconds = 0;
                        ((AppCompatEditText) ((CardioEditorView) this.target)._$_findCachedViewById(ViewIds.seconds_text)).setText(String.valueOf(0));
                        return;
                    }
                } else {
                    return;
                }
            default:
                throw null;
        }
    }
}
