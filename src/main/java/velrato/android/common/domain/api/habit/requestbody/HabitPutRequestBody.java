package velrato.android.common.domain.api.habit.requestbody;

/**
 * Body of the request that updates a habit on the server.
 */
public class HabitPutRequestBody {
    public final int enabled;
    public final int active;
    public final long modified;

    public HabitPutRequestBody(int enabled, int active, long modified) {
        this.enabled = enabled;
        this.active = active;
        this.modified = modified;
    }
}
