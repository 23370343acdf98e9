package app.player.controls;

import android.view.View;

import com.google.android.exoplayer2.Player;

import unnamed.PlayerControlClickListener;

/**
 * The controls of a video player: a mute toggle, play and pause, and forward and back, each a view
 * whose click runs PlayerControlClickListener on these controls. Forward and back seek the player
 * by its seek increments.
 */
public final class PlayerControls implements Player.Listener {
    public final Player player;
    public final VolumeControl volumeControl;
    public final View forwardView;
    public final View backView;
    public final View.OnClickListener forwardListener;
    public final View.OnClickListener backListener;

    /** Follows the player's own state, so the play view pauses a playing player. */
    public boolean playing;

    public PlayerControls(Player player, View volumeView, View playView, View forwardView, View backView) {
        this.player = player;
        this.volumeControl = new VolumeControl(player);
        this.forwardView = forwardView;
        this.backView = backView;
        this.forwardListener = view -> player.seekForward();
        this.backListener = view -> player.seekBack();
        this.playing = player.isPlaying();
        player.addListener(this);
        volumeView.setOnClickListener(new PlayerControlClickListener(0, this));
        playView.setOnClickListener(new PlayerControlClickListener(1, this));
        forwardView.setOnClickListener(new PlayerControlClickListener(2, this));
        backView.setOnClickListener(new PlayerControlClickListener(3, this));
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        playing = isPlaying;
    }

    /** The player's volume: on while it is above zero. */
    public static final class VolumeControl {
        public final Player player;
        public boolean volumeOn;

        public VolumeControl(Player player) {
            this.player = player;
            this.volumeOn = player.getVolume() > 0f;
        }

        public void setVolume(float volume) {
            player.setVolume(volume);
            volumeOn = volume > 0f;
        }
    }
}
