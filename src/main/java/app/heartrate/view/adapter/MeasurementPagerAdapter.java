/*
 * Pager adapter backed by a plain list of fragments: the page count is the list size, and each
 * position returns the fragment stored at that index.
 */
package app.heartrate.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MeasurementPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * As with any PagerAdapter, changes to this list after the pager is attached take effect only
     * after notifyDataSetChanged; a position outside the list throws from List.get.
     */
    public List<Fragment> pages = new ArrayList<>();

    public MeasurementPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
