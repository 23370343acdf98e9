/*
 * Forwards view clicks to the toggle option's Kotlin callback.
 */
package ui.toggle.click;

import android.view.View;

import velrato.android.common.presentation.widget.toggle.BrandAwareToggleOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleOptionClickListener implements View.OnClickListener {
    public final BrandAwareToggleOption option;

    public ToggleOptionClickListener(BrandAwareToggleOption option) {
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        // The callback is read on every click, so one assigned later still applies; a null
        // callback makes the click do nothing.
        Function0<Unit> function0 = option.onClickListener;
        if (function0 != null) {
            Unit result = function0.invoke();
        }
    }
}
