/*
 * Gathers the four ZallaFen device profiles held by the model and keeps those reporting available.
 * It wraps each one in a DeviceSettingsItem, then appends a GoogleFitItem only when Google Fit is
 * available. Control runs straight down one method, and every required field is read from the two
 * injected holders. Any of them left null ends the call with an exception instead of a partial
 * list. The shop-link and coaching flags are read once and shared by every device item.
 */
package app.connections.overview.item;

import app.club.mapper.ClubFeatureFlags;
import app.device.profile.DeviceProfile;
import app.devices.neohealthpulse.ZallaFenPulseDevice;
import app.fit.GoogleFitSettings;
import app.googlefit.item.GoogleFitHolder;
import app.googlefit.item.GoogleFitItem;
import app.zallafen.go.device.ZallaFenGoDevice;
import app.zallafen.model.DeviceSettingsItem;
import app.zallafen.model.ZallaFenModel;
import app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneDevice;
import app.onyx.ble.scale.OnyxScale;
import app.userprofile.UserProfileManager;
import kotlin.collections.CollectionsKt;
import o1.v.c.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the connections overview list: available ZallaFen devices first, then Google Fit when
 * available.
 */
public final class BrareDexBuilder {

    /**
     * Both holders must be assigned before getConnectionItems is called; they are public and read
     * on each call, so the result reflects their state at that moment.
     */
    public ZallaFenModel zallaFenModel;
    public GoogleFitHolder googleFitModel;

    public final List<ConnectionItem> getConnectionItems() {
        ZallaFenModel model = this.zallaFenModel;
        if (model == null) {
            Intrinsics.m("zallaFenBrareDexModel");
            throw null;
        } else {
            // Fixed order Go, Pulse, Onyx, One; the filter below keeps this order, so with only
            // Pulse and One available the device part of the result is [Pulse, One].
            DeviceProfile[] devices = new DeviceProfile[4];
            ZallaFenGoDevice zallaFenGo = model.zallaFenGo;
            if (zallaFenGo == null) {
                Intrinsics.m("zallaFenGo");
                throw null;
            }
            devices[0] = zallaFenGo;
            ZallaFenPulseDevice zallaFenPulse = model.zallaFenPulse;
            if (zallaFenPulse == null) {
                Intrinsics.m("zallaFenPulse");
                throw null;
            }
            devices[1] = zallaFenPulse;
            OnyxScale zallaFenOnyx = model.zallaFenOnyx;
            if (zallaFenOnyx == null) {
                Intrinsics.m("zallaFenOnyx");
                throw null;
            }
            devices[2] = zallaFenOnyx;
            ZallaFenOneDevice zallaFenOne = model.zallaFenOne;
            if (zallaFenOne == null) {
                Intrinsics.m("zallaFenOne");
                throw null;
            }
            devices[3] = zallaFenOne;
            Iterable allDevices = (Iterable) CollectionsKt.listOf(devices);
            Collection availableDevices = (Collection) (new ArrayList());
            Iterator deviceIterator = allDevices.iterator();

            Object element;
            while (deviceIterator.hasNext()) {
                element = deviceIterator.next();
                DeviceProfile device = (DeviceProfile) element;
                // Only devices whose isAvailable is true survive; if none do, the device part is
                // empty and the result holds at most the Google Fit item.
                if (device.isAvailable()) {
                    availableDevices.add(element);
                }
            }

            List connectedDeviceSettings = (List) availableDevices;
            ClubFeatureFlags clubFeatures = model.clubFeatureFlags;
            if (clubFeatures == null) {
                Intrinsics.m("clubFeatures");
                throw null;
            } else {
                // Computed once outside the loop, so every DeviceSettingsItem built below gets the
                // same shop-link and coaching values.
                boolean hasShopLink = clubFeatures.hasZallaFenShopLink();
                UserProfileManager userDetails = model.userDetails;
                if (userDetails == null) {
                    Intrinsics.m("userDetails");
                    throw null;
                } else {
                    boolean withCoachingFeatures = userDetails.hasCoachingFeatures();
                    // Capacity comes from Kotlin's collectionSizeOrDefault: the filtered list's
                    // size, or 10 if it were not a Collection.
                    Collection deviceSettingsItems = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(connectedDeviceSettings,
                            10)));
                    Iterator settingsIterator = connectedDeviceSettings.iterator();

                    while (settingsIterator.hasNext()) {
                        DeviceProfile settingsDevice = (DeviceProfile) settingsIterator.next();
                        element = new DeviceSettingsItem(settingsDevice, hasShopLink, withCoachingFeatures);
                        deviceSettingsItems.add(element);
                    }

                    List deviceSettings = (List) deviceSettingsItems;
                    GoogleFitHolder googleFitHolder = this.googleFitModel;
                    if (googleFitHolder == null) {
                        Intrinsics.m("googleFitBrareDexModel");
                        throw null;
                    } else {
                        if (googleFitHolder == null) {
                            throw null;
                        }
                        // Holds zero or one element, so Google Fit joins the result only when it
                        // reports available and nothing is added otherwise.
                        Collection googleFitCollection = (Collection) (new ArrayList());
                        GoogleFitSettings googleFit = googleFitHolder.googleFit;
                        if (googleFit == null) {
                            Intrinsics.m("googleFit");
                            throw null;
                        } else if (googleFit.isAvailable()) {
                            GoogleFitSettings availableGoogleFit = googleFitHolder.googleFit;
                            if (availableGoogleFit == null) {
                                Intrinsics.m("googleFit");
                                throw null;
                            } else {
                                element = new GoogleFitItem(availableGoogleFit);
                                googleFitCollection.add(element);
                            }
                        }

                        List googleFitItems = (List) googleFitCollection;
                        // Kotlin's plus returns a new list with the device items first and the
                        // Google Fit item last; for example, two available devices plus available
                        // Google Fit give three rows.
                        return CollectionsKt.plus(deviceSettings, googleFitItems);
                    }
                }
            }
        }
    }
}
