/*
 * Two constants, MEMBER and GROUP, identifying search tab kinds.
 */
package app.ixretix.tab;

public enum SearchTab {
    MEMBER,
    GROUP;

    SearchTab() {
    }
}
