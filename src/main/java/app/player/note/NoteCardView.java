package app.player.note;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.view.ViewUtils;
import velrato.android.virtuagym.pro.pft.R;

/**
 * A note's card on the notes screen (PlayerNotesActivity): the note's title and its text. A tap
 * opens the note's editor; a card with a note is drawn with a border, an empty one without.
 */
public class NoteCardView extends LinearLayout {

    public NoteCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_note_card, this, true);
    }

    public void setCardTitle(String title) {
        ((TextView) findViewById(R.id.note_card_title)).setText(title);
    }

    public void setCardNote(String note) {
        ((TextView) findViewById(R.id.note_card_note)).setText(note);
    }

    /** A card with a note: bordered, the tap goes to the listener. */
    public void setOnCardClickListener(View.OnClickListener listener) {
        setBackground(background(true));
        setOnClickListener(listener);
    }

    /** A card without a note: no border, the tap goes to the listener. */
    public void setOnCardClickNoBorderListener(View.OnClickListener listener) {
        setBackground(background(false));
        setOnClickListener(listener);
    }

    public View getSubView(int id) {
        return findViewById(id);
    }

    /** The card keeps the content spacing below it, where the performance shows on the player. */
    public void setBottomMarginToPerformancePosition() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.content_spacing);
        setLayoutParams(params);
    }

    private GradientDrawable background(boolean border) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(ViewUtils.dpToPx(8, getContext()));
        shape.setColor(0xFFFFFFFF);
        if (border) {
            shape.setStroke(ViewUtils.dpToPx(1, getContext()), 0x1F000000);
        }
        return shape;
    }
}
