/*
 * A "My devices" card whose content is a DevicesConnectionsView, reloaded on each updateContent.
 * shouldShow keeps the card hidden on devices without Bluetooth LE. A tap on the card creates a
 * view component and asks its navigator to open the app settings.
 */
package velrato.android.virtuagym.presentation.widget.card.devices.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;

import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;
import ui.card.action.BaseCardView;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The account card "My devices": the paired devices (a row opens its settings); a tap elsewhere opens the devices &
 * connections overview. Shown only on phones with Bluetooth LE.
 */
public final class DevicesCard extends BaseCardView {

    public DevicesCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setupChildViews() {
        setTitle(getContext().getString(R.string.my_devices));
        // The click listener is a Kotlin function type, so the Java lambda must return
        // kotlin.Unit.INSTANCE. The component is created on every tap rather than kept.
        setCardClickListener(view -> {
            ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(this)).provideCoachDetailsPresenter().openAppSettings();
            return kotlin.Unit.INSTANCE;
        });
        // devices stays null until this line, so updateContent must not run before
        // setupChildViews.
        devices = new velrato.android.virtuagym.presentation.screen.home.me.view.devices.DevicesConnectionsView(getContext());
        setContentView(devices);
    }

    private velrato.android.virtuagym.presentation.screen.home.me.view.devices.DevicesConnectionsView devices;

    @Override
    public boolean shouldShow() {
        // PackageManager reports whether the device declares the Bluetooth LE feature; without it
        // the card is not shown.
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    @Override
    public void updateContent() {
        devices.load();
    }
}
