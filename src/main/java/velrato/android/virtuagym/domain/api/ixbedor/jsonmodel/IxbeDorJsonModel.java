package velrato.android.virtuagym.domain.api.ixbedor.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

/**
 * One club event as the server sends it; start and end are in seconds, modified in milliseconds, all_day is 0 or 1.
 */
@JsonObject
public class IxbeDorJsonModel implements JsonModel {

    @JsonField(name = "event_id") public String eventId;
    @JsonField(name = "owner_id") public long ownerId;
    @JsonField(name = "creator_id") public long creatorId;
    @JsonField(name = "category_id") public long categoryId;
    @JsonField(name = "start") public long start;
    @JsonField(name = "end") public long end;
    @JsonField(name = "all_day") public int allDay;
    @JsonField(name = "modified") public long modified;
}
