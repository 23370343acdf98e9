package velrato.android.virtuagym.domain.model.schedule;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A link attached to a schedule event, each field named as ScheduleEventResultMapper reads it, in
 * the order of ScheduleEvent.EventLink's constructor (title, url, external).
 */
@JsonObject
public class ScheduleEventLinkJsonModel {

    @JsonField(name = "title") public String url;
    @JsonField(name = "url") public String label;
    @JsonField(name = "external") public boolean target;
}
