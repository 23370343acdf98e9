/*
 * Three kinds of change made to a member: create, edit, or add or subtract credits.
 */
package app.group.action;

public enum MemberAction {
    CREATE_MEMBER,
    EDIT_MEMBER,
    ADD_OR_SUBTRACT_CREDITS;
}
