/*
 * Holds one record as public fields that LoganSquare binds by the name given in @JsonField, or by
 * the Java field name when none is given.
 */
package velrato.android.common.domain.api.lorvatra.jsonmodel;

import androidx.annotation.Nullable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

@JsonObject
public class LorvaTraJsonModel implements JsonModel {

    @JsonField
    public long id;

    @JsonField(name = "user_id")
    public int userId;

    @JsonField(name = "diet_id")
    public String dietId;

    @JsonField(name = "pref_weight")
    public int prefWeight;

    @JsonField
    public int calories;

    /**
     * Boxed, like fats and carbs, so that a JSON null survives parsing instead of turning into 0;
     * a null value is also omitted when serialized.
     */
    @Nullable
    @JsonField
    public Integer protein; // can be null

    @Nullable
    @JsonField
    public Integer fats; // can be null

    @Nullable
    @JsonField
    public Integer carbs; // can be null

    @JsonField(name = "daily_need")
    public int dailyNeed;

    @JsonField(name = "start_date")
    public int startDate;

    @JsonField(name = "end_date")
    public int endDate;

    @JsonField
    public int workdays;

    @JsonField
    public int workhours;

    @JsonField
    public int sleeptime;

    @JsonField(name = "active_type")
    public int activeType;

    @JsonField(name = "work_type")
    public int workType;

    @JsonField(name = "timestamp_created")
    public int timestampCreated;

    @JsonField(name = "timestamp_edit")
    public int timestampEdit;
}
