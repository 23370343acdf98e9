/*
 * Rx action that starts the virtual cycling flow on the presenter's virtualCyclingController, a
 * ReminderConfig, whenever a value arrives. It first installs a VirtualCyclingListener built from
 * the presenter as the config's callbacks. It then asks the config's IntentLauncher whether a
 * fixed package is installed. If it is not, it launches that package. If it is, it reads the
 * virtual cycling SSID string resource and hands it to the config's WifiConnector, with an
 * AudioPlaybackListener for the same config. Each collaborator is a field of the config; a null
 * one leads to Intrinsics.m with the property name and then a throw, so the flow stops there.
 */
package app.cycling;

import android.content.Context;

import velrato.android.virtuagym.pro.pft.R;

import app.audio.listener.AudioPlaybackListener;
import app.audio.listener.ReminderConfig;
import app.common.di.ResourceResolver;
import app.intent.IntentLauncher;
import app.wifi.connect2.WifiConnector;

import rx.functions.Action1;

import o1.v.c.Intrinsics;

public final class VirtualCyclingConnector<T> implements Action1 {
    public final HomePresenter controller;

    public VirtualCyclingConnector(HomePresenter homePresenter) {
        this.controller = homePresenter;
    }

    @Override // d3.t.Action1
    public void call(Object obj) {
        Integer num = (Integer) obj;
        HomePresenter homePresenter = this.controller;
        ReminderConfig clubRepository = homePresenter.virtualCyclingController;
        if (clubRepository == null) {
            Intrinsics.m("virtualCyclingController");
            throw null;
        }
        VirtualCyclingListener listener = new VirtualCyclingListener(homePresenter);
        Intrinsics.e(listener, "listener");
        // Set before both branches, so the config holds a listener for this presenter whether the
        // package is launched or Wi-Fi is joined.
        clubRepository.callbacks = listener;
        IntentLauncher intentLauncher = clubRepository.preferences;
        if (intentLauncher == null) {
            Intrinsics.m("externalActionHandler");
            throw null;
        }
        Context context = clubRepository.context;
        if (context == null) {
            Intrinsics.m("context");
            throw null;
        }
        // When the package check fails, only the launcher is used and the method returns without
        // touching Wi-Fi.
        if (!intentLauncher.isPackageInstalled(context, "com.myeentertainment.appaudio")) {
            IntentLauncher launcher = clubRepository.preferences;
            if (launcher != null) {
                launcher.launchApp("com.myeentertainment.appaudio");
                return;
            } else {
                Intrinsics.m("externalActionHandler");
                throw null;
            }
        } else {
            ResourceResolver resourceResolver = clubRepository.settings;
            if (resourceResolver != null) {
                String string = resourceResolver.getString(R.string.virtual_cycling_ssid);
                WifiConnector wifiConnector = clubRepository.repository;
                if (wifiConnector != null) {
                    // The SSID comes from resources, and the empty string and false fill the
                    // remaining options; the AudioPlaybackListener receives the config.
                    wifiConnector.connect(string, "", false, new AudioPlaybackListener(clubRepository));
                } else {
                    Intrinsics.m("wifiConnectInteractor");
                    throw null;
                }
            } else {
                Intrinsics.m("resourceRetriever");
                throw null;
            }
        }
    }
}
