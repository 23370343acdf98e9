/*
 * Stand-in for the Brightcove player SDK's video (com.brightcove.player.model.Video), which no
 * registry serves: the video handed to the video view, with its properties (the length under
 * Fields.DURATION, in milliseconds). Only the members the app calls.
 */
package com.brightcove.player.model;

import java.util.HashMap;
import java.util.Map;

public class Video {
    public static final class Fields {
        public static final String DURATION = "duration";

        private Fields() {
        }
    }

    private final Map<String, Object> properties = new HashMap<>();

    public static Video createVideo(String url) {
        Video video = new Video();
        video.properties.put("url", url);
        return video;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    /** The length in milliseconds, 0 when the video gives none. */
    public int getDuration() {
        Object duration = properties.get(Fields.DURATION);
        return duration instanceof Number ? ((Number) duration).intValue() : 0;
    }
}
