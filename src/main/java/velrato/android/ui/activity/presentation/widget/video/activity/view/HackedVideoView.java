package velrato.android.ui.activity.presentation.widget.video.activity.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that keeps its completion listener and media player reachable, so that completion
 * can be reported again on a timer (VideoCompletionRunnable) for looping clips.
 */
public class HackedVideoView extends VideoView {
    public MediaPlayer.OnCompletionListener onCompletionListener;
    public MediaPlayer mediaPlayer;
    public boolean removeCompletionCallback;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public HackedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPreparedListener(new PlayerKeeper());
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
        super.setOnCompletionListener(listener);
    }

    private final class PlayerKeeper implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer player) {
            mediaPlayer = player;
        }
    }
}
