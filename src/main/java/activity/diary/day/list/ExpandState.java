/*
 * Query contract for whether something is shown collapsed or expanded.
 */
package activity.diary.day.list;

public interface ExpandState
{
    boolean isCollapsed();

    boolean isExpanded();

}
