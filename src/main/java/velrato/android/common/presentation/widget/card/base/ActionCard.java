/*
 * Builds a card in code whose only child is a text view with 16 dp padding, 14 sp text and
 * start-aligned, vertically centred gravity. The setters pass text, colour and gravity straight to
 * that child, while the click listener goes on the card itself.
 */
package velrato.android.common.presentation.widget.card.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.cardview.widget.CardView;

import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A card holding one action: its text (in the club's accent colour unless set otherwise); a tap on
 * the card runs the action.
 */
public class ActionCard extends CardView {

    private final TextView actionText;

    public ActionCard(Context context) {
        this(context, null);
    }

    public ActionCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        actionText = new TextView(context);
        int padding = ViewUtils.dpToPx(16, context);
        actionText.setPadding(padding, padding, padding, padding);
        actionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        actionText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // The layout editor preview skips the accent lookup, so there the text keeps its default
        // colour.
        if (!isInEditMode()) {
            actionText.setTextColor(ComponentFactory.getAccentColor(context));
        }
        // The text spans the card's full width, and its height is the text plus 16 dp of padding
        // above and below.
        addView(actionText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setText(@StringRes int textResId) {
        actionText.setText(textResId);
    }

    public void setText(CharSequence text) {
        actionText.setText(text);
    }

    /**
     * Replaces the accent colour set in the constructor, so call it after construction.
     */
    public void setTextColor(int color) {
        actionText.setTextColor(color);
    }

    /** The text's gravity ({@link Gravity} flags, e.g. 17 = centred). */
    public void setTextGravityAlignment(int gravity) {
        actionText.setGravity(gravity);
    }

    public void setCardClickListener(Function1<? super View, Unit> action) {
        // Set on the card rather than the text, so a tap anywhere on the card runs the action.
        ViewUtils.setClickListener(this, action);
    }
}
