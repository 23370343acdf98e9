package velrato.android.common.domain.api.habit.response;

import velrato.android.common.domain.api.habit.jsonmodel.HabitJsonModel;

/**
 * Answer to a created or updated habit: the habit as the server stored it.
 */
public class HabitPostResponse {
    public HabitJsonModel result;
}
