package velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer.set;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** An amount shown with its unit after it ("12reps"), as the strength sets show theirs. */
public final class UnitTextView extends TextView {
    private int amount;
    private String unit = "";

    public UnitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setAmount(int amount) {
        this.amount = amount;
        setText(amount + unit);
    }

    public final void setUnit(String unit) {
        this.unit = unit;
        setText(amount + unit);
    }
}
