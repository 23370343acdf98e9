/*
 * Click handler that flips the Google Fit switch's checked state, so a tap on whatever view it is
 * attached to toggles the switch.
 */
package app.googlefit.view;

import android.view.View;

import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch;

import app.res.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoogleFitToggleHandler extends Lambda<Unit> implements Function1<View, Unit> {

    public final GoogleFitFragment fragment;

    public GoogleFitToggleHandler(GoogleFitFragment googleFitFragment) {
        super(1);
        this.fragment = googleFitFragment;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.e(view, "it");
        BrandAwareSwitch googleFitSwitch = (BrandAwareSwitch) this.fragment._$_findCachedViewById(ViewIds.google_fit_switch);
        Intrinsics.d(googleFitSwitch, "google_fit_switch");
        // Both lookups use the same view ID, and the new state is the negation of the current one.
        BrandAwareSwitch currentSwitch = (BrandAwareSwitch) this.fragment._$_findCachedViewById(ViewIds.google_fit_switch);
        Intrinsics.d(currentSwitch, "google_fit_switch");
        // setChecked notifies the switch's OnCheckedChangeListener, if one is set, only when the
        // state actually changes.
        googleFitSwitch.setChecked(!currentSwitch.isChecked());
        return Unit.INSTANCE;
    }
}
