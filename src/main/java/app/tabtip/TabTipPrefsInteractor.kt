package app.tabtip

/**
 * Owns the "tab tip" cards of the coach and home tabs. The screens read and store each tip's
 * flag themselves (app prefs "coach.tab_tip_*_enabled", "my_plan_tip_enabled"); a presenter holds
 * this interactor only to show that the tip is part of its screen.
 */
class TabTipPrefsInteractor
