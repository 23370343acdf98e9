package app.zallafen.go.device;

import android.content.Context;
import android.content.Intent;

import app.sleep.service.IntentProvider;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoService;

public class ZallaFenGoServiceIntent extends IntentProvider {

  public Context context;

  @Override public Intent createIntent() {
    // Every intent from this provider targets ZallaFenGoService; context must be set first.
    return new Intent(context, ZallaFenGoService.class);
  }
}
