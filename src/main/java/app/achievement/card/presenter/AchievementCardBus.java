package app.achievement.card.presenter;

import achievement.model.Achievement;

import app.core.util.SingleRunner;

/**
 * Holds the shared subject that carries achievement clicks to the card presenter.
 */
public class AchievementCardBus extends SingleRunner {
    /** Receives the achievement that was clicked on a card. */
    public static final rx.subjects.PublishSubject<Achievement> achievementSubject = rx.subjects.PublishSubject.create();
}
