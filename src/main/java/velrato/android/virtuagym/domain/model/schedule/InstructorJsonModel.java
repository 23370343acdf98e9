package velrato.android.virtuagym.domain.model.schedule;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * An instructor of a schedule event.
 */
@JsonObject
public class InstructorJsonModel {

    @JsonField(name = "id") public long id;
    @JsonField(name = "name") public String name;
    @JsonField(name = "image") public String image;
    @JsonField(name = "about") public String about;
}
