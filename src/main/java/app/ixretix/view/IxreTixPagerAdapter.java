/*
 * Supplies the two pages of the search screen, members then groups, as new fragments with their
 * settings in argument bundles. FragmentStatePagerAdapter asks getItem for a fragment when a page
 * is needed, and getPageTitle supplies each tab's label from string resources. showOnlyGroups is
 * passed unchanged to the group page.
 */
package app.ixretix.view;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.searchgroups.adapter.IxreTixFragment;
import app.ixretix.users.view.FollowingSearchFragment;
import velrato.android.virtuagym.pro.pft.R;

public class IxreTixPagerAdapter extends FragmentStatePagerAdapter {

    public final Context context;
    public final boolean showOnlyGroups;

    public IxreTixPagerAdapter(Context context, FragmentManager fragmentManager, boolean showOnlyGroups) {
        super(fragmentManager);
        this.context = context;
        this.showOnlyGroups = showOnlyGroups;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gets a member search that is neither following-only nor wrapped. Any other
        // position gets the group search, which is only position 1 given getCount.
        if (position == 0) {
            Fragment fragment = new FollowingSearchFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_search_following_only", false);
            bundle.putBoolean("extra_is_in_fragment_wrapper", false);
            fragment.setArguments(bundle);
            return fragment;
        } else {
            Fragment fragment = new IxreTixFragment();
            Bundle bundle = new Bundle();
            // With showOnlyGroups true, the group page is asked to list only groups allowed to
            // post.
            bundle.putBoolean("extra_show_only_groups_allowed_to_post", showOnlyGroups);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        // The count is fixed, so both pages always exist whatever showOnlyGroups is.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same split as getItem: 0 is members, and anything else is groups.
        if (position == 0) {
            return context.getResources().getString(R.string.members);
        } else {
            return context.getResources().getString(R.string.groups);
        }
    }
}
