/*
 * Single-button dialog that shows a message and labels its button with the string resource passed
 * as style. A click calls the optional OK listener with the dialog.
 */
package app.ui.dialog.text;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.work.R;

import app.ui.dialog3.OkButtonDialog;
import app.ui.dialog3.SingleButtonDialog;

public class TextDialog extends SingleButtonDialog {

    public String message;
    public int style;

    /**
     * Assigned by the caller after construction, and null by default.
     */
    public OkButtonDialog.OkListener listener;

    public TextDialog(Context context, String message, @StringRes int style) {
        super(context);
        this.message = message;
        this.style = style;
    }

    @Override
    public void setupContent() {
        ((TextView)findViewById(R.id.text)).setText(message);
    }

    @StringRes
    @Override
    public int getButtonText() {
        return style;
    }

    @Override
    public void onButtonClick(Dialog dialog) {
        OkButtonDialog.OkListener listener = this.listener;
        // With no listener set, the click does nothing in this method.
        if (listener != null) {
            listener.onConfirm(dialog);
        }
    }

    @Override
    public int getInnerLayoutId() {
        return velrato.android.virtuagym.pro.pft.R.layout.dialog_content_text;
    }
}
