/*
 * Keeps a TextView showing the duration of the current remote stream, formatted through the
 * StreamTimeline. It refreshes on construction, on each progress tick, on metadata updates, on
 * media changes and on session end. When there is no media session, it shows a placeholder string
 * instead.
 */
package app.cast.ui;

import android.widget.TextView;

import app.lib.mobile.services.cast.framework.Session;
import app.lib.mobile.services.cast.framework.Strings;
import app.lib.mobile.services.cast.framework.media.MediaClient;
import app.lib.mobile.services.cast.framework.media.ui.StreamTimeline;
import app.lib.mobile.services.cast.framework.media.ui.UiController;

public final class StreamDurationTextController extends UiController implements MediaClient.ProgressListener {
    public final TextView durationText;
    public final StreamTimeline durationFormatter;

    public StreamDurationTextController(final TextView durationText, final StreamTimeline durationFormatter) {
        this.durationText = durationText;
        this.durationFormatter = durationFormatter;
        this.updateText();
    }

    @Override
    public final void onProgressUpdated(final long progress, final long duration) {
        this.updateText();
    }

    @Override
    public final void onMetadataUpdated() {
        this.updateText();
    }

    @Override
    public final void onSessionEnded() {
        if (this.mediaClient != null) {
            this.mediaClient.removeProgressListener(this);
        }
        // Nulling the client after removing the listener sends updateText down the placeholder
        // branch.
        this.mediaClient = null;
        this.updateText();
    }

    @Override
    public final void onRemoteMediaChanged(final Session session) {
        super.onRemoteMediaChanged(session);
        if (this.mediaClient != null) {
            // Ticks are requested every 1000 ms, but only when a client is present after the
            // superclass call.
            this.mediaClient.addProgressListener(this, 1000L);
        }
        this.updateText();
    }

    public final void updateText() {
        if (this.mediaClient != null && this.mediaClient.hasMediaSession()) {
            // The raw stream duration is passed straight to formatTime, which produces the
            // displayed text.
            this.durationText.setText(this.durationFormatter.formatTime(this.mediaClient.getStreamDuration()));
            return;
        }
        // No media session: show the placeholder text instead of a duration
        this.durationText.setText(this.durationText.getContext().getString(Strings.cast_invalid_stream_duration_text));
    }
}
