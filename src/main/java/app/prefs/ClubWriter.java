/*
 * Single-method contract for persisting a loaded Club; ClubLoader.switchTo calls it and
 * ClubSettingsWriter implements it.
 */
package app.prefs;

import app.club.mapper.Club;

public interface ClubWriter {
    void writeClub(Club club);
}
