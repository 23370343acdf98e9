package app.units2;

/** Converts durations for the duration picker (DurationPickerDialog holds one). */
public final class DurationConverter {
}
