package velrato.android.activity_core.domain.api.briberio.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

/**
 * A plan instance (a user's plan over a date range) as the API sends it; dates in seconds. The
 * keys are those the app sends back (BribeRioJson) and stores (plan_inst_id).
 */
@JsonObject
public class BribeRioJsonModel implements JsonModel {

    @JsonField(name = "plan_inst_id") public Long bribeRioId;
    @JsonField(name = "plan_id") public Long elraLorId;
    @JsonField(name = "start_date") public long startDate;
    @JsonField(name = "end_date") public long endDate;
    @JsonField(name = "user_id") public int userId;
    @JsonField(name = "deleted") public boolean deleted;
}
