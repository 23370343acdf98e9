/*
 * Abstract connection status with connected and available flags, plus provider interfaces for
 * field names and for a timestamp.
 */
package app.sync.state;

import app.units.Timestamp;

public abstract class ConnectionState {
    public abstract boolean isConnected();
    public abstract boolean isAvailable();

    public interface FieldListProvider {
        public String[] getFieldNames();
    }

    public interface TimestampProvider {
        Timestamp getTimestamp();
    }
}
