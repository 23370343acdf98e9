package app.tabtip;

/**
 * Marks a screen that shows the coach's tab tips. The tips' on/off state lives in the app
 * preferences under "coach.tab_tip_coach_&lt;tab&gt;_enabled" (true until the tip is closed);
 * the presenters read and write those keys themselves and only require this to be injected.
 */
public final class TabTipPrefsInteractor {
}
