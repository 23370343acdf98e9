package velrato.android.features.vod.domain.api.jsonmodel;

import com.squareup.moshi.Json;

import app.vod.api.model.VideoCountProvider;

/**
 * One focus option of an on-demand video; the id is what the video lists and filters store.
 */
public final class FocusJsonModel implements VideoCountProvider {
    @Json(name = "ID")
    public int id;
    @Json(name = "Name")
    public String name;

    @Override
    public int getCount() {
        return id;
    }
}
