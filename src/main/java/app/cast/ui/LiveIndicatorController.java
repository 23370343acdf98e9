/*
 * Shows a live indicator, made of a text label and a tinted dot, for live streams in the current
 * remote media session. The constructor tints the dot from the styled castLiveIndicatorColor
 * attribute and sets the initial state. Progress ticks, metadata changes, media changes and
 * session end all re-run updateVisibility. A progress listener at a 1000 ms interval is added when
 * remote media changes and removed when the session ends.
 */
package app.cast.ui;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.VisibleForTesting;

import app.lib.mobile.services.cast.framework.Attrs;
import app.lib.mobile.services.cast.framework.Ids;
import app.lib.mobile.services.cast.framework.Session;
import app.lib.mobile.services.cast.framework.Styleables;
import app.lib.mobile.services.cast.framework.Styles;
import app.lib.mobile.services.cast.framework.media.MediaClient;
import app.lib.mobile.services.cast.framework.media.ui.StreamTimeline;
import app.lib.mobile.services.cast.framework.media.ui.UiController;

public final class LiveIndicatorController extends UiController implements MediaClient.ProgressListener {
    public final TextView liveText;
    public final ImageView liveDot;
    public final StreamTimeline streamPosition;

    public LiveIndicatorController(final View view, final StreamTimeline streamPosition) {
        this.liveText = view.findViewById(Ids.live_indicator_text);
        this.liveDot = view.findViewById(Ids.live_indicator_dot);
        this.streamPosition = streamPosition;
        final TypedArray obtainStyledAttributes = this.liveDot.getContext().obtainStyledAttributes(null, Styleables.CastExpandedController, Attrs.castExpandedControllerStyle, Styles.CastExpandedController);
        final int resourceId = obtainStyledAttributes.getResourceId(Styleables.CastExpandedController_castLiveIndicatorColor, 0);
        // The TypedArray is recycled as soon as the resource id has been read, since it is not
        // used again.
        obtainStyledAttributes.recycle();
        // SRC_IN paints the colour only where the drawable has pixels, keeping the dot's shape.
        this.liveDot.getDrawable().setColorFilter(this.liveDot.getContext().getResources().getColor(resourceId), PorterDuff.Mode.SRC_IN);
        this.updateVisibility();
    }

    @Override
    public final void onProgressUpdated(final long progress, final long duration) {
        this.updateVisibility();
    }

    @Override
    public final void onMetadataUpdated() {
        this.updateVisibility();
    }

    @Override
    public final void onSessionEnded() {
        if (this.mediaClient != null) {
            this.mediaClient.removeProgressListener(this);
        }
        // Clearing the client makes the following updateVisibility hide both views.
        this.mediaClient = null;
        this.updateVisibility();
    }

    @Override
    public final void onRemoteMediaChanged(final Session session) {
        // The superclass call comes first; the progress listener is then added to whatever
        // mediaClient holds afterwards.
        super.onRemoteMediaChanged(session);
        if (this.mediaClient != null) {
            this.mediaClient.addProgressListener(this, 1000L);
        }
        this.updateVisibility();
    }

    @VisibleForTesting
    public final void updateVisibility() {
        if (this.mediaClient != null && this.mediaClient.hasMediaSession() && this.mediaClient.isLiveStream()) {
            // The dot is shown only while playback is at the live edge
            final boolean atLiveEdge = (this.mediaClient.supportsLiveSeek() ? this.streamPosition.isWithinLiveEdge(this.streamPosition.getPosition() + this.streamPosition.getOffset()) : this.mediaClient.isAtLiveEdge());
            // 0 is View.VISIBLE and 8 is View.GONE. The text shows for any live stream, while the
            // dot disappears when playback is behind the live edge.
            this.liveText.setVisibility(0);
            this.liveDot.setVisibility((atLiveEdge ? 0 : 8));
            return;
        }
        // With no client, no media session or a non-live stream, both views are hidden.
        this.liveText.setVisibility(8);
        this.liveDot.setVisibility(8);
    }
}
