/*
 * Empty interface; HeartRateComponent implements it and its Builder returns this type.
 */
package app.di.neohealthpulse;

public interface ComponentContract {
}
