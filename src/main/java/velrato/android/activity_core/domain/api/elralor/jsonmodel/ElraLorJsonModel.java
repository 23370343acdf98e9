/*
 * Fields are filled by key through the matching LoganSquare mapper. Boxed and reference types stay
 * null when their key is absent or null, while primitive ones become 0, so a missing planid can be
 * told apart from id 0.
 */
package velrato.android.activity_core.domain.api.elralor.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel;

import java.util.List;

/**
 * A plan definition as the server sends it (ElraLorMapper.mapJson reads it). Keys follow the
 * plan table's columns; times are in seconds; flags are 0/1.
 */
@JsonObject
public class ElraLorJsonModel implements JsonModel {
    /**
     * Boxed, so an absent planid stays null and serialize then omits the key.
     */
    @JsonField(name = "planid")
    public Long remoteId;
    @JsonField(name = "name")
    public String name;
    @JsonField(name = "timestamp_edit")
    public long timestampEdit;
    @JsonField(name = "ord")
    public long order;
    @JsonField(name = "thumbnail")
    public String thumbnail;
    @JsonField(name = "descr")
    public String description;
    @JsonField(name = "difficulty")
    public int difficulty;
    @JsonField(name = "duration")
    public long duration;
    @JsonField(name = "goal")
    public long goal;
    @JsonField(name = "privacy_setting")
    public int privacySetting;
    @JsonField(name = "equipment")
    public String equipment;
    @JsonField(name = "equipment_keys")
    public List<String> equipmentKeys;
    @JsonField(name = "day_names")
    public List<String> dayNames;
    @JsonField(name = "repeat")
    public int repeat;
    @JsonField(name = "pro")
    public int pro;
    @JsonField(name = "perweek")
    public int perWeek;
    @JsonField(name = "is_custom")
    public int isCustom;
    @JsonField(name = "is_public")
    public int isPublic;
    @JsonField(name = "is_circuit_training")
    public int isCircuitTraining;
    @JsonField(name = "clubid")
    public Long clubId;
    @JsonField(name = "deleted")
    public int deleted;
    /**
     * One inner list of activities for each entry of the days array. An entry may be null when the
     * JSON had a non-array there.
     */
    @JsonField(name = "days")
    public List<List<ActivityJsonModel>> days;
}
