/*
 * Runs each time the Bluetooth-enable stream emits, and acts only on true. It takes gender, a
 * birthdate-derived age and height either from the selected coaching client's prefs or from the
 * user's own profile. From these it builds a ProfilePacket and stores it on the shared
 * OnyxConnection. It then opens a GATT link to the scale whose MAC address is saved in prefs. Any
 * earlier GATT on that connection is closed first, and the new one is stored back on the
 * connection so the presenter can close it on hide.
 */
package app.bluetooth.connect;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import app.base2.BaseApplication;
import app.core.util.Gender;
import app.core.logging.Logger;
import app.onyx.ble.OnyxConnection;
import app.onyx.ble.OnyxGattCallback;
import app.onyx.ble.packet.ProfileHolder;
import app.onyx.ble.packet.ProfilePacket;
import app.onyx.ble.scale.ActivityLevel;

import o1.v.c.Intrinsics;

/**
 * Action that will open a GATT connection between the apps and the onyx
 */
public class GattConnectAction implements rx.functions.Action1 {
    public final BluetoothConnectionHolder owner;

    public GattConnectAction(BluetoothConnectionHolder owner) {
        this.owner = owner;
    }

    /**
     * @param bluetoothReady whether Bluetooth is ready to connect.
     */
    @Override
    public void call(Object bluetoothReady) {
        // A false emission means Bluetooth is not ready, so nothing is built or connected.
        if (!(Boolean) bluetoothReady) {
            return;
        }

        OnyxConnection connection = owner.gattHelper;
        Gender gender;
        if (owner.userProfile.hasCoachingFeatures()) {
            String initial = Gender.MALE.getInitial();
            // With coaching features, the selected client's stored gender is used, falling back to
            // the male initial when none is saved.
            gender = Gender.from(BaseApplication.appPrefs.prefs.getString("selected_coach_client.gender", initial));
        } else {
            gender = owner.userProfile.getGender();
        }
        String birthdate;
        if (owner.userProfile.hasCoachingFeatures()) {
            birthdate = BaseApplication.appPrefs.prefs.getString("selected_coach_client.birthday", null);
            Intrinsics.d(birthdate, "prefs.getString(PREFS_SE\u2026ED_COACH_CLIENT_BIRTHDAY)");
        } else {
            birthdate = BaseApplication.appPrefs.prefs.getString("profile.birthdate", null);
            Intrinsics.d(birthdate, "prefs.getString(PREFS_PROFILE_BIRTHDATE)");
        }

        // The birthdate comes from the same source as the gender: the coaching client's prefs or
        // the user's own profile prefs.
        int age = owner.userProfile.calculateAge(birthdate);
        int height;
        if (owner.userProfile.hasCoachingFeatures()) {
            height = owner.userProfile.getElriTecHeight();
        } else {
            height = owner.userProfile.getHeightMetric();
        }
        String btMac = BaseApplication.appPrefs.prefs.getString("device.neo_health_onyx.mac_address", null);

        // Build the user profile that is sent to the scale
        ProfileHolder profileHolder = connection.profileHolder;
        ActivityLevel activityLevel = profileHolder.scale.getActivityLevel();
        // Maps the profile and scale enums to packet codes by ordinal. Unit ordinal 1 gives 2 and
        // any other gives 1. Activity ordinal 1 gives 1, otherwise 0. Gender ordinal 0 gives 1,
        // otherwise 2.
        int unit = profileHolder.unit.ordinal() != 1 ? 1 : 2;
        int level = activityLevel.ordinal() != 1 ? 0 : 1;
        int genderCode = gender.ordinal() != 0 ? 2 : 1;
        connection.profilePacket = new ProfilePacket(1, genderCode, level, height, age, unit);

        // An empty or missing MAC is only logged; the packet is still stored but no connection is
        // attempted.
        if (TextUtils.isEmpty(btMac)) {
            Logger.log("Invalid MAC");
        } else {
            BluetoothDevice device = connection.settings.getDevice(btMac);
            if (device != null) {
                BluetoothGatt gatt = connection.gatt;
                // Closing the old GATT before connecting keeps only one open link on the
                // connection object.
                if (gatt != null) {
                    gatt.close();
                    connection.gatt = null;
                }
                Logger.log("Connect GATT");
                OnyxGattCallback callback = new OnyxGattCallback(connection);
                // With autoConnect set to false, Android makes a direct connection attempt; the
                // callback gets the connection so it can report GATT events back to it.
                connection.gatt = device.connectGatt(connection.context, false, callback);
            } else {
                Logger.log("Device not found.  Unable to connect.");
            }
        }
    }
}
