package velrato.android.virtuagym.domain.model.schedule;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * An instructor of a schedule event, each field named as ScheduleEventResultMapper reads it, in the
 * order of ScheduleEvent.Instructor's constructor (id, instructor id, name, picture).
 */
@JsonObject
public class InstructorJsonModel {

    @JsonField(name = "id") public long id;
    @JsonField(name = "instructor_id") public long name;
    @JsonField(name = "name") public String image;
    @JsonField(name = "picture") public String about;
}
