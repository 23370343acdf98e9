// Stand-in for com.stepstone.stepper.adapter.AbstractFragmentStepAdapter (material-stepper 4.3.1, which no
// registry here serves).
package com.stepstone.stepper.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.stepstone.stepper.Step;

/** Steps that are fragments; each step is created once and found again by its position. */
public abstract class AbstractFragmentStepAdapter extends FragmentPagerAdapter implements StepAdapter {

    protected final Context context;
    private final SparseArray<Step> steps = new SparseArray<>();

    public AbstractFragmentStepAdapter(FragmentManager fm, Context context) {
        // Only the shown page is resumed here; the library's adapter passes no behavior, so its
        // hidden pages are resumed too.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) createStep(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        steps.put(position, (Step) item);
        return item;
    }

    @Override
    public Step findStep(int position) {
        return steps.get(position);
    }

    @Override
    public PagerAdapter getPagerAdapter() {
        return this;
    }
}
