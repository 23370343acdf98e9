/*
 * Immutable banner record read from the banner table; the constructor turns every null string into
 * an empty one, so readers never need null checks on these fields.
 */
package app.home.tiles;

public final class Banner {
    public final long rowId;
    public final String title;
    public final String description;
    public final String url;
    public final String imageUrl;

    public Banner(long rowId, String title, String description, String imageUrl, String url, String appLinkData) {
        this.rowId = rowId;
        this.title = title != null ? title : "";
        this.description = description != null ? description : "";
        this.url = url != null ? url : "";
        this.imageUrl = imageUrl != null ? imageUrl : "";
    }
}
