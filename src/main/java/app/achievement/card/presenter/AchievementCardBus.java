package app.achievement.card.presenter;

import achievement.model.Achievement;

import app.core.util.SingleRunner;

/**
 * Holds the shared subject that carries achievement clicks to the card presenter.
 */
public class AchievementCardBus extends SingleRunner {
    /** Receives the achievement that was clicked on a card. */
    public static final d3.z.a<Achievement> achievementSubject = d3.z.a.q();
}
