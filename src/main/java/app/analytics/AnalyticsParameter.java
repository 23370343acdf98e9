/*
 * Pairs each analytics parameter with the key string set by its constructor, readable through
 * parameterName or getParameterName(). Each key is the constant name in lowercase: INSTRUCTOR_ID
 * gives "instructor_id".
 */
package app.analytics;

/**
 * The parameters of analytics events, each under its parameter name.
 */
public enum AnalyticsParameter {
    CONTENT_ID("content_id"),
    CONTENT_NAME("content_name"),
    CONTENT_TYPE("content_type"),
    DURATION("duration"),
    FILTER("filter"),
    INSTRUCTOR_ID("instructor_id"),
    METHOD("method"),
    SCREEN_NAME("screen_name"),
    SOURCE("source"),
    TARGET_LINK("target_link"),
    TARGET_SCREEN("target_screen"),
    VIEW_MODE("view_mode");

    public final String parameterName;

    AnalyticsParameter(String parameterName) {
        this.parameterName = parameterName;
    }

    public final String getParameterName() {
        return parameterName;
    }
}
