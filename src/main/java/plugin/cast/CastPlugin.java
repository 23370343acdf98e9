/*
 * Connects a player's event emitter to a remote media session: listeners turn metadata, media-info
 * and queue-item events into load or queue requests on the remote media client, and playback state
 * reported by remotePlayer comes back as didPlay or didPause events. The constructor does all the
 * wiring: it builds the control bar, reads the current session from the cast context, registers
 * the listeners and, when castSession is non-null and its a() returns true, starts the session,
 * re-attaches the remote client by reflection and switches the control bar to remote playback.
 * controlBarReady and setPlaybackLocation work together so that a remote-playback switch requested
 * before the control bar exists is applied once controlBarCreated arrives.
 */
package plugin.cast;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.Default;
import com.brightcove.player.event.Emits;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.ListensFor;
import com.brightcove.player.model.PlaybackLocation;
import com.google.android.gms.cast.MediaInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import p0.i.a.b.k0;
import p0.i.a.b.t0;
import p0.i.a.b.y0.a.l;
import app.cast.framework.a;
import app.cast.framework.b;
import app.cast.framework.d;
import app.cast.framework.n;
import app.cast.framework.o;
import p0.i.a.e.e.r.r.h;
import p0.i.a.e.e.r.r.x0;
import p0.i.a.e.e.r.r.y0;
import plugin.cast.ui.CastControlBar;

/**
 * The two annotations declare to the emitter framework which event names this component sends and
 * which it handles.
 */
@Emits(events = {
        "registerPlugin",
        "didPlay",
        "didPause",
        "castSessionStarted",
        "castSessionEnded"
})
@ListensFor(events = {
        "activityPaused",
        "activityResumed",
        "fragmentPaused",
        "fragmentResumed",
        "activityDestroyed",
        "fragmentDestroyed",
        "setMediaMetadata",
        "destroyCast",
        "setMediaInfo",
        "addMediaInfo",
        "setMediaQueueItem",
        "addMediaQueueItem",
        "controlBarCreated"
})
public class CastPlugin extends AbstractComponent {

    // Stays false until the emitter delivers the first controlBarCreated after construction;
    // setPlaybackLocation reads it to choose between updating the bar now or waiting for that
    // event.
    public boolean controlBarReady;
    // Copied from Config.autoPlay and passed unchanged into every load request that loadMedia
    // builds.
    public boolean autoplay;
    /**
     * Configuration for a CastPlugin.
     */
    public static class Config {
        /**
         * The {@link EventEmitter} that the CastPlugin will listen for events on.
         */
        @NonNull
        public EventEmitter emitter;
        /**
         * The host context.
         */
        @NonNull
        public Context context;
        // If true, cast content will automatically load and play.
        public boolean autoPlay = true;

        /**
         * Cast configuration constructor
         *
         * @param emitter An {@link EventEmitter} for the player
         * @param context A {@link Context}, such as the host Activity
         */
        public Config(@NonNull EventEmitter emitter, @NonNull Context context) {
            this.emitter = emitter;
            this.context = context;
        }
    }

    public Context context;
    // May be null; startCastSession reassigns it from the cast context, and loadMedia does the
    // same whenever it is null or its a() returns false.
    public d castSession;
    // Built once in the constructor and never replaced, so the release in DestroyCastListener
    // leaves the plugin with no other remote player.
    public final p0.i.a.b.y0.a.i remotePlayer;
    public final CastControlBar controlBar;

    public CastPlugin(Config config) {
        super(config.emitter, CastPlugin.class);
        // Keeps the application context rather than the one in Config, so the plugin does not hold
        // on to a host Activity.
        context = config.context.getApplicationContext();
        autoplay = config.autoPlay;

        // The bar starts with no target view and with attached and showing both false.
        controlBar = new CastControlBar(context, config.emitter);
        controlBar.targetView = null;
        controlBar.attached = false;
        controlBar.showing = false;

        b castContext = b.d(context);
        // The session read here is null when the session manager has none to return, which the
        // checks further down allow for.
        castSession = castContext.b().c();

        remotePlayer = new p0.i.a.b.y0.a.i(castContext);
        addListener("setMediaMetadata", new MetadataListener());
        addListener("destroyCast", new DestroyCastListener());

        // One listener instance serves both the activity and the fragment variant of each
        // lifecycle event, so both names get the same handling.
        PausedListener pausedListener = new PausedListener();
        addListener("activityPaused", pausedListener);
        addListener("fragmentPaused", pausedListener);

        ResumedListener resumedListener = new ResumedListener();
        addListener("activityResumed", resumedListener);
        addListener("fragmentResumed", resumedListener);

        DestroyedListener destroyedListener = new DestroyedListener();
        addListener("activityDestroyed", destroyedListener);
        addListener("fragmentDestroyed", destroyedListener);

        MediaLoadListener mediaLoadListener = new MediaLoadListener();
        addListener("setMediaInfo", mediaLoadListener);
        addListener("setMediaQueueItem", mediaLoadListener);
        addListener("addMediaInfo", mediaLoadListener);
        addListener("addMediaQueueItem", mediaLoadListener);

        // once means only the first controlBarCreated sets the flag; later ones reach only
        // listeners added elsewhere.
        eventEmitter.once("controlBarCreated", event -> controlBarReady = true);

        if (castSession != null && castSession.a()) {
            startCastSession();

            try {
                // Checked again because startCastSession has just reassigned castSession from the
                // cast context.
                if (castSession != null && castSession.a()) {
                    // Reads the media info of the existing client only to log it; nothing below
                    // uses mediaInfo.
                    h remoteClient = castSession.d();
                    if (remoteClient != null) {
                        MediaInfo mediaInfo = remoteClient.f();
                        Log.w("MEDIAINFO", "Media Info:"+mediaInfo);
                        if (mediaInfo != null) {
                            Log.w("MEDIAINFO", "Media Info ID:"+mediaInfo.g);
                            Log.w("MEDIAINFO", "Media Info Custom Data:"+mediaInfo.t);
                        }
                    }

                    // Re-attach the current remote media client to the cast player.
                    Method[] methods = p0.i.a.b.y0.a.i.class.getDeclaredMethods();

                    // Calls the first declared method named setRemoteMediaClient with null and
                    // then with the client, so any earlier client is cleared before the current
                    // one is set; if no such method exists, the loop ends without a call.
                    for (Method method : methods) {
                        if (method.getName().equals("setRemoteMediaClient")) {
                            // Needed because the method is looked up by name and may not be
                            // public; access is turned off again after both calls.
                            method.setAccessible(true);
                            method.invoke(remotePlayer, new Object[] { null });
                            method.invoke(remotePlayer, remoteClient);
                            method.setAccessible(false);
                            break;
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                // Reflection failures are only printed, and the constructor goes on to mark
                // playback as remote.
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            setPlaybackLocation(PlaybackLocation.REMOTE);
        }

        // Both listeners are attached whether or not a session existed at construction time.
        remotePlayer.j_2 = remotePlayerListener;
        remotePlayer.A(playerListener);

        HashMap<String, Object> properties = new HashMap<>();
        properties.put("pluginName", "cast");
        // Announces the plugin to the emitter under the name "cast".
        eventEmitter.emit("registerPlugin", properties);
    }

    /**
     * Adds a MediaRouteActionProvider to an Activity's Menu.
     *
     * @param activity  The activity to which the Menu is attached.
     * @param menu      The menu to which the MediaRouteActionProvider will be added.
     * @return the media route menu item
     */
    public static MenuItem addMediaRouteMenuItem(
            @NonNull Activity activity, @NonNull Menu menu) {

        // The menu has to be inflated first so the item with R.id.media_route_menu_item exists
        // when a.a receives the menu and that id.
        activity.getMenuInflater().inflate(MenuResources.cast_menu, menu);

        MenuItem mediaRouteMenuItem = a.a(
                activity.getApplicationContext(), menu, R.id.media_route_menu_item);

        return mediaRouteMenuItem;
    }

    /**
     * Loads items on the remote player.
     *
     * @param queueItems one or more queue items to play
     * @return the pending result of the request, or null when the remote player has no media status
     */
    public p0.i.a.e.h.l.d<h.c> loadItems(p0.i.a.e.e.l... queueItems) {
        // Stays null when remotePlayer.M() returns null; when remoteClient.I() is false, the
        // result is h.C(17, null) and nothing is queued; otherwise the x0 request is both sent
        // through B and returned.
        p0.i.a.e.h.l.d result = null;
        if (remotePlayer.M() != null) {
            // Uses the client currently set on remotePlayer, not the one held by castSession.
            h remoteClient = remotePlayer.k;
            t2.a.o("Must be called from the main thread.");
            if (!remoteClient.I()) {
                result = h.C(17, null);
            } else {
                x0 appendRequest = new x0(remoteClient, remoteClient.g, queueItems, 0, null);
                result = appendRequest;
                remoteClient.B(appendRequest);
            }
        }
        return result;
    }

    // Any location other than REMOTE switches the bar to local playback at once; REMOTE before the
    // bar is created queues a one-time listener, so two such calls queue two listeners.
    public final void setPlaybackLocation(PlaybackLocation playbackLocation) {
        if (playbackLocation == PlaybackLocation.REMOTE) {
            if (controlBarReady) {
                controlBar.setRemotePlayback(true);
            } else {
                eventEmitter.once("controlBarCreated", new EventListener() {
                    @Override
                    public void processEvent(Event event) {
                        controlBar.setRemotePlayback(true);
                    }
                });
            }
        } else {
            controlBar.setRemotePlayback(false);
        }
    }

    public void loadMedia(MediaInfo mediaInfo, long playheadPosition) {
        if (castSession == null || !castSession.a()) {
            // Refreshes the session from the cast context so a session started after construction
            // can still be used.
            castSession = b.d(context).b().c();
        }
        if (castSession == null || !castSession.a()) {
            // Without a session the load is dropped, and the caller gets no sign of it because the
            // method returns nothing.
            return;
        }

        h remoteClient = castSession.d();
        if (remoteClient != null) {
            Boolean autoPlay = autoplay;
            // With the rate fixed at 1.0, the comparisons give 1.0 vs 2.0 negative and 1.0 vs 0.5
            // positive, so the exception branch is not reached here.
            Double playbackRate = 1.;
            if (Double.compare(playbackRate, 2.0) > 0 || Double.compare(playbackRate, 0.5) < 0) {
                throw new IllegalArgumentException("playbackRate must be between PLAYBACK_RATE_MIN and PLAYBACK_RATE_MAX");
            } else {

                // playheadPosition and the autoplay flag go into the request as given;
                // MetadataListener passes 0 and MediaLoadListener passes the event's position with
                // -1 mapped to 0.
                p0.i.a.e.e.h loadRequest = new p0.i.a.e.e.h(mediaInfo, null, autoPlay, playheadPosition,
                        playbackRate, null, null, null, null, null);

                t2.a.o("Must be called from the main thread.");
                if (!remoteClient.I()) {
                    // The value from h.C is discarded, so this path gives the caller no feedback.
                    h.C(17, null);
                } else {
                    remoteClient.B(new p0.i.a.e.e.r.r.n(remoteClient, remoteClient.g, loadRequest));
                }
            }
        }
    }

    public final void startCastSession() {
        b castContext = b.d(context);

        // Keeps castSession in step with the cast context before castSessionStarted is emitted.
        castSession = castContext.b().c();

        Map<String, Object> properties = Collections.singletonMap("castPlayer", (Object) remotePlayer);
        // Listeners receive remotePlayer under the key castPlayer.
        eventEmitter.emit("castSessionStarted", properties);

        o sessionManager = castContext.b();
        t2.a.o("Must be called from the main thread.");
        // Each call registers positionLogger with the session manager for class n again.
        sessionManager.a(positionLogger, n.class);
    }

    // An empty listener; the constructor assigns it to remotePlayer.j_2.
    public l remotePlayerListener = new l() {
    };

    public CastSessionListener positionLogger = new CastSessionListener() {
        @Override
        public void p(n session) {
            // Logs the remote player's current position whenever the session manager calls p.
            Log.w("MEDIAINFO", "ContentPosition:" + remotePlayer.getCurrentPosition());
        }
    };

    public k0.b playerListener = new k0.a() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Only state 3 produces an event, didPlay when playWhenReady is true and didPause
            // otherwise, both tagged with REMOTE; every other state is ignored.
            switch (playbackState) {
                case 3:
                    if (playWhenReady) {
                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("playbackLocation", PlaybackLocation.REMOTE);
                        eventEmitter.emit("didPlay", properties);
                    } else {
                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("playbackLocation", PlaybackLocation.REMOTE);
                        eventEmitter.emit("didPause", properties);
                    }
                    break;
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onTimelineChanged(t0 timeline, Object manifest, int reason) {
        }
    };

    // Builds a MediaInfo from event properties and loads it through loadMedia at position 0.
    public class MetadataListener implements EventListener {

        @Override
        public void processEvent(Event event) {
            Object metadataObj = event.getProperties().get("castMediaMetadataObject");
            p0.i.a.e.e.i mediaMetadata;
            // A castMediaMetadataObject that is present replaces all the separate string
            // properties; if it is not a p0.i.a.e.e.i, the cast below throws ClassCastException.
            if (metadataObj == null) {
                // Missing string properties are passed as null. A missing image URL is
                // skipped.
                mediaMetadata = new p0.i.a.e.e.i(1);

                mediaMetadata.p1("com.google.android.gms.cast.metadata.SUBTITLE", (String) event.getProperties().get("castMediaMetadataSubtitle"));
                mediaMetadata.p1("com.google.android.gms.cast.metadata.TITLE", (String) event.getProperties().get("castMediaMetadataTitle"));
                mediaMetadata.p1("com.google.android.gms.cast.metadata.STUDIO", (String) event.getProperties().get("castMediaMetadataStudio"));
                mediaMetadata.p1("castMediaMetadataVideoId", (String) event.getProperties().get("castMediaMetadataVideoId"));

                String imageUrl = (String) event.getProperties().get("castMediaMetadataImageUrl");
                if (imageUrl != null) {
                    // Both images are added with 0 and 0 as their sizes; when both URLs are
                    // present, the regular image comes before the big one in the list.
                    p0.i.a.e.h.o.b imageUri = new p0.i.a.e.h.o.b(Uri.parse(imageUrl), 0, 0);
                    mediaMetadata.g.add(imageUri);
                }

                String bigImageUrl = (String) event.getProperties().get("castMediaMetadataBigImageUrl");
                if (bigImageUrl != null) {
                    p0.i.a.e.h.o.b imageUri = new p0.i.a.e.h.o.b(Uri.parse(bigImageUrl), 0, 0);
                    mediaMetadata.g.add(imageUri);
                }
            } else {
                mediaMetadata = (p0.i.a.e.e.i) metadataObj;
            }

            // Content type and stream URL are read from the event in both metadata branches.
            String contentType = (String) event.getProperties().get("castMediaMetadataContentType");
            String streamUrl = (String) event.getProperties().get("castMediaMetadataUrl");

            MediaInfo mediaInfo = new MediaInfo(
                    streamUrl,
                    -1,
                    null,
                    null,
                    -1L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    -1L
            );

            // The MediaInfo is already built at this point, but a null stream URL throws before
            // any fields are set or a load is sent.
            if (streamUrl == null) {
                throw new IllegalArgumentException("contentID cannot be null");
            } else {
                mediaInfo.h_3 = 1;
                mediaInfo.i = contentType;
                mediaInfo.j = mediaMetadata;
            }

            // Always starts at 0, unlike setMediaInfo, which uses the event's playheadPosition.
            loadMedia(mediaInfo, 0);
        }
    }

    public class DestroyCastListener implements EventListener {

        @Override
        public void processEvent(Event event) {
            remotePlayer.release();
        }
    }

    // Handles the four media events by type; any other type matches no case and does nothing.
    public class MediaLoadListener implements EventListener {

        @Override
        @Default
        public void processEvent(Event event) {
            String eventType = event.getType();
            switch (eventType) {
                case "setMediaInfo":
                    MediaInfo mediaInfo = getMediaInfo(event);
                    // -1 is mapped to 0, so -1 loads from the start while 5000 is passed through
                    // as 5000.
                    int position = event.getIntegerProperty("playheadPosition");
                    if (position == -1) {
                        position = 0;
                    }
                    loadMedia(mediaInfo, position);
                    break;
                case "setMediaQueueItem":
                    p0.i.a.e.e.l item = getMediaQueueItem(event);
                    int playheadPosition = event.getIntegerProperty("playheadPosition");
                    if (playheadPosition == -1) {
                        playheadPosition = 0;
                    }
                    // Widened from int to long for the queue request.
                    long startPosition = playheadPosition;
                    p0.i.a.e.e.l[] items = {item};
                    // Without a client on remotePlayer, the item is dropped without any error.
                    if (remotePlayer.k != null) {
                        // Load the single item on the remote media client at the requested position.
                        long positionMs = startPosition == -9223372036854775807L ? 0L : startPosition;
                        remotePlayer.w = true;
                        h remoteClient = remotePlayer.k;
                        int remoteRepeatMode = p0.i.a.b.y0.a.i.L(0);
                        t2.a.o("Must be called from the main thread.");
                        if (!remoteClient.I()) {
                            h.C(17, null);
                        } else {
                            // Sends the one-item array together with 0, the repeat mode and
                            // positionMs.
                            remoteClient.B(new y0(remoteClient, remoteClient.g, items, 0, remoteRepeatMode, positionMs, null));
                        }
                    }
                    break;
                case "addMediaInfo":
                    mediaInfo = getMediaInfo(event);

                    p0.i.a.e.e.l queueItem = new p0.i.a.e.e.l(mediaInfo,
                            0,
                            true,
                            Double.NaN,
                            Double.POSITIVE_INFINITY,
                            0.0,
                            null,
                            null
                    );

                    // The checks run after the item is built, so a missing or wrongly typed
                    // castMediaInfo throws IllegalArgumentException before loadItems is reached.
                    if (mediaInfo == null) {
                        throw new IllegalArgumentException("media cannot be null.");
                    }
                    if (queueItem.g == null) {
                        throw new IllegalArgumentException("media cannot be null.");
                    }
                    // startTime may be NaN but not negative, while preloadTime below must be
                    // neither NaN nor negative.
                    if (!Double.isNaN(queueItem.j) && queueItem.j < 0.0) {
                        throw new IllegalArgumentException("startTime cannot be negative or NaN.");
                    }
                    if (Double.isNaN(queueItem.k)) {
                        throw new IllegalArgumentException("playbackDuration cannot be NaN.");
                    }
                    if (Double.isNaN(queueItem.l) || queueItem.l < 0.0) {
                        throw new IllegalArgumentException("preloadTime cannot be negative or Nan.");
                    }

                    // The result of loadItems is discarded; it is null when remotePlayer.M()
                    // returns null.
                    loadItems(queueItem);
                    break;
                case "addMediaQueueItem":
                    // A missing or wrongly typed castMediaQueueItem gives null, which the varargs
                    // call passes on as a one-element array holding null.
                    item = getMediaQueueItem(event);
                    loadItems(item);
                    break;
            }
        }

        /**
         * Returns null rather than throwing when the property is missing or of another type.
         */
        public final MediaInfo getMediaInfo(Event event) {
            Object mediaInfo = event.getProperties().get("castMediaInfo");
            if (mediaInfo instanceof MediaInfo) {
                return (MediaInfo) mediaInfo;
            }
            return null;
        }

        /**
         * Returns null when castMediaQueueItem is missing or is not a p0.i.a.e.e.l.
         */
        public final p0.i.a.e.e.l getMediaQueueItem(Event event) {
            Object queueItem = event.getProperties().get("castMediaQueueItem");
            if (queueItem instanceof p0.i.a.e.e.l) {
                return (p0.i.a.e.e.l) queueItem;
            }
            return null;
        }
    }

    // Registered for the pause events but does nothing with them.
    public class PausedListener implements EventListener {
        @Override
        public void processEvent(Event event) {
        }
    }

    // Registered for the resume events but does nothing with them.
    public class ResumedListener implements EventListener {
        @Override
        public void processEvent(Event event) {
        }
    }

    public class DestroyedListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            // Switches the control bar back to local playback only while castSession is non-null
            // and its a() returns true.
            if (castSession != null && castSession.a()) {
                if (controlBar != null) {
                    controlBar.setRemotePlayback(false);
                }
            }
        }
    }
}
