/*
 * Plain holder for one member note; the mapper fills these public fields from keys such as
 * note_text and from_user_id.
 */
package velrato.android.virtuagym.domain.api.coach.note.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

/**
 * A note about a member, written by another user.
 */
@JsonObject
public class MemberNoteJsonModel implements JsonModel {

    /**
     * Defaults to false when the key is absent, so a missing key reads the same as an explicit
     * false.
     */
    @JsonField
    public boolean deleted;

    @JsonField
    public String fromUserAvatar;

    @JsonField
    public long fromUserId;

    @JsonField
    public String fromUserName;

    @JsonField
    public long memberId;

    @JsonField
    public long noteId;

    @JsonField
    public String noteText;

    @JsonField
    public String noteType;

    /**
     * Stays 0 when the key is missing; the mapper still writes that 0 back.
     */
    @JsonField
    public long timestamp;
}
