/*
 * Makes the first occurrence of a phrase inside a TextView tappable and colored, forwards taps to
 * a LinkClickListener and draws the link without an underline.
 */
package app.feed.likes.view;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

public class LinkClickableSpan extends ClickableSpan {
    public LinkClickListener listener;

    public interface LinkClickListener {
        void onLinkClicked();
    }

    public LinkClickableSpan(LinkClickListener linkClickListener) {
        this.listener = linkClickListener;
    }

    public static void linkify(TextView textView, String clickText, Integer color, LinkClickListener linkClickListener) {
        CharSequence text = textView.getText();
        String string = text.toString();
        ClickableSpan clickableSpan = new LinkClickableSpan(linkClickListener);
        // Example: for the text you and 2 others with clickText others, start is 10 and end is 16.
        // If the phrase is missing, start is -1 and the view is left untouched.
        int start = string.indexOf(clickText);
        int end = start + clickText.length();
        if (start != -1) {
            // Spannable text is edited in place. Otherwise a SpannableString copy is built and set
            // back on the view, because spans cannot be attached to plain text.
            if (text instanceof Spannable) {
                ((Spannable) text).setSpan(clickableSpan, start, end, 33);
                ((Spannable) text).setSpan(new ForegroundColorSpan(color), start, end, 0);
            } else {
                SpannableString s = SpannableString.valueOf(text);
                s.setSpan(clickableSpan, start, end, 33);
                s.setSpan(new ForegroundColorSpan(color), start, end, 0);
                textView.setText(s);
            }
            MovementMethod m = textView.getMovementMethod();
            // Without a LinkMovementMethod, taps never reach the ClickableSpan; a movement method
            // that is already one is kept.
            if (!(m instanceof LinkMovementMethod)) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (this.listener != null) {
            this.listener.onLinkClicked();
        }
    }

    /**
     * Only the underline is turned off and super is not called, so the link color comes from the
     * ForegroundColorSpan that linkify adds.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
