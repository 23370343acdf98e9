/*
 * Inflates the YouTube layout and passes a video id to YoutubeVideoBinder once the embedded player
 * is ready. Child lookups go through a per-id cache.
 */
package velrato.android.ui.activity.presentation.widget.video.youtube.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.youtube.view.YoutubeVideoBinder;
import velrato.android.virtuagym.pro.pft.R;

/**
 * Plays one YouTube video in the embedded player, showing the thumbnail and a loader until it plays.
 */
public class YoutubeVideoView extends FrameLayout {
    private final SparseArray<View> viewCache = new SparseArray<>();

    public YoutubeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_youtube_video, this);
    }

    public View findCachedViewById(int id) {
        // A cache miss falls back to findViewById and stores the result. A stored null reads as a
        // miss, so an id absent from the layout is searched again on each call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void setVideo(String videoId) {
        YouTubePlayerView playerView = (YouTubePlayerView) findCachedViewById(R.id.youtube_player);
        playerView.getYouTubePlayerWhenReady(new YoutubeVideoBinder(this, videoId));
    }
}
