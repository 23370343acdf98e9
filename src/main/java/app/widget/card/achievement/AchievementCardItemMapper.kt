package app.widget.card.achievement

/** The achievement card presenter's item mapper; the card shows the achievements themselves, so it maps nothing yet. */
class AchievementCardItemMapper
