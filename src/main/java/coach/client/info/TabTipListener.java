/*
 * Dismiss handler for the coaching tip card. It stores false under the coaching tab-tip key, so
 * later onViewCreated calls skip the tip.
 */
package coach.client.info;

import app.base2.BaseApplication;

import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard;

import kotlin.jvm.internal.Intrinsics;

public final class TabTipListener implements TipCard.Listener {
    public final ClientInfoFragment fragment;

    public TabTipListener(ClientInfoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // Checks only that the fragment's onCreate ran; the write below goes straight to the app
        // preferences.
        if (this.fragment.tabTipPrefsInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabTipPrefsInteractor");
            throw null;
        }

        // Remember that the coaching tab tip should no longer be shown
        app.common.util.CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "coach.tab_tip_coach_coaching_enabled", false);
    }
}
