/*
 * Applies one heart-rate sample to the pulse screen. It shows the beats per minute and a
 * percentage derived from them and the user's maximum heart rate. When the sample falls in a
 * different zone than before, it also switches the zone and relabels the screen with the zone's
 * name and range.
 */
package app.heartrate.presenter2;

import activity.heartrate.HeartRateValue;

import app.common.di.ResourceResolver;
import app.heartrate.data.HeartRateZone;
import app.heartrate.pulse.PulseView;
import app.userprofile.UserProfileManager;

import o1.v.c.Intrinsics;

import java.util.Locale;

public final class ZoneUpdateAction<T> implements rx.functions.Action1 {
  @Override
  public void call(Object event) {
    // The event must be a HeartRateValue; any other type fails here with a ClassCastException.
    HeartRateValue heartRateValue = (HeartRateValue) event;
    int bpm = heartRateValue.value;
    PulseView view = presenter.view;
    if (view == null) {
      Intrinsics.m("view");
      throw null;
    }
    view.setHeartRate2(bpm);
    UserProfileManager userDetails = presenter.userDetails;
    if (userDetails == null) {
      Intrinsics.m("userDetails");
      throw null;
    }
    int percentage = com.android.tools.r8.GeneratedOutlineSupport.a.b(
      bpm,
      userDetails.getMaxHeartRate(),
      100F);
    PulseView view1 = presenter.view;
    if (view1 == null) {
      Intrinsics.m("view");
      throw null;
    }
    view1.setPercentage2(percentage);
    UserProfileManager userDetails1 = presenter.userDetails;
    if (userDetails1 == null) {
      Intrinsics.m("userDetails");
      throw null;
    }
    HeartRateZone zone = HeartRateZone.fromBPM(bpm, userDetails1.getMaxHeartRate());
    // Zones are compared by identity, so repeated samples in the same zone only refresh the
    // numbers. After ConnectingAction resets the zone to null, the first sample that yields a zone
    // always relabels.
    if (presenter.zone != zone) {
      presenter.setZone(zone);
      Intrinsics.d(zone, "zone");
      Locale locale = Locale.ENGLISH;
      Object[] args = new Object[2];
      ResourceResolver resourceRetriever = presenter.resourceRetriever;
      if (resourceRetriever == null) {
        Intrinsics.m("resourceRetriever");
        throw null;
      }
      args[0] = resourceRetriever.getString(zone.getNameResId());
      ResourceResolver resourceRetriever1 = presenter.resourceRetriever;
      if (resourceRetriever1 == null) {
        Intrinsics.m("resourceRetriever");
        throw null;
      }
      args[1] = resourceRetriever1.getString(zone.getRangeResId());
      // The zone's name and range strings are joined by one space and formatted with the English
      // locale, whatever the device locale is.
      String formatted = app.common.util.CommonUtilsKt.formatArgsWithLocale(
        args,
        2,
        locale,
        "%s %s",
        "java.lang.String.format(locale, format, *args)");
      PulseView view2 = presenter.view;
      if (view2 == null) {
        Intrinsics.m("view");
        throw null;
      }
      view2.setLabelText(formatted);
    }
  }

  public final HeartRatePresenter presenter;

  public ZoneUpdateAction(HeartRatePresenter presenter) {
    this.presenter = presenter;
  }
}
