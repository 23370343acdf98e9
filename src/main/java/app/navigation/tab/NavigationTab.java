package app.navigation.tab;

import androidx.fragment.app.Fragment;

import app.navigation.community.CommunityScreen;

/**
 * One tab of the member home: its title and page (a CommunityScreen fragment), at its
 * position in the tab bar. HomeTabsHolder keeps the home's tabs; HomeTabsPresenter switches them.
 */
public final class NavigationTab {
    public final String title;
    public final Fragment fragment;
    public final CommunityScreen screen;
    public final int position;

    public NavigationTab(String title, Fragment fragment, int position) {
        this.title = title;
        this.fragment = fragment;
        this.screen = (CommunityScreen) fragment;
        this.position = position;
    }

    /** The tab becomes the current one: its page is told that it is entered and shown. */
    public void select() {
        screen.onEnterScreen();
        screen.onShown();
        screen.onFragmentShown();
    }
}
