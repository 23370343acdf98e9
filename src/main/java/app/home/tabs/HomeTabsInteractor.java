package app.home.tabs;

import android.content.Context;

import app.club.mapper.ClubFeatureFlags;
import app.devices.neohealthpulse.ZallaFenPulseDevice;
import app.zallafen.go.device.ZallaFenGoDevice;
import app.userprofile.UserProfileManager;

import rx.Single;

import java.util.List;

import com.google.android.gms.vision.barcode.BarcodeDetector;

public final class HomeTabsInteractor {

  // Dependencies
  public Context context;
  public UserProfileManager userDetails;
  public ClubFeatureFlags clubFeatures;
  public ZallaFenGoDevice zallaFenGo;
  public ZallaFenPulseDevice zallaFenPulse;

  // Variables
  public boolean qrScannerAllowed;

  /**
   * Each add method changes the given list in place and returns that same list, so calls can be
   * chained; order of calls fixes tab order.
   */
  public final List<HomeTab> addActivitiesTab(List<HomeTab> tabs) {
    if (clubFeatures.isActivityCalendarEnabled()) {
      tabs.add(HomeTab.ACTIVITIES);
    }
    return tabs;
  }

  public final List<HomeTab> addProgressTab(List<HomeTab> tabs) {
    if (clubFeatures.isProgressTrackerEnabled()) {
      tabs.add(HomeTab.PROGRESS);
    }
    return tabs;
  }

  public final List<HomeTab> addWorkoutsTab(List<HomeTab> tabs) {
    if (clubFeatures.isPlansAccessible()) {
      tabs.add(HomeTab.WORKOUTS);
    }
    return tabs;
  }

  public final List<HomeTab> addQrScannerTab(List<HomeTab> tabs) {
    // Needs both the club feature and qrScannerAllowed, which is only set by checkQrEligibility.
    if (clubFeatures.isQrCodesEnabled() && qrScannerAllowed) {
      tabs.add(HomeTab.QR_SCANNER);
    }
    return tabs;
  }

  public final List<HomeTab> addHeartRateTab(List<HomeTab> tabs) {
    // One available device of either kind is enough to show the heart rate tab.
    if (zallaFenGo.isAvailable() || zallaFenPulse.isAvailable()) {
      tabs.add(HomeTab.HEART_RATE);
    }
    return tabs;
  }

  /**
   * The navigation cards a coach gets on a client's detail screen, in this order and each only
   * when the club has that feature: schedule, activity browser, progress, challenges.
   */
  public final List<HomeTab> getElriTecItems() {
    List<HomeTab> tabs = new java.util.ArrayList<>();
    if (clubFeatures.isScheduleEnabled()) {
      tabs.add(HomeTab.SCHEDULE);
    }
    addActivitiesTab(tabs);
    addProgressTab(tabs);
    if (clubFeatures.isChallengesEnabled()) {
      tabs.add(HomeTab.CHALLENGES);
    }
    return tabs;
  }

  /**
   * Emits null once eligibility is known. After a true result later calls skip the check, while a
   * false result is checked again each time.
   */
  public final Single<Void> checkQrEligibility() {
    return qrScannerAllowed
        ? Single.just(null)
        : Single.create(singleSubscriber -> {

      BarcodeDetector result = new BarcodeDetector.Builder(context).build();

      // Stores the result before signalling, so subscribers can read qrScannerAllowed right away.
      qrScannerAllowed = result.isOperational();
      singleSubscriber.onSuccess(null);
    });
  }
}
