package app.banner.mapper;

import app.units.Timestamp;

/**
 * One banner as stored in the banner table: what BannerJsonMapper makes of a BannerJsonModel.
 * The validity dates are null when the banner has none; deleted marks a banner the server removed.
 */
public class TraceRecord {
    public final long id;
    public final String title;
    public final String description;
    public final String imageUrl;
    public final String linkUrl;
    public final String buttonText;
    public final Timestamp startDate;
    public final Timestamp endDate;
    public final String position;
    public final String target;
    public final boolean deleted;
    public final Timestamp modified;
    public final Timestamp created;

    public TraceRecord(long id, String title, String description, String imageUrl, String linkUrl,
                       String buttonText, Timestamp startDate, Timestamp endDate, String position,
                       String target, boolean deleted, Timestamp modified, Timestamp created) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.buttonText = buttonText;
        this.startDate = startDate;
        this.endDate = endDate;
        this.position = position;
        this.target = target;
        this.deleted = deleted;
        this.modified = modified;
        this.created = created;
    }
}
