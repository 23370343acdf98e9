package velrato.android.features.vod.domain.api.jsonmodel;

import com.squareup.moshi.Json;

/**
 * The images of an on-demand video; url is its thumbnail.
 */
public final class ImagesJsonModel {
    @Json(name = "Url")
    public String url;
}
