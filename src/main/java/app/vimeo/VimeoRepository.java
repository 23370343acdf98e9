/*
 * Fetches a video's player config JSON through UrlFetcher and turns it into a VimeoMetaData
 * holding one stream URL, the title and the 640 thumbnail. The progressive stream list is sorted
 * into four slots, and the first filled slot, in slot order, supplies the URL. A parse failure is
 * logged and, like a config with no usable stream, yields null as the Single's value rather than
 * an error.
 */
package app.vimeo;

import app.core.logging.Logger;
import app.network.request.UrlFetcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;
import rx.functions.Func1;


public final class VimeoRepository extends UrlFetcher {
    // Fills the four list slots with the progressive stream urls per quality
    public static final void collectProgressiveStreamUrls(VimeoRepository vimeoRepository, JSONArray jSONArray, List list) {
        // Any JSONException from the getters is rethrown unchanged, so the catch in
        // getVideoMetaData still receives it even though this method declares no throws clause.
        try {
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                if (jSONObject.getString("quality").equals("")) {
                    String string = jSONObject.getString("url");
                    list.set(0, string);
                } else if (jSONObject.getString("quality").equals("")) {
                    String string2 = jSONObject.getString("url");
                    list.set(1, string2);
                } else if (jSONObject.getString("quality").equals("")) {
                    String string3 = jSONObject.getString("url");
                    list.set(2, string3);
                } else if (((CharSequence) list.get(3)).length() == 0) {
                    String string4 = jSONObject.getString("url");
                    list.set(3, string4);
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final Single<VimeoMetaData> getVideoMetaData(String str) {
        // The id is placed into the config path exactly as given.
        Single metaData = super.fetchString("https://player.vimeo.com/video/" + str + "/config").map(new Func1() {
            @Override
            public Object call(Object o) {
                String response = (String) o;
                try {
                    // A missing "video", "request", "thumbs", "files" or "progressive" key throws
                    // JSONException, which is logged below.
                    JSONObject video = new JSONObject(response).getJSONObject("video");
                    JSONObject request = new JSONObject(response).getJSONObject("request");
                    String thumbnailUrl = video.getJSONObject("thumbs").getString("640");
                    String title = video.getString("title");
                    JSONArray progressiveStreams = request.getJSONObject("files").getJSONArray("progressive");
                    // Four empty strings pre-fill the list, so set(0..3) in
                    // collectProgressiveStreamUrls stays in range and empty means unfilled.
                    ArrayList list = new ArrayList<>(4);
                    for (int i = 0; i < 4; i++) {
                        list.add("");
                    }
                    VimeoRepository.collectProgressiveStreamUrls(VimeoRepository.this, progressiveStreams, list);
                    // The first non-empty url is used
                    Iterator iterator = list.iterator();
                    String videoUrl;
                    // For example, slots ["", "u1", "", "u3"] skip slot 0 and return u1; four
                    // empty slots return null.
                    do {
                        if (!iterator.hasNext()) {
                            return null;
                        }
                        videoUrl = (String) iterator.next();
                    } while (videoUrl.length() == 0);
                    return new VimeoMetaData(videoUrl, title, thumbnailUrl);
                } catch (JSONException e) {
                    Logger.logException(e);
                }
                return null;
            }
        });
        return metaData;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A value holder whose equals and hashCode both cover all three fields null-safely.
     */
    public static final class VimeoMetaData {
        public final String videoThumbnailUrl;
        public final String videoTitle;
        public final String videoUrl;

        public VimeoMetaData(String str, String str2, String str3) {
            this.videoUrl = str;
            this.videoTitle = str2;
            this.videoThumbnailUrl = str3;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof VimeoMetaData) {
                    VimeoMetaData vimeoMetaData = (VimeoMetaData) obj;
                    if (Objects.equals(this.videoUrl, vimeoMetaData.videoUrl) && Objects.equals(this.videoTitle, vimeoMetaData.videoTitle) && Objects.equals(this.videoThumbnailUrl, vimeoMetaData.videoThumbnailUrl)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.videoUrl;
            int i = 0;
            // Folds the three fields with factor 31, counting null as 0; for example, all three
            // null give 0, and equal objects give equal hashes.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.videoTitle;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.videoThumbnailUrl;
            if (str3 != null) {
                i = str3.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            return "VimeoMetaData(videoUrl=" + this.videoUrl + ", videoTitle=" + this.videoTitle
                    + ", videoThumbnailUrl=" + this.videoThumbnailUrl + ")";
        }
    }
}
