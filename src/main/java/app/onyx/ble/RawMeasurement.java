package app.onyx.ble;

/**
 * Convenience wrapper for measurements.
 */
public class RawMeasurement {
    /**
     * Raw notification bytes as received, not copied.
     */
    public byte[] data;

    public RawMeasurement(byte[] data) {
        this.data = data;
    }
}
