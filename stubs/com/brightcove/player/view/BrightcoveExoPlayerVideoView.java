/*
 * Stand-in for the Brightcove player SDK's video view (com.brightcove.player), which no registry
 * serves: a plain renderer stand-in. It has no media and draws nothing: start() plays the video
 * last handed to add() as a silent clip of that video's own length on the main looper's clock, emitting the player events (readyToPlay once, play,
 * progress every 500 ms with the playhead position and duration, completed at the end) to the
 * listeners registered on its EventEmitter. Only the members the app calls.
 */
package com.brightcove.player.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventType;
import com.brightcove.player.model.Video;

import java.util.HashMap;
import java.util.Map;

public class BrightcoveExoPlayerVideoView extends FrameLayout {
    private static final int PROGRESS_MS = 500;

    private final EventEmitter eventEmitter = new EventEmitter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private int position;
    private Video video;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int length = getDuration();
            position = Math.min(length, position + PROGRESS_MS);
            Map<String, Object> properties = new HashMap<>();
            properties.put(Event.PLAYHEAD_POSITION, position);
            properties.put(Event.VIDEO_DURATION, length);
            eventEmitter.emit(EventType.PROGRESS, properties);
            if (position < length) {
                handler.postDelayed(this, PROGRESS_MS);
            } else {
                eventEmitter.emit(EventType.COMPLETED, new HashMap<>());
            }
        }
    };

    public BrightcoveExoPlayerVideoView(Context context) {
        super(context);
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    /** Hands the view the video to play; its length comes from the video. */
    public void add(Video video) {
        this.video = video;
        position = 0;
    }

    /** Plays the video handed to add(); without one there is nothing to play. */
    public void start() {
        if (video == null) {
            return;
        }
        if (!ready) {
            ready = true;
            eventEmitter.emit(EventType.READY_TO_PLAY, new HashMap<>());
        }
        if (position >= getDuration()) {
            position = 0;
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, PROGRESS_MS);
        eventEmitter.emit(EventType.PLAY, new HashMap<>());
    }

    public void pause() {
        handler.removeCallbacks(tick);
    }

    public int getCurrentPosition() {
        return position;
    }

    public int getDuration() {
        return video == null ? 0 : video.getDuration();
    }
}
