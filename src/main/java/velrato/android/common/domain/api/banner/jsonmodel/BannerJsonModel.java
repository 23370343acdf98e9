package velrato.android.common.domain.api.banner.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

/**
 * A banner the club shows in the app: its texts, image, link and button, when it is shown
 * (start and end date, in seconds; none means always) and where (position, target).
 */
@JsonObject
public class BannerJsonModel implements JsonModel {

    @JsonField public long id;
    @JsonField public String title;
    @JsonField public String description;
    @JsonField(name = "image_url") public String imageUrl;
    @JsonField(name = "link_url") public String linkUrl;
    @JsonField(name = "button_text") public String buttonText;
    @JsonField(name = "start_date") public Long startDate;
    @JsonField(name = "end_date") public Long endDate;
    @JsonField public String position;
    @JsonField public String target;
    @JsonField public int deleted;
    @JsonField public long modified;
    @JsonField public long created;
}
