/*
 * Plain holder for one medical info entry; its mapper fills these public fields from snake_case
 * keys such as club_id and timestamp_end_date.
 */
package velrato.android.virtuagym.domain.api.coach.medical.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

/**
 * Represents a medical info entry of a member.
 */
@JsonObject
public class MedicalInfoJsonModel implements JsonModel {

    @JsonField
    public long clubId;

    /**
     * Stays false when the key is absent, so it cannot tell a missing key from an explicit false.
     */
    @JsonField
    public boolean deleted;

    @JsonField
    public String guid;

    @JsonField
    public long memberId;

    @JsonField
    public long timestampCreated;

    @JsonField
    public long timestampEndDate;

    /**
     * The three string fields stay null when their key is missing.
     */
    @JsonField
    public String type;

    @JsonField
    public String value;
}
