package velrato.android.features.vod.domain.api.jsonmodel;

import com.squareup.moshi.Json;

import app.vod.api.model.VideoCountProvider;

/**
 * One category option of an on-demand video; the id is what the video lists and filters store.
 */
public final class CategoryJsonModel implements VideoCountProvider {
    @Json(name = "ID")
    public int id;
    @Json(name = "Name")
    public String name;
    /** The order categories are listed in (CategoryOrderKeySelector sorts by it). */
    @Json(name = "SortOrder")
    public int sortOrder;

    @Override
    public int getCount() {
        return id;
    }
}
