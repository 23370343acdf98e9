package app.sleep.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.core.view.ViewUtils;
import app.device.command.basic.ModeCommand;
import app.device.command.metrics.MeltaTo;
import app.device.command.settings.UserInfoCommand;
import app.di.component.AppComponentImpl;
import app.units.Timestamp;

/**
 * Starts the sync service with the intents built by its subclasses.
 */
public abstract class SyncServiceLauncher {

  /**
   * Action to start the service with, or null when there is none.
   */
  @Nullable public abstract String getAction();

  /**
   * Intent that starts the service.
   */
  public abstract Intent createServiceIntent();

  /**
   * Initialize the {@link Intent} for the given {@link SyncPacket}.
   */
  public abstract Intent createIntentFor(SyncPacket packet);

  /**
   * Initialize the default {@link Intent} for the given service
   */
  @SuppressWarnings("WeakerAccess") public abstract Intent createDefaultIntent();

  /**
   * Initialize the {@link Intent} with a given action for the given service
   */
  public abstract Intent createActionIntent(String action);

  /**
   * Context is taken from the app graph when the launcher is created, so the graph must already
   * exist.
   */
  public Context context = ((AppComponentImpl) ViewUtils.getAppGraph()).getContext();

  /** The intent that makes the sync service disconnect from the device. */
  public Intent getDisconnectIntent() {
    return createActionIntent(AbstractSyncService.ACTION_DISCONNECT);
  }

  public boolean startService() {
    final String action = getAction();
    // Empty or null action means nothing is started and false is returned.
    final boolean startSelf = !TextUtils.isEmpty(action);
    if (startSelf) {
      final Intent intent = createActionIntent(action);
      context.startService(intent);
    }
    return startSelf;
  }

  /**
   * Starts one request per day from the given date up to today, at most 29 days back.
   */
  public void startSyncForDays(Timestamp start) {
    // at least one day is requested
    int daysBetween = start.daysBetween(Timestamp.Companion.now()) + 1;

    // Caps the range at 29 days.
    int maxDays = 29;
    if (daysBetween > maxDays) {
      daysBetween = maxDays;
    }
    // Inclusive bound: daysBetween + 1 commands are sent, days-ago 0 through daysBetween; with the
    // cap that is 30.
    for (int i = 0; i <= daysBetween; i ++) {
      final ModeCommand command = new ModeCommand(i);
      startRecordIntent(command.packet);
    }
  }

  public void startRecordIntent(SyncPacket packet) {
    final Intent intent = createIntentFor(packet);
    context.startService(intent);
  }

  public void startSyncFor(MeltaTo metrics) {
    // Sends the user's body metrics to the device as one packet.
    startRecordIntent(new UserInfoCommand(metrics.gender, metrics.age, metrics.height,
        metrics.weight, metrics.strideLength).packet);
  }
}
