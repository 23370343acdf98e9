package velrato.android.features.vod.domain.api.jsonmodel;

import com.squareup.moshi.Json;

import app.vod.api.model.VideoCountProvider;

/**
 * One instructor of an on-demand video; the full name is shown, the first name when it is missing.
 */
public final class InstructorJsonModel implements VideoCountProvider {
    @Json(name = "ID")
    public int id;
    @Json(name = "Name")
    public String name;
    @Json(name = "FullName")
    public String fullName;
    @Json(name = "FirstName")
    public String firstName;

    @Override
    public int getCount() {
        return id;
    }
}
