/*
 * Handles the buttons of the report reason dialog. On confirm, a reason that is not blank goes to
 * the submit callback and the dialog closes. A blank or whitespace-only reason keeps the dialog
 * open and shows an error on its input field, with the message taken from the owning helper's
 * context. Cancel just cancels the dialog.
 */
package app.abuse;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import app.res.ViewIds;
import app.ui.dialog.TextInputDialog;
import app.ui.dialog3.ConfirmDialog.ConfirmListener;

import kotlin.text.StringsKt;
import velrato.android.common.presentation.widget.edittext.BrandAwareEditText;
import velrato.android.virtuagym.pro.pft.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReportDialogCallback implements ConfirmListener {

  public final ReportDialogHelper owner;

  public final Function1 submitCallback;

  public ReportDialogCallback(ReportDialogHelper reportDialogHelper, Function1 function1) {
    this.owner = reportDialogHelper;
    this.submitCallback = function1;
  }

  @Override
  public void onConfirm(Dialog dialog) {
    // The dialog must be a TextInputDialog; any other type fails this cast.
    TextInputDialog textInputDialog = (TextInputDialog) dialog;
    Intrinsics.checkNotNull(textInputDialog);
    String inputText = textInputDialog.getInputText();
    // isBlank treats whitespace-only text as empty, so "   " shows the error rather than being
    // submitted.
    if (!StringsKt.isBlank(inputText)) {
      this.submitCallback.invoke(inputText);
      if (dialog != null) {
        dialog.dismiss();
      }
    } else if (textInputDialog != null) {
      ReportDialogHelper reportDialogHelper = this.owner;
      Context context = reportDialogHelper.context;
      if (context != null) {
        String string = context.getString(R.string.dialog_report_reason_empty);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…alog_report_reason_empty)");
        Intrinsics.checkNotNullParameter(string, "errorMessage");
        EditText editText = (BrandAwareEditText) textInputDialog.findViewById(ViewIds.input);
        Intrinsics.checkNotNullExpressionValue(editText, "input");
        editText.setError(string);
      } else {
        // Reaching here means the helper's context was never set; it throws instead of showing the
        // error.
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
      }
    }
  }

  @Override
  public void onCancel(Dialog dialog) {
    if (dialog != null) {
      dialog.cancel();
    }
  }
}
