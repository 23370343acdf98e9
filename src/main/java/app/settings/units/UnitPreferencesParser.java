package app.settings.units;

/**
 * The client settings' parser of the user's unit preferences. ClientSettings holds it; no caller
 * reads a member of it.
 */
public final class UnitPreferencesParser {
}
