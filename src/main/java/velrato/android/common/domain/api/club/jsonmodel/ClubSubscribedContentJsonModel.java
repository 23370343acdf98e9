package velrato.android.common.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Content that a club subscribes to from another club: that club's id and the content types.
 */
@JsonObject
public class ClubSubscribedContentJsonModel implements JsonModel {

    @JsonField public long club_id;
    @JsonField public List<String> content_types = new ArrayList<>();

    public long getClub_id() {
        return club_id;
    }

    public List<String> getContent_types() {
        return content_types;
    }
}
