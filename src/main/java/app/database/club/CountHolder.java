package app.database.club;

/**
 * Mutable counter holder, starting at 0.
 */
public class CountHolder {
    public int count;
    /** The club's portal group, when the holder is read from a club row. */
    public int portalGroupId;
}
