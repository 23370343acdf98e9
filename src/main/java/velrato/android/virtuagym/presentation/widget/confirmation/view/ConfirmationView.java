package velrato.android.virtuagym.presentation.widget.confirmation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;

import app.confirmation.touch.ConfirmationHideAction;
import app.confirmation.touch.ConfirmationShowRunnable;
import app.confirmation.touch.ConfirmationTouchListener;
import app.core.view.ViewUtils;
import app.res.ViewIds;
import rx.Subscription;

/**
 * A confirmation message that slides in at the bottom of the screen, hides itself after a few
 * seconds, and can be dragged: up keeps it a little longer, down dismisses it.
 */
public class ConfirmationView extends FrameLayout {

    /** How long a shown confirmation stays before it hides by itself. */
    public static final long SHOW_DURATION_MILLIS = 3000L;

    /** Holds the scheduled hide, so a touch can cancel it and a new one replaces it. */
    public static final class ConfirmationPresenter {
        private Subscription scheduledHide;

        public void scheduleHide(Subscription hide) {
            cancelScheduledHide();
            scheduledHide = hide;
        }

        public void cancelScheduledHide() {
            if (scheduledHide != null) {
                scheduledHide.unsubscribe();
                scheduledHide = null;
            }
        }
    }

    public final ConfirmationPresenter presenter = new ConfirmationPresenter();

    /** Distance from the touch point to the confirmation's top while it is dragged. */
    public float touchOffset;

    public float lastTouchY;

    private int bottomMargin;

    public ConfirmationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView confirmation = new TextView(context);
        confirmation.setId(ViewIds.confirmation);
        int padding = ViewUtils.dpToPx(16, context);
        confirmation.setPadding(padding, padding, padding, padding);
        confirmation.setGravity(Gravity.CENTER);
        confirmation.setTextColor(Color.WHITE);
        confirmation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        confirmation.setBackgroundColor(0xE0323232);
        confirmation.setAlpha(0f);
        confirmation.setClickable(false);
        confirmation.setOnTouchListener(new ConfirmationTouchListener(this));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        addView(confirmation, params);
        bottomMargin = ViewUtils.dpToPx(16, context);
    }

    public View findViewCached(int id) {
        return findViewById(id);
    }

    private TextView getConfirmation() {
        return (TextView) findViewCached(ViewIds.confirmation);
    }

    public void setTitle(String text) {
        getConfirmation().setText(text);
    }

    /** Slides the confirmation in and hides it again after {@link #SHOW_DURATION_MILLIS}. */
    public void show() {
        setVisibility(VISIBLE);
        post(new ConfirmationShowRunnable(this));
        presenter.scheduleHide(ViewUtils.runAfterDelay(new ConfirmationHideAction(this), SHOW_DURATION_MILLIS));
    }

    /** Hides the confirmation at once, dropping a scheduled hide. */
    public void dismiss() {
        presenter.cancelScheduledHide();
        hideConfirmation(this);
    }

    public void setBottomMargin(@DimenRes int dimenResId) {
        bottomMargin = getResources().getDimensionPixelSize(dimenResId);
    }

    /** Below the view's bottom edge, where the confirmation slides in from and out to. */
    public static float getStartPositionY(ConfirmationView view) {
        return view.getHeight();
    }

    /** The resting place: at the bottom of the view, above its bottom margin. */
    public static float getConfirmationPositionY(ConfirmationView view) {
        return view.getHeight() - view.getConfirmation().getHeight() - view.bottomMargin;
    }

    public static void resetConfirmationPosition(ConfirmationView view) {
        view.getConfirmation().animate().y(getConfirmationPositionY(view)).setDuration(200L);
    }

    public static void hideConfirmation(ConfirmationView view) {
        TextView confirmation = view.getConfirmation();
        confirmation.setClickable(false);
        confirmation.animate().alpha(0f).y(getStartPositionY(view)).setDuration(200L);
    }
}
