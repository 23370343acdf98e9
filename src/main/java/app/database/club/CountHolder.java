package app.database.club;

/**
 * Mutable counter holder, starting at 0.
 */
public class CountHolder {
    public int count;
}
