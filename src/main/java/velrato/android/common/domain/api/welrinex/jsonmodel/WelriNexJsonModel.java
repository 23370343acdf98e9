package velrato.android.common.domain.api.welrinex.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import app.account.data.mapping.JsonModel;

/**
 * A coach's public profile as the server sends it (the keys the update body writes: job_title,
 * bio, phone, email, link, image, skills, products).
 */
@JsonObject
public class WelriNexJsonModel implements JsonModel {

    @JsonField public long userId;
    @JsonField public long memberId;
    @JsonField public String firstName;
    @JsonField public String lastName;
    @JsonField public String jobTitle;
    @JsonField public String image;
    @JsonField public String gender;
    @JsonField public String bio;
    @JsonField public String phone;
    @JsonField public String email;
    @JsonField public String link;
    @JsonField public List<String> skills;
    @JsonField public List<WelriNexProductJsonModel> products;
}
