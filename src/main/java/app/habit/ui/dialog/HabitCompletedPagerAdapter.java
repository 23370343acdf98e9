/*
 * Supplies one new HabitPagerFragment per model and stores the model in its arguments under the
 * habit_dialog_page key. FragmentStatePagerAdapter keeps and restores the page fragments' saved
 * state as the user swipes.
 */
package app.habit.ui.dialog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import o1.v.c.Intrinsics;

public final class HabitCompletedPagerAdapter extends FragmentStatePagerAdapter {
    public final List<HabitCompletedDialogModel> pages;

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        HabitCompletedDialogModel page = this.pages.get(position);
        Intrinsics.e(page, "page");
        Bundle bundle = new Bundle();
        bundle.putSerializable("habit_dialog_page", page);
        Fragment fragment = new HabitPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        Intrinsics.e(object, "object");
        // -2 is PagerAdapter.POSITION_NONE. After notifyDataSetChanged every page is treated as
        // gone and rebuilt from the current list.
        return -2;
    }

    public HabitCompletedPagerAdapter(FragmentManager manager, List<HabitCompletedDialogModel> pages) {
        super(manager);
        Intrinsics.e(pages, "pages");
        Intrinsics.c(manager);

        this.pages = pages;
    }
}
