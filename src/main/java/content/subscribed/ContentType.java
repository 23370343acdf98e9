/*
 * Defines three kinds of content, each with a lowercase technical value; for example, CHALLENGES
 * maps to "challenges".
 */
package content.subscribed;

public enum ContentType {
    WORKOUTS("workouts"),
    CHALLENGES("challenges"),
    GROUPS("groups");
    
    /**
     * Exposed both directly and through getTechnicalValue.
     */
    public final String technicalValue;

    ContentType(String technicalValue) {
        this.technicalValue = technicalValue;
    }

    public final String getTechnicalValue() {
        return this.technicalValue;
    }
}
