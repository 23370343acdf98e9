/*
 * Fragment-state pager adapter whose pages are exactly the fragments in its public list, indexed
 * by position.
 */
package app.club.home.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BannerPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Filled by callers; getCount reports its size, and getItem throws IndexOutOfBoundsException
     * for a position past the end.
     */
    public List<Fragment> fragments;

    public BannerPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        this.fragments = new ArrayList();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public int getItemPosition(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "object");
        // Always recreate pages when the data set changes.
        return -2;
    }
}
