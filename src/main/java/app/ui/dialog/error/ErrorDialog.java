/*
 * Confirm dialog that shows an error message under a title string resource and relabels its
 * positive button. The title, text and label are all applied in setupContent, not in the
 * constructor.
 */
package app.ui.dialog.error;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.work.R;

import app.ui.dialog3.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialog extends ConfirmDialog {

    /**
     * Only a resource id; setTitle resolves it in setupContent.
     */
    public final int titleRes;
    @NonNull
    public final String message;

    @Override
    public int getInnerLayoutId() {
        return velrato.android.virtuagym.pro.pft.R.layout.dialog_content_text;
    }

    public ErrorDialog(@NonNull Context context, @StringRes final int title, @NonNull final String message) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        this.titleRes = title;
        this.message = message;
    }

    @Override
    public void setupContent() {
        final View textView = this.findViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(textView, "(findViewById<TextView>(R.id.text))");
        ((TextView)textView).setText(this.message);
        this.setTitle(this.titleRes);
        final Button positiveButton = this.positiveButton;
        // positiveButton is a base-class field; if the base has not created it before setupContent
        // runs, this throws UninitializedPropertyAccessException.
        if(positiveButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("positiveButton");
            throw null;
        } else {
            // The label is one fixed string resource, whatever title or message is shown.
            positiveButton.setText(velrato.android.virtuagym.pro.pft.R.string.lf_connect_error_action_connect);
        }
    }

}
