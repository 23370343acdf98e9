/*
 * A click listener for the buttons of a PlayerControls target, chosen by mode. Mode 0 toggles
 * volume and mode 1 toggles play and pause. Modes 2 and 3 pass the click on to the controls'
 * forward and back listeners, together with those buttons' own views.
 */
package unnamed;

import android.view.View;

import app.player.controls.PlayerControls;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((PlayerControls) this.target).volumeControl.setVolume(((PlayerControls) this.target).volumeControl.volumeOn ? 0.0f : 1.0f);
                return;
            case 1:
                // The playing flag chooses the call: pause while playing, play otherwise.
                if (((PlayerControls) this.target).playing) {
                    ((PlayerControls) this.target).player.pause();
                    return;
                } else {
                    ((PlayerControls) this.target).player.play();
                    return;
                }
            case 2:
                ((PlayerControls) this.target).forwardListener.onClick(((PlayerControls) this.target).forwardView);
                return;
            case 3:
                ((PlayerControls) this.target).backListener.onClick(((PlayerControls) this.target).backView);
                return;
            // Modes outside 0 to 3 throw a NullPointerException.
            default:
                throw null;
        }
    }

    public PlayerControlClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
