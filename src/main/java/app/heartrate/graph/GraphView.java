/*
 * Contract for a screen that plots timestamped heart-rate values between a given lowest and
 * highest value.
 */
package app.heartrate.graph;

import velrato.android.common.presentation.progress.detail.model.graph.TimestampedValue;

import java.util.List;

public interface GraphView {
  void setGraphEntries(List<TimestampedValue> graphEntries);

  void setMinValue(int minValue);

  void setMaxValue(int maxValue);
}
