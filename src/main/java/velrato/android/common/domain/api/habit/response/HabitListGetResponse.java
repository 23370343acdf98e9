package velrato.android.common.domain.api.habit.response;

import java.util.List;

import velrato.android.common.domain.api.habit.jsonmodel.HabitJsonModel;
import velrato.android.networking.api.pagination.PaginationMetaJsonModel;

/**
 * One page of the user's habits, with the paging data and the server time of the answer.
 */
public class HabitListGetResponse {
    public List<HabitJsonModel> result;
    public PaginationMetaJsonModel pagination;
    public long timestamp;
}
