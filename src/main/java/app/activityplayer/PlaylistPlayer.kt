package app.activityplayer

import android.util.Pair
import app.activity.playlist.PlaybackControls
import app.activity.playlist.PlayerBus
import app.activity.playlist.Playlist
import app.activity.playlist.PlaylistItem
import app.activity.playlist.RepsItem
import app.activity.playlist.RepsPlayer
import app.activity.playlist.TimeSetPlayer
import app.activity.playlist.TimedItem
import app.activity.playlist.TimedPlayer
import app.activity.playlist.TransitionItem
import app.activity.playlist.TransitionPlayer
import app.speech.callbacks.AudioPlayer
import activity.weight.ExerciseUnit

class PlaylistPlayer {

  // Transition player
  internal lateinit var restPlayer: TransitionPlayer

  // player for timed activities (e.g. cardio)
  internal lateinit var cardioPlayer: TimedPlayer

  internal lateinit var strengthRepSetPlayer: RepsPlayer

  internal lateinit var strengthTimeSetPlayer: TimeSetPlayer

  internal lateinit var audioPlayer: AudioPlayer

  // current playlist to playback
  lateinit var playlist: Playlist

  // bus for playlist events
  internal lateinit var playerBus: PlayerBus

  // player handling the current playlist item
  internal var currentPlayer: PlaybackControls? = null

  // true while the playlist is playing.
  @JvmField var playing: Boolean = false

  // start playback of the playlist's current item
  fun play() {
    val currentItem = playlist.currentItem()
    selectPlayer(currentItem)

    // Both strength players take a RepsItem. TimeSetPlayer is checked after RepsPlayer, so the
    // branches rely on these types being distinct.
    when (currentPlayer) {
      is TimedPlayer -> {
        (currentPlayer as TimedPlayer).start(currentItem as TimedItem)
      }

      is TransitionPlayer -> {
        (currentPlayer as TransitionPlayer).start(currentItem as TransitionItem)
      }

      is RepsPlayer -> {
        (currentPlayer as RepsPlayer).start(currentItem as RepsItem)
      }

      is TimeSetPlayer -> {
        (currentPlayer as TimeSetPlayer).start(currentItem as RepsItem)
      }
    }

    playing = true
  }

  fun stop() {
    playing = false
    currentPlayer?.stop()
  }

  // Marks the current item as completed and moves to the next item in the
  // playlist that is not completed yet.
  fun playNext() {
    playing = false

    // Audio is stopped before the item changes, so no cue from the finished item plays over the
    // next one.
    audioPlayer.stop()

    val prev = playlist.currentItem()
    prev.completed = true
    var nextFound = false

    val position = playlist.currentIndex
    // The scan starts at the current index, whose item was just marked completed, so it is
    // skipped. Items before the current index are never revisited.
    for (i in position until playlist.items.size) {
      val candidate = playlist.items[i]

      if (candidate.completed)
        continue

     // Rechecked against the index at entry, which is left unchanged until a candidate is taken,
     // so from a transition every following transition is skipped.
     val currentIsTransition = (playlist.currentItem() is TransitionItem)
      val candidateIsTransition = (candidate is TransitionItem)

      // a transition is never followed directly by another transition
      if (!currentIsTransition ||
        (currentIsTransition && !candidateIsTransition)
      ) {
        playlist.currentIndex = i
        nextFound = true
        break
      }
    }

    if (nextFound) {
      val next = playlist.currentItem()
      selectPlayer(next)
      // The listener receives the completed item and the new current item as a pair. Playback does
      // not resume here, because playing stays false until play() is called.
      PlayerBus.itemPairEvent.onNext(Pair(prev, next))
    } else {
      // notify that the playlist is finished
      PlayerBus.completeEvent.onNext(null)
    }
  }

  fun selectPlayer(item: PlaylistItem) {
    // The outgoing player is reset before it is replaced. A set type other than REPS or SECONDS
    // leaves currentPlayer unchanged.
    currentPlayer?.reset()

    when (item) {
      is TimedItem -> {
        currentPlayer = cardioPlayer
      }

      is RepsItem -> {

        // This throws if the activity has no definition.
        when (item.activityInfo.definition.setType) {
          ExerciseUnit.REPS ->{
            currentPlayer = strengthRepSetPlayer
          }

          ExerciseUnit.SECONDS ->{
            currentPlayer = strengthTimeSetPlayer
          }
        }
      }

      is TransitionItem -> {
        // Each transition item reinstalls the listener, so when a rest ends, the player advances
        // on its own through playNext().
        restPlayer.completionListener = object :
          PlaybackControls.CompletionListener {
          override fun onComplete() {
            playNext()
          }
        }
        currentPlayer = restPlayer
      }
    }
  }
}
