/*
 * Shared reset and stop calls for the reps, timed and transition players.
 */
package app.activity.playlist;

public interface PlaybackControls {

  void reset();

  void stop();

  public interface CompletionListener {
    void onComplete();
  }
}
