package app.club.cache;

public final class ClubEntity {
    public final long clubId;
    public final int sortPosition;
    public final String name;
    public final String address;
    public final String openingHours;
    public final String imageUrl;
    /** The club's primary colour (ARGB), set by ClubEntityMapper. */
    public int color;

    public boolean isCurrent;

    /**
     * Null name and address become empty strings; openingHours is kept as given, and club_logo is
     * stored as imageUrl.
     */
    public ClubEntity(long clubId, String name, int sortPosition, String address, String club_logo, String openingHours) {
        this.clubId = clubId;
        this.sortPosition = sortPosition;

        if (name == null) {
            name = "";
        }
        this.name = name;

        if (address == null) {
            address = "";
        }
        this.address = address;
        this.openingHours = openingHours;
        this.imageUrl = club_logo;
    }
}
