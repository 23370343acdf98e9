/*
 * Builds and shows the dialog in which a user types a reason to report a user, message, update or
 * comment. showReportDialog wires a ReportDialogCallback to a submit action. Once a reason is
 * confirmed, that action launches a coroutine in this holder's scope that sends the report through
 * ReportRequestContinuation with the type, id and reason. The context field must be set before the
 * dialog is shown, or it throws. dialogFactory must likewise be set before getDialogFactory is
 * called.
 */
package app.abuse;

import android.content.Context;

import app.account.data.ServiceLocator;
import app.ui.dialog.TextInputDialog;
import app.base3.LifecycleScopeHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ui.dialog.DialogFactory;

import velrato.android.virtuagym.pro.pft.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportDialogHelper extends LifecycleScopeHolder {

  public Context context;
  public DialogFactory dialogFactory;
  public ServiceLocator tracker;

  /**
   * Each report type carries a lowercase id string, such as "user" for USER, returned by getId.
   */
  public enum ReportType {

    USER("user"),

    MESSAGE("message"),

    UPDATE("update"),

    COMMENT("comment");

    public final String id;

    ReportType(String str) {
      this.id = str;
    }

    public final String getId() {
      return this.id;
    }
  }

  public final DialogFactory getDialogFactory() {
    DialogFactory factory = this.dialogFactory;
    if (factory != null) {
      return factory;
    }
    Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
    throw null;
  }

  public final void showReportDialog(ReportType reportType, long id) {
    Intrinsics.checkNotNullParameter(reportType, "type");
    // Captures the type and id of this report so that the reason, which exists only after the user
    // confirms, can be joined to them later.
    final class ReasonSubmitAction extends Lambda<Unit> implements Function1<String, Unit> {
      final long id;
      final ReportType type;
      final ReportDialogHelper owner;

      ReasonSubmitAction(long id, ReportDialogHelper reportDialogHelper, ReportType reportType) {
        super(1);
        this.id = id;
        this.owner = reportDialogHelper;
        this.type = reportType;
      }

      @Override
      public Unit invoke(String obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "reason");
        // Launched with the launcher's default context and start mode.
        BuildersKt.launch(this.owner.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ReportRequestContinuation(this.owner, this.type, this.id, str).run(continuation));
        return Unit.INSTANCE;
      }
    }

    // The callback gets this helper so it can reach its context for the empty-reason error.
    ReportDialogCallback reportDialogCallback = new ReportDialogCallback(this, new ReasonSubmitAction(id, this, reportType));
    Context dialogContext = this.context;
    if (dialogContext != null) {
      TextInputDialog textInputDialog = new TextInputDialog(dialogContext, reportDialogCallback);
      Context doneContext = this.context;
      if (doneContext != null) {
        textInputDialog.positiveText = doneContext.getString(R.string.done);
        textInputDialog.setTitle(R.string.report);
        // Input is limited to 255 characters over at most 10 lines.
        textInputDialog.maxLength = 255;
        textInputDialog.maxLines = 10;
        Context hintContext = this.context;
        if (hintContext != null) {
          String string = hintContext.getString(R.string.dialog_report_description);
          Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ialog_report_description)");
          textInputDialog.setHint(string);
          // Showing returns at once; the report is sent later from the callback, and only after a
          // non-blank reason is confirmed.
          textInputDialog.show();
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
      }
      Intrinsics.throwUninitializedPropertyAccessException("context");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("context");
    throw null;
  }
}
