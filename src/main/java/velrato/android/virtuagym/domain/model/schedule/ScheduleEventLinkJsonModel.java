package velrato.android.virtuagym.domain.model.schedule;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A link attached to a schedule event: its address, label and where it opens.
 */
@JsonObject
public class ScheduleEventLinkJsonModel {

    @JsonField(name = "url") public String url;
    @JsonField(name = "label") public String label;
    @JsonField(name = "target") public String target;
}
