package app.activity.player.presentation

/**
 * Written for the build: the activity player's event holder, handed to VideoPresenter (its
 * videoCache); no caller uses a member of it.
 */
class ActivityPlayerEvents
