/*
 * Holds one activity record of a server response, with one public field for each key named in its
 * @JsonField annotation. ActivityApiResponse's mapper builds a list of these from the "result"
 * array. Boxed fields (remoteId, userId, activityLogTime, the rest fields and the plan fields) can
 * be null. Primitive fields hold 0 or false when never set.
 */
package velrato.android.activity_core.domain.api.activity.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

import java.util.List;

/**
 * An activity instance (planned or logged) as the server sends it. Times are in seconds.
 */
@JsonObject
public class ActivityJsonModel implements JsonModel {
    @JsonField(name = "act_id")
    public Long remoteId;
    @JsonField(name = "actdef_id")
    public long activityDefinitionId;
    @JsonField(name = "user_id")
    public Integer userId;
    @JsonField(name = "activity_log_time")
    public Long activityLogTime;
    /**
     * Read from "timestamp_edit". Several fields here have names that differ from their keys, so
     * trace server data by the key.
     */
    @JsonField(name = "timestamp_edit")
    public long timeSynced;
    @JsonField(name = "duration")
    public long duration;
    @JsonField(name = "logged_duration")
    public long loggedDuration;
    @JsonField(name = "speed")
    public float avgSpeed;
    @JsonField(name = "distance")
    public float distance;
    @JsonField(name = "kcal")
    public int kcal;
    @JsonField(name = "done")
    public int done;
    @JsonField(name = "deleted")
    public int deleted;
    /**
     * Read from the "time_based" key, not from a key named after the field.
     */
    @JsonField(name = "time_based")
    public boolean setTypeFlag;
    @JsonField(name = "reps")
    public List<Integer> repsInSets;
    @JsonField(name = "time_reps")
    public List<Integer> secondsInSets;
    @JsonField(name = "weights")
    public List<Float> weightsInSets;
    @JsonField(name = "rest_sets")
    public List<Integer> restTimesInSets;
    @JsonField(name = "rest_after_exercise")
    public Integer restBetweenActivities;
    @JsonField(name = "rest_period")
    public Integer restBetweenSets;
    /**
     * Read from "plan_instance_id", while BribeRioJsonModel's mapper reads its bribeRioId from
     * "plan_inst_id". elraLorId below uses "plan_id" in both.
     */
    @JsonField(name = "plan_instance_id")
    public Long bribeRioId;
    @JsonField(name = "plan_id")
    public Long elraLorId;
    @JsonField(name = "plan_day_index")
    public Integer planDayIndex;
    @JsonField(name = "order")
    public int order;
    @JsonField(name = "note")
    public String notes;
    @JsonField(name = "personal_note")
    public String personalNote;
    @JsonField(name = "external_origin")
    public String externalOrigin;
    @JsonField(name = "external_activity_type")
    public String externalActivityType;
    @JsonField(name = "external_activity_id")
    public String externalActivityId;
    @JsonField(name = "is_linked_to_next_in_order")
    public boolean isLinkedToNextInOrder;
}
