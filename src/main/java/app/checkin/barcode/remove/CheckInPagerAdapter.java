/*
 * Serves a replaceable list of fragments to a ViewPager, with one page per list entry in list
 * order.
 */
package app.checkin.barcode.remove;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CheckInPagerAdapter extends FragmentStatePagerAdapter {
    public List<? extends Fragment> fragments = new ArrayList();

    @Override
    public int getItemPosition(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "object");
        // Returning POSITION_NONE for every object makes the pager drop and recreate its pages on
        // notifyDataSetChanged. Assigning a new fragments list and notifying therefore shows the
        // new set.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    public CheckInPagerAdapter(FragmentManager fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
    }
}
