package common.presentation.spans;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A clickable span with a custom action and custom styling for a portion of a TextView's text */
public final class LinkSpan extends ClickableSpan {
    /**
     * Runs on the main thread each time the span is clicked.
     */
    public final Function0<Unit> action;
    public final PrivacyStatementLinks.LinkStyle style;

    public LinkSpan(Function0<Unit> action, PrivacyStatementLinks.LinkStyle style) {
        this.action = action;
        this.style = style;
    }

    @Override
    public void onClick(View widget) {
        action.invoke();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);

        // Branches on declaration position in LinkSpan's enum, so reordering the constants of
        // TextLinks.LinkStyle changes which styling a span gets. Any ordinal other than 0 or 1
        // keeps the default ClickableSpan drawing.
        int ordinal = style.ordinal();
        if (ordinal == 1) {
            // Style that changes typeface and colour on portion of text.
            ds.setUnderlineText(false);
            ds.setTypeface(Typeface.DEFAULT_BOLD);
            // White with alpha 0xB3, about 70% opacity.
            ds.setColor(Color.parseColor("#B3FFFFFF"));
        } else if (ordinal == 0) {
            // Style that underlines the portion of text with the default typeface.
            ds.setUnderlineText(true);
            ds.setTypeface(Typeface.DEFAULT);
        }
    }
}
