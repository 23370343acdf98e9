/*
 * Supplies explicit Intents that target ZallaFenOneService, built from the injected Context. Each
 * call returns a new Intent, and context must be injected first.
 */
package app.android.features.zallafen.domain.model.tracker.device.one;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import velrato.android.features.zallafen.domain.model.jstyle.device.one.ZallaFenOneService;

import app.sleep.service.IntentProvider;

public class ZallaFenOneServiceIntents extends IntentProvider {

    @Inject
    public Context context;

    @Override
    public Intent createIntent() {
        return new Intent(context, ZallaFenOneService.class);
    }
}
