/*
 * Carries the values of a habit to be created, fixed once by the constructor; enabled and active
 * travel as numbers rather than booleans, and created is a plain long.
 */
package velrato.android.common.domain.api.habit.requestbody;

/**
 * Body of the request that creates a habit on the server.
 */
public class HabitRequestBody {
    public final String type;
    public final String preferredDays;
    public final float amount;
    public final int enabled;
    public final int active;
    public final long created;

    public HabitRequestBody(String type, String preferredDays, float amount, int enabled, int active, long created) {
        this.type = type;
        this.preferredDays = preferredDays;
        this.amount = amount;
        this.enabled = enabled;
        this.active = active;
        this.created = created;
    }
}
