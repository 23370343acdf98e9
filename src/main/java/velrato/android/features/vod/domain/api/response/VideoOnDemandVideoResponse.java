package velrato.android.features.vod.domain.api.response;

import java.util.List;

import velrato.android.features.vod.domain.api.jsonmodel.VideoOnDemandVideoJsonModel;

/**
 * The on-demand video list as the video service answers it.
 */
public final class VideoOnDemandVideoResponse {
    public List<VideoOnDemandVideoJsonModel> videos;
}
