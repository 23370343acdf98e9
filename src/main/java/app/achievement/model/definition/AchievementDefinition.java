/*
 * Immutable holder for the metadata an achievement shares across users. It is filled from server
 * JSON or from definition table rows by AchievementDefinitionMapper. Achievement reads its name,
 * description and hint.
 */
package app.achievement.model.definition;

public final class AchievementDefinition {

    public final long id;
    public final String name;
    public final String urlId;
    public final String thumb;
    public final boolean hidden;
    public final int points;
    /**
     * Filled from the type column when read from the database.
     */
    public final String group;
    /**
     * Read from the achievedMessage column, or from the JSON description field.
     */
    public final String description;
    public final String hint;

    public AchievementDefinition(
            long id,
            String name,
            String urlId,
            String thumb,
            boolean hidden,
            int points,
            String group,
            String description,
            String hint
    ) {
        this.id = id;
        this.name = name;
        this.urlId = urlId;
        this.thumb = thumb;
        this.hidden = hidden;
        this.points = points;
        this.group = group;
        this.description = description;
        this.hint = hint;
    }
}
