/*
 * Abstract base for a supported device that adds name, label, description, code, model and
 * value-range accessors to ConnectionState and the heart-rate monitor contract; each Model maps to
 * a HealthSource reported as the data origin.
 */
package app.device.profile;

import activity.plan.HealthSource;
import app.core.features.devices.heartrate.monitor.HeartRateMonitor;
import app.sync.state.ConnectionState;

public abstract class DeviceProfile extends ConnectionState implements HeartRateMonitor {

    public enum Model {
        ONE(HealthSource.NEO_HEALTH_ONE),
        GO(HealthSource.NEO_HEALTH_GO),
        ONYX(HealthSource.NEO_HEALTH_ONYX),
        PULSE(HealthSource.NEO_HEALTH_PULSE);

        public final HealthSource externalOrigin;

        Model(HealthSource externalOrigin) {
            this.externalOrigin = externalOrigin;
        }

        public final HealthSource getExternalOrigin() {
            return externalOrigin;
        }
    }

    public abstract String getName();

    public abstract String getLabel();

    public abstract String getDescription();

    public abstract int getCode();

    public abstract Model getModel();

    public abstract int getMaxValue();

    public abstract int getMinValue();

    /**
     * True only for a non-null, non-empty name; isPaired relies on this, so an empty string counts
     * as unpaired.
     */
    public final boolean hasName() {
        CharSequence name = getName();
        return !(name == null || name.length() == 0);
    }

    /** Paired once its address (its name) is stored. */
    @Override
    public boolean isPaired() {
        return hasName();
    }
}
