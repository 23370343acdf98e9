/*
 * Lets the user drag a confirmation vertically, then on release either hides it at once or returns
 * it to rest and hides it later. Touch-down cancels any pending hide and records the offset
 * between view and finger; moves follow the finger, with resistance above the resting position;
 * release or cancel compares the position with the resting y.
 */
package app.confirmation.touch;

import android.view.MotionEvent;
import android.view.View;

import rx.Subscription;

import velrato.android.virtuagym.presentation.widget.confirmation.view.ConfirmationView;

import app.core.view.ViewUtils;

public final class ConfirmationTouchListener implements View.OnTouchListener {

    public ConfirmationTouchListener(ConfirmationView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        float y;
        // Masked action codes: 0 down, 2 move, 1 up, 3 cancel.
        switch (motionEvent.getAction() & 0xFF) {
            case 0:
                v.clearAnimation();
                view.presenter.cancelScheduledHide();
                // The offset keeps the view under the same point of the finger instead of jumping
                // to it.
                view.touchOffset = v.getY() - motionEvent.getRawY();
                view.lastTouchY = motionEvent.getRawY();
                break;
            case 2:
                // Above rest the view moves a quarter of the finger's travel: lastTouchY 500 and
                // raw 400 give 475, so 100 px of drag moves it 25 px.
                if (motionEvent.getRawY() + view.touchOffset > ConfirmationView.getConfirmationPositionY(view)) {
                    y = motionEvent.getRawY() + view.touchOffset;
                } else {
                    // Dragging above the resting position moves the view only partly with the finger
                    y = ((view.lastTouchY - motionEvent.getRawY()) * 0.75F + motionEvent.getRawY());
                    y = view.touchOffset + y;
                }
                v.setY(y);
                break;
            case 1:
            case 3:
                float viewY = v.getY() + view.touchOffset;
                float confirmationPositionY = ConfirmationView.getConfirmationPositionY(view);

                // Above the resting position means a slide-up: snap back and hide after a delay;
                // at or below it, hide at once.
                if (viewY < confirmationPositionY) {
                    ConfirmationView.resetConfirmationPosition(view);
                    processSlideUp(view);
                } else {
                    ConfirmationView.hideConfirmation(view);
                }

            // Up and cancel fall through to here; every action returns true, so this view consumes
            // the whole gesture.
            default:
                return true;
        }
        return true;
    }

    /**
     * Hides the view after 2000 ms and hands the subscription to the presenter, so the next
     * touch-down can cancel the hide.
     */
    private void processSlideUp(ConfirmationView view) {
        ConfirmationHideAction hideAction = new ConfirmationHideAction(view);
        Subscription d = ViewUtils.runAfterDelay(hideAction, 2000L);
        view.presenter.scheduleHide(d);
    }

    public final ConfirmationView view;
}
