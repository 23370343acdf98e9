/*
 * Dialog contract for a float value with progress, a confirm callback and show.
 */
package ui.dialog;

import app.ui.dialog3.ConfirmDialog;

public interface ProgressValueDialog {
    float getValue();

    void setCallback(ConfirmDialog.ConfirmListener confirmListener);

    void setProgress(float progress);

    void show();
}
