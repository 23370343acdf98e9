/*
 * Static view helpers. One adds a SyveVioChip showing a given name to a FlexboxLayout. Two find
 * ViewPager2 pages in a FragmentManager, assuming each page fragment is tagged "f" followed by its
 * position.
 */
package app.cleanup.jobs;

import android.content.Context;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;

import o1.v.c.Intrinsics;

import progress.chip.SyveVioChip;

public final class ViewExtensionsKt {
    public static final void addChipView(FlexboxLayout flexboxLayout, String displayName) {
        Intrinsics.e(flexboxLayout, "$this$addChipView");
        Context context = flexboxLayout.getContext();
        Intrinsics.d(context, "this.context");
        // The chip takes the layout's own context and is appended after any existing children.
        CheckBox chip = new SyveVioChip(context);
        chip.setText(displayName);
        flexboxLayout.addView(chip);
    }

    /**
     * The tag comes from the page shown now. For current item 2 the lookup is "f2", and the result
     * is null when no fragment carries that tag, such as a page not created yet.
     */
    public static final Fragment findCurrentFragment(ViewPager2 viewPager2, FragmentManager fragmentManager) {
        Intrinsics.e(viewPager2, "$this$findCurrentFragment");
        Intrinsics.e(fragmentManager, "fragmentManager");
        return fragmentManager.findFragmentByTag("f" + viewPager2.getCurrentItem());
    }

    /**
     * The position is not checked against the pager. For i = 5 the lookup is "f5", which yields
     * null when that page has no fragment.
     */
    public static final Fragment findFragmentAtPosition(ViewPager2 viewPager2, FragmentManager fragmentManager, int i) {
        Intrinsics.e(viewPager2, "$this$findFragmentAtPosition");
        Intrinsics.e(fragmentManager, "fragmentManager");
        return fragmentManager.findFragmentByTag("f" + i);
    }
}
