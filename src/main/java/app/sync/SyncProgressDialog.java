/*
 * Progress dialog for a band sync. It starts indeterminate; once created, it tints its spinner
 * with the brand colour and shows the connecting text. updateProgress then turns each remaining
 * count into a done/total message, taking the first count it receives as the total.
 */
package app.sync;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ProgressBar;

import velrato.android.virtuagym.pro.pft.R;

import app.common.domain.branding.ColorItem;
import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;

import java.util.Locale;

import dagger.internal.Preconditions;

public class SyncProgressDialog extends ProgressDialog {

    public int totalCount;
    public boolean isFirstUpdate = true;
    public ColorItem themeProvider;

    public SyncProgressDialog(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public void updateProgress(int count) {
        if (isFirstUpdate) {
            totalCount = count;
            isFirstUpdate = false;
        }
        // With counts 30, then 12, then 0, the message reads the syncing label followed by 0/30,
        // 18/30 and then 30/30; Locale.ENGLISH keeps the digits Western.
        setMessage(String.format(Locale.ENGLISH, "%s %d/%d", getContext().getString(R.string.sync_status_syncing), (totalCount - count), totalCount));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // findViewById finds the progress bar only after super.onCreate has built the dialog's
        // layout.
        ProgressBar progressBar = (ProgressBar) findViewById(android.R.id.progress);
        ColorItem colorItem = ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(progressBar)).appComponent.colorItem();
        Preconditions.checkNotNull(colorItem, "Cannot return null from a non-@Nullable component method");
        themeProvider = colorItem;
        progressBar.getIndeterminateDrawable().setColorFilter(themeProvider.getColor(), PorterDuff.Mode.SRC_IN);
        setMessage(getContext().getString(R.string.connecting));
    }
}
