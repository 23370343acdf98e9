package app.club.data;

/**
 * Has no members; the jobs only check an instance of it for null.
 */
public final class IxbeDorTable {
}
