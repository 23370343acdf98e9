package app.club.home.view

import app.prefs.UserPreferences

/**
 * Blocks until the backing SharedPreferences file has been read from disk (getAll() waits for the
 * initial load), so the reads that follow see the stored club values.
 */
fun UserPreferences.ensureLoaded() {
    prefs.all
}
