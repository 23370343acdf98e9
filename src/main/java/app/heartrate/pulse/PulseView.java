/*
 * Operations the pulse presenter's actions use to update the screen: numbers, zone, circle tint,
 * label and pulse animation.
 */
package app.heartrate.pulse;

import androidx.annotation.Nullable;

import app.heartrate.data.HeartRateZone;

public interface PulseView {
  void setHeartRate2(int bpm);

  void startPulse();

  void stopPulse();

  void setZone2(@Nullable HeartRateZone zone);

  void setCircleColor(int circleColor);

  void setPercentage2(int percentage);

  void setLabelText(String text);
}
