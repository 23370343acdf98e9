/*
 * Shared holder of the Bluetooth controller, the scale connection, the user profile and one
 * subscription set; GattConnectAction reads it and the presenter clears it on hide.
 */
package app.bluetooth.connect;

import app.userprofile.UserProfileManager;
import app.onyx.ble.OnyxConnection;
import app.ble.gatt.BluetoothController;

public class BluetoothConnectionHolder {
	public rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

	public BluetoothController settings;

	public OnyxConnection gattHelper;

	public UserProfileManager userProfile;
}
