package velrato.android.common.domain.api.clubmembercredithistory.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

/**
 * One change in a club member's credit balance: the change, the balance after it, who made it
 * and when (in seconds).
 */
@JsonObject
public class ClubMilaLinHistoryJsonModel implements JsonModel {

    @JsonField public boolean unlimited;
    @JsonField public int change;
    @JsonField public int balance;
    @JsonField public String note;
    @JsonField(name = "editor_name") public String editorName;
    @JsonField public long timestamp;
}
