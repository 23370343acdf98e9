/*
 * Forwards a click on a set row to its listener's onWeightClicked with the row's set index; when
 * no listener is attached, the click does nothing.
 */
package app.activity.editor.strength.ui;

import android.view.View;

public final class RowActionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View clickedView) {
        StrengthSetRowView row = view;
        StrengthSetRowView.SetRowListener listener = row.listener;
        if (listener != null) {
            listener.onWeightClicked(row.setIndex);
        }
    }
    public RowActionClickListener(StrengthSetRowView view) {
        this.view = view;
    }
    public final StrengthSetRowView view;
}
