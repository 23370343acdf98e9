/*
 * Editor action listener for the search dialog's text field. Only action id 3,
 * EditorInfo.IME_ACTION_SEARCH, is handled and reported as consumed. Any other action returns
 * false, so the default handling applies.
 */
package app.priderel.search;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final PrideRelSearchDialog host;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != 3) {
            return false;
        }
        AlertDialog dialog = (AlertDialog) this.host.getDialog();
        // getDialog must return a dialog that is an AlertDialog. A null dialog fails here, and any
        // other dialog type fails the cast above.
        Intrinsics.checkNotNull(dialog);
        // Pressing search clicks the dialog's positive button, so both routes share the same
        // submit path.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return true;
    }

    public EditorActionListener(PrideRelSearchDialog prideRelSearchDialog) {
        this.host = prideRelSearchDialog;
    }
}
