/*
 * Holds the ClubEntityMapper that ClubCacheStore uses for cursor rows.
 */
package app.club.cache;

public final class ClubCacheHolder {

    public ClubEntityMapper mapper;

}
