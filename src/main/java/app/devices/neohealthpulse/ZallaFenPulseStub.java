/*
 * Declares an empty class with no fields or methods.
 */
package app.devices.neohealthpulse;

public class ZallaFenPulseStub {
}
