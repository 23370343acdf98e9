/*
 * Serializable list entry for one video: the id used to open its detail screen, the thumbnail URL,
 * the pro flag checked on tap, and the name and subtitle shown on its card.
 */
package app.vod.options;

import java.io.Serializable;

import o1.v.c.Intrinsics;

public final class VodItem implements Serializable {
    public final long id;
    public final boolean isPro;
    public final String name;
    public final String subtitle;
    public final String thumbUrl;

    public VodItem(long id, String thumbUrl, boolean isPro, String name, String subtitle) {
        Intrinsics.e(thumbUrl, "thumbUrl");
        Intrinsics.e(name, "name");
        Intrinsics.e(subtitle, "subtitle");
        this.id = id;
        this.thumbUrl = thumbUrl;
        this.isPro = isPro;
        this.name = name;
        this.subtitle = subtitle;
    }
}
