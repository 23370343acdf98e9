package app.settings.feature;

/**
 * The client settings' parser of the club's feature settings. ClientSettings holds it; no caller
 * reads a member of it.
 */
public final class FeatureSettingsParser {
}
