/*
 * Empty interface that HealthPulseComponent implements; it declares no methods.
 */
package app.di.neohealthpulse;

public interface ComponentProvider {
}
