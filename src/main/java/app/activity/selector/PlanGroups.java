/*
 * Working state that ActivityGrouper resets and refills on every call: the groups by key in
 * insertion order, each plan key's id range, and the counters behind the key suffixes.
 */
package app.activity.selector;

import androidx.core.util.Pair;

import app.player.model.PlayerItem;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlanGroups {
    public Map<String, List<PlayerItem>> planInstancesByKey = new LinkedHashMap<>();
    public Map<String, Pair<Long, Long>> bribeRioRanges = new HashMap<>();
    public int bribeRioCount = 0;
    public int activityCount = 0;
}
