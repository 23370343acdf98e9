/*
 * Pairs a tab title with its fragment, for EntryPagerAdapter.addPages to append.
 */
package app.core.common.ui.widget.pager;

import androidx.fragment.app.Fragment;

public class PageEntry {
    public Fragment fragment;
    public String title;

    public PageEntry(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }
}
