/*
 * Stateless callback that takes a non-null response, logs the breadcrumb "Notification settings
 * sent" and returns Unit; one shared INSTANCE serves every call.
 */
package app.reminder.model;

import app.account.data.CursorUtils;
import app.api.response.ResponseData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationSentLogger extends Lambda<Unit> implements Function1<ResponseData, Unit> {
   public static final NotificationSentLogger INSTANCE = new NotificationSentLogger();

   public NotificationSentLogger() {
      // Arity 1 matches the single ResponseData parameter of invoke.
      super(1);
   }

   @Override
   public Unit invoke(ResponseData it) {
      Intrinsics.checkNotNullParameter(it, "it");
      CursorUtils.logBreadcrumb("Notification settings sent");
      return Unit.INSTANCE;
   }
}
