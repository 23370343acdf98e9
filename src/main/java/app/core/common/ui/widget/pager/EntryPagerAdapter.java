/*
 * Fragment pager adapter filled by addPages. Each PageEntry's title and fragment are appended to
 * two parallel SparseArrays at the next index, so position n maps to the nth page added.
 */
package app.core.common.ui.widget.pager;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class EntryPagerAdapter extends FragmentStatePagerAdapter {
    public SparseArray<Fragment> fragments;
    public SparseArray<String> titles;

    public EntryPagerAdapter(FragmentManager fm) {
        super(fm);
        this.titles = new SparseArray<>();
        this.fragments = new SparseArray<>();
    }

    public void addPages(List<PageEntry> pages) {
        for (PageEntry entry : pages) {
            // Both arrays grow together, so their keys stay 0 to count minus 1. A later addPages
            // call appends after the existing pages rather than replacing them.
            this.titles.append(this.titles.size(), entry.title);
            this.fragments.append(this.fragments.size(), entry.fragment);
        }
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (String) this.titles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // -2 is PagerAdapter.POSITION_NONE. It makes the pager drop and rebuild every page on
        // notifyDataSetChanged instead of reusing existing ones.
        return -2;
    }
}
