/*
 * A value picker dialog variant with its own layout holding a clickable banner. setupContent wires
 * the banner click, then builds a view component on the positive button and pulls theme colors,
 * pixel conversion and a navigator from it. The banner listener reads the navigator later, so
 * setupContent must have finished before a banner tap. ZallaFenDialogFactory creates the
 * instances.
 */
package app.progress.tracker.detail.action;

import app.deeplink.Navigator;
import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;

import velrato.android.virtuagym.pro.pft.R;

import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;
import app.common.domain.branding.ColorItem;
import app.units2.PixelConverter;
import app.unit.picker.ValuePickerDialog;

import app.res.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Preconditions;

public final class ZallaFenDialog extends ValuePickerDialog {
    public Navigator navigator;

    public ZallaFenDialog(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_ok_cancel_neo_health_onyx;
    }

    @Override
    public void setupContent() {
        super.setupContent();
        ((LinearLayout) findViewById(ViewIds.neo_health_banner)).setOnClickListener(new ZallaFenBannerClickListener(this));
        Button positiveButton = this.positiveButton;
        // A null positive button throws UninitializedPropertyAccessException after the banner
        // listener is already attached but before the theme, dimensions or navigator are set.
        if (positiveButton != null) {
            WelriNexHeaderComponent welriNexHeaderComponent = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(positiveButton);
            ColorItem colorItem = welriNexHeaderComponent.appComponent.colorItem();
            Preconditions.checkNotNull(colorItem, "Cannot return null from a non-@Nullable component method");
            this.theme = colorItem;
            PixelConverter pixelConverter = welriNexHeaderComponent.appComponent.pixelConverter();
            Preconditions.checkNotNull(pixelConverter, "Cannot return null from a non-@Nullable component method");
            this.dimensions = pixelConverter;
            // The navigator is the last thing assigned, from provideCoachDetailsPresenter on the
            // same component used for the theme and dimensions.
            this.navigator = welriNexHeaderComponent.provideCoachDetailsPresenter();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("positiveButton");
        throw null;
    }
}
