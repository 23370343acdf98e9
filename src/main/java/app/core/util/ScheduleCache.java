package app.core.util;

/**
 * The schedule cache that ScheduleEventComponent holds beside its event detail parser and date
 * formatter. No caller reads anything from it yet, so it carries no members.
 */
public final class ScheduleCache {
}
