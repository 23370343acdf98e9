/*
 * Orders WifiConfiguration entries by ascending priority, so lower-priority networks sort first.
 */
package app.wifi.connect2;

import android.net.wifi.WifiConfiguration;

import java.util.Comparator;

public final class PriorityComparator<T> implements Comparator<WifiConfiguration> {
    public static final PriorityComparator INSTANCE = new PriorityComparator();

    @Override
    public int compare(WifiConfiguration wifiConfiguration, WifiConfiguration wifiConfiguration2) {
        // Returns a negative value when the first priority is lower; for example, priorities 3 and
        // 5 give -2.
        return wifiConfiguration.priority - wifiConfiguration2.priority;
    }
}
