/*
 * Immutable value describing how a club's home screen is drawn, built either from a database
 * cursor or from JSON.
 */
package club.velverex.home;

public final class CustomHomeScreenSettings {
    public final long id;
    public final String backgroundColor;
    public final int columnCount;
    public final String horizontalTextAlignment;
    public final boolean showTitle;
    public final String homeScreenItemsShape;
    public final String title;
    public final String subtitle;
    public final String header;
    public final String caption;
    /**
     * Boxed, like scale, so it may be null.
     */
    public final Boolean showNavigationBar;
    public final Float scale;

    /**
     * Parameter order differs from field order: showNavigationBar comes between title and
     * subtitle, and scale before caption, so arguments are matched by this signature, not by the
     * field list.
     */
    public CustomHomeScreenSettings(long id, String backgroundColor, int columnCount, String horizontalTextAlignment, boolean showTitle, String homeScreenItemsShape, String title, Boolean showNavigationBar, String subtitle, String header, Float scale, String caption) {
        this.id = id;
        this.backgroundColor = backgroundColor;
        this.columnCount = columnCount;
        this.horizontalTextAlignment = horizontalTextAlignment;
        this.showTitle = showTitle;
        this.homeScreenItemsShape = homeScreenItemsShape;
        this.title = title;
        this.showNavigationBar = showNavigationBar;
        this.subtitle = subtitle;
        this.header = header;
        this.scale = scale;
        this.caption = caption;
    }
}
