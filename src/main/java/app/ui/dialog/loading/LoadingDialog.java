/*
 * Untitled, centred dialog showing a progress spinner and a message. The message is resolved once
 * at construction, either from a string resource or taken directly. show optionally tints the
 * spinner and then sets the message text.
 */
package app.ui.dialog.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import res.IdResources;
import res.LayoutResources;

public class LoadingDialog extends Dialog {

    public final String message;

    /** A loading dialog with the generic "Loading…" message. */
    public LoadingDialog(Context context) {
        this(context, velrato.android.virtuagym.pro.pft.R.string.loading);
    }

    public LoadingDialog(Context context, @StringRes int messageId) {
        super(context);
        // The string is resolved here, using the resources of the context given at construction.
        message = context.getString(messageId);
    }

	public LoadingDialog(Context context, String message) {
		super(context);
		this.message = message;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutResources.dialog_loading);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Tint for the progress drawable. The default 0 skips tinting and keeps the drawable's own
     * colour, and it is read only in show.
     */
    public int color;

    @Override
    public void show() {
        // The first super.show runs onCreate and sets the content view, so the view lookups below
        // need this call first.
        super.show();
        if (this.color != 0) {
            ProgressBar progressBar = (ProgressBar) findViewById(IdResources.progress_bar);
            Drawable drawable = progressBar.getIndeterminateDrawable();
            if (drawable != null) {
                drawable.setColorFilter(this.color, PorterDuff.Mode.SRC_IN);
            }

        }

        String message = this.message;
        TextView textView = (TextView) findViewById(IdResources.message);
        textView.setText(message);
    }
}
