/*
 * Creates the app's dialogs against one shared activity and returns each one without showing it;
 * no method here calls show, so the caller decides when. Text dialogs get a shared OK listener
 * that only dismisses. Text-with-button dialogs get a fresh listener that cancels or dismisses.
 * The loading and color dialogs take their color from the accent color field. The activity and
 * accent color are public fields and must be assigned before any method that reads them is called.
 */
package ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.common.di.ResourceResolver;
import app.common.domain.branding.ColorItem;
import app.units.DistanceUnit;
import app.units.SpeedUnit;
import ui.dialog.color.ColorPickerDialog;
import app.ui.dialog.loading.LoadingDialog;
import app.feedback.dialog.text.TextDialog;
import app.feedback.dialog.textres.TextResDialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DialogFactory {
    /**
     * Owner of every dialog built here. createResourceDialog also resolves strings through it and
     * throws UninitializedPropertyAccessException while it is null.
     */
    public Activity activity;
    /**
     * Read by createMessageDialog and createColorDialog, which throw a NullPointerException if it
     * has not been set.
     */
    public ColorItem accentColor;
    public ResourceResolver resourceResolver;
    public DistanceUnit speedUnitResolver;
    public SpeedUnit speedUnitSetting;

    // The list dialog is always built without a title here.
    public static AlertDialog createListDialog$default(DialogFactory dialogFactory, List list, DialogInterface.OnClickListener onClickListener, String title, int mask) {
        return dialogFactory.createListDialog(list, onClickListener, null);
    }

    /**
     * Options are copied into an array in list order, so the index passed to the click listener is
     * the position in options. An empty list gives a dialog with no items, and a null title leaves
     * it untitled.
     */
    public final AlertDialog createListDialog(List<String> options, DialogInterface.OnClickListener onClickListener, String title) {
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        String[] items = new String[options.size()];
        int size = options.size();
        for (int index = 0; index < size; index++) {
            items[index] = options.get(index);
        }
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setItems(items, onClickListener);
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        return dialog;
    }

    /**
     * An OK / cancel dialog with a title and a message; the listener set on it decides what each
     * button does.
     */
    public final app.ui.dialog3.ConfirmDialog createPromptDialog(final int titleResId, final int messageResId) {
        // The ids are captured as final so the anonymous subclass can read them later in
        // setupContent. setupContent puts the message into the inner layout's text view and then
        // sets the title.
        return new app.ui.dialog3.ConfirmDialog(this.activity) {
            @Override
            public int getInnerLayoutId() {
                return velrato.android.virtuagym.pro.pft.R.layout.dialog_content_text;
            }

            @Override
            public void setupContent() {
                ((android.widget.TextView) findViewById(velrato.android.virtuagym.pro.pft.R.id.text)).setText(messageResId);
                setTitle(titleResId);
            }
        };
    }

    public final LoadingDialog createLoadingDialog() {
        return new LoadingDialog(this.activity);
    }

    public final LoadingDialog createMessageDialog(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        LoadingDialog messageDialog = new LoadingDialog(this.activity, message);
        messageDialog.color = this.accentColor.getColor();
        // Not cancelable, so the back key cannot cancel it.
        messageDialog.setCancelable(false);
        return messageDialog;
    }

    public final TextDialog createTextDialog(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // No title; the OK button only dismisses.
        TextDialog textDialog = new TextDialog(this.activity, (String) null, message);
        textDialog.listener = DismissOnceAction.instance;
        return textDialog;
    }

    public final TextDialog createTitledTextDialog(String title, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        TextDialog textDialog = new TextDialog(this.activity, title, message);
        textDialog.listener = DismissAction.instance;
        return textDialog;
    }

    public final TextDialog createResourceDialog(int messageResId) {
        Activity activity = this.activity;
        if (activity != null) {
            // The string is resolved here, so a null activity fails before any dialog is built.
            String string = activity.getString(messageResId);
            Intrinsics.checkNotNullExpressionValue(string, "activity.getString(message)");
            TextDialog textDialog = new TextDialog(activity, (String) null, string);
            textDialog.listener = DismissNowAction.instance;
            return textDialog;
        }
        // Reached only when the activity is null. The call always throws, so throw null never
        // runs.
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    public final TextDialog createTitledResourceDialog(Integer titleResId, int messageResId) {
        TextDialog textDialog = new TextDialog(this.activity, titleResId, messageResId);
        textDialog.listener = DismissDialogAction.instance;
        return textDialog;
    }

    public final TextResDialog createButtonDialog(int messageResId, int buttonResId) {
        TextResDialog textResDialog = new TextResDialog(this.activity, messageResId, buttonResId);
        // A new listener for each dialog, unlike the shared OK listeners used by the text dialogs.
        textResDialog.listener = new CancelDismissTask();
        return textResDialog;
    }

    public final TextResDialog createIconButtonDialog(Integer titleResId, int messageResId, int buttonResId) {
        TextResDialog textResDialog = new TextResDialog(this.activity, null, messageResId, buttonResId);
        textResDialog.listener = new CancelDismissHelper();
        return textResDialog;
    }

    public final TextResDialog createMessageButtonDialog(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        TextResDialog textResDialog = new TextResDialog(this.activity, message);
        textResDialog.listener = new CancelDismissAction();
        return textResDialog;
    }

    public final TextResDialog createTitledButtonDialog(Integer titleResId, String message, int buttonResId) {
        Intrinsics.checkNotNullParameter(message, "message");
        TextResDialog textResDialog = new TextResDialog(this.activity, titleResId, message, buttonResId);
        textResDialog.listener = new CancelDismissRunner();
        return textResDialog;
    }

    public final ColorPickerDialog createColorDialog() {
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this.activity);
        // The picker's color field starts as the current accent color.
        colorPickerDialog.color = this.accentColor.getColor();
        return colorPickerDialog;
    }

    /** A picker of one number, to be given its title, range and value. */
    public final app.unit.picker.ValuePickerDialog createValuePickerDialog() {
        return new app.unit.picker.ValuePickerDialog(this.activity);
    }
}
