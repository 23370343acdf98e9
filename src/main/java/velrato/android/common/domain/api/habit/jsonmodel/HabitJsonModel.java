package velrato.android.common.domain.api.habit.jsonmodel;

/**
 * One habit as the server sends it.
 */
public class HabitJsonModel {
    public String id;
    public long userId;
    public String type;
    public boolean enabled;
    public float amount;
    public String preferredDays;
    public long created;
    public long modified;
}
