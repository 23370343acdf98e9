/*
 * Bottom-sheet dialog that lets the user pick a muscle group on a rotating muscle view and reports
 * the choice. onViewCreated builds a MuscleFilterPresenter, sets up the toolbar, the top action
 * text and the muscle view's click listener, then attaches itself as the presenter's view and
 * highlights selectedMuscle. Clicks are routed through MuscleGroupClickAdapter and
 * TopActionClickHandler, which reach back through presenter.view into confirmSelection; that
 * method forwards the choice to selectionListener and then dismisses. The host must set
 * selectionListener before a choice is confirmed.
 */
package app.presentation.muscle.sheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import app.presentation.muscle.filter.MuscleFilterPresenter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.ui.activity.presentation.widget.musclegroup.view.RotatingSelectMuscleGroupView;

import app.muscle.highlight.MuscleHighlightPresenter;

import app.di.module.FragmentActivityProvider;
import app.di.module.FragmentLifecycleProvider;
import app.di.module.FragmentModule;
import app.di.component2.AppGraph;
import app.core.view.ViewUtils;
import app.ui.activity.R;
import app.core.base.common.presentation.bottomsheet.AppBottomSheetDialog;
import app.core.base.common.presentation.bottomsheet.BottomSheetShowListener;

import dagger.internal.Preconditions;

import java.util.HashMap;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class MuscleFilterBottomSheet extends BottomSheetDialogFragment implements MuscleFilterPresenter.MuscleFilterView {
    /**
     * Maps view ids to views that have been found; it is filled lazily by _$_findCachedViewById
     * and cleared in onDestroyView so that views from a destroyed layout are not reused.
     */
    public HashMap _$_findViewCache;
    /**
     * Created in onViewCreated; both click handlers throw if they fire before then.
     */
    public MuscleFilterPresenter presenter;

    /**
     * Assigned by the host; confirmSelection throws if it is still null.
     */
    public SelectionListener selectionListener;

    /**
     * Read once in onViewCreated to preselect a muscle on the muscle view.
     */
    public String selectedMuscle;

    public interface SelectionListener {
        /**
         * Receives the two strings from a muscle click, or two nulls when the top action clears
         * the selection.
         */
        void onMuscleSelected(String str, String str2);
    }

    @Override
    public void showSelectedMuscle(String str) {
        // Delegates to the muscle view's own highlight presenter, so it works only once the
        // fragment's view exists and that presenter is set.
        MuscleHighlightPresenter muscleHighlightPresenter = ((RotatingSelectMuscleGroupView) _$_findCachedViewById(R.id.select_muscle_group)).presenter;
        if (muscleHighlightPresenter != null) {
            muscleHighlightPresenter.selectMuscle(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void confirmSelection(String str, String str2) {
        SelectionListener selectionListener = this.selectionListener;
        if (selectionListener != null) {
            // The listener is notified before the sheet closes; dismissAllowingStateLoss still
            // dismisses even after the fragment's state has been saved.
            selectionListener.onMuscleSelected(str, str2);
            dismissAllowingStateLoss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }

    @Override
    public String getSelectedMuscle() {
        return this.selectedMuscle;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views here forces fresh lookups if a new view is created later.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment adds the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_muscle_filter_bottom_sheet, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…_sheet, container, false)");
        return inflate;
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Replaces the default dialog with the app's bottom-sheet dialog and a shared show
        // listener.
        Dialog dialog = new AppBottomSheetDialog(context);
        dialog.setOnShowListener(BottomSheetShowListener.INSTANCE);
        return dialog;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Build the presenter and hand it the lifecycle from the fragment module.
        AppGraph appGraph = ViewUtils.getAppGraph();
        FragmentModule module = new FragmentModule(this);
        // Dagger's builder checks throw if the module or the app graph is missing.
        Preconditions.checkBuilderRequirement(module, FragmentModule.class);
        Preconditions.checkBuilderRequirement(appGraph, AppGraph.class);
        dagger.internal.DoubleCheck.provider(new FragmentActivityProvider(module));
        // DoubleCheck makes this provider return the same Lifecycle on every get.
        Provider lifecycleProvider = dagger.internal.DoubleCheck.provider(new FragmentLifecycleProvider(module));
        MuscleFilterPresenter muscleFilterPresenter = new MuscleFilterPresenter();
        muscleFilterPresenter.lifecycle = (Lifecycle) lifecycleProvider.get();
        this.presenter = muscleFilterPresenter;
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // Clears the navigation icon so the toolbar shows only the title.
        toolbar.setNavigationIcon((Drawable) null);
        Toolbar toolbar2 = (Toolbar) _$_findCachedViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar2, "toolbar");
        toolbar2.setTitle(getResources().getString(R.string.activity_filter_muscle_group_title));
        BrandAwareTextView brandAwareTextView = (BrandAwareTextView) _$_findCachedViewById(R.id.top_action_text);
        Intrinsics.checkNotNullExpressionValue(brandAwareTextView, "top_action_text");
        // Tapping the top action text runs TopActionClickHandler, and muscle clicks on the next
        // line run MuscleGroupClickAdapter; both read presenter.view, which is assigned only at
        // the end of this method.
        ViewUtils.setClickListener(brandAwareTextView, new TopActionClickHandler(this));
        ((RotatingSelectMuscleGroupView) _$_findCachedViewById(R.id.select_muscle_group)).setMuscleGroupClickedListener(new MuscleGroupClickAdapter(this));
        RotatingSelectMuscleGroupView rotatingSelectMuscleGroupView = (RotatingSelectMuscleGroupView) _$_findCachedViewById(R.id.select_muscle_group);
        Intrinsics.checkNotNullExpressionValue(rotatingSelectMuscleGroupView, "select_muscle_group");
        ViewUtils.initView(rotatingSelectMuscleGroupView);
        MuscleFilterPresenter muscleFilterPresenter2 = this.presenter;
        if (muscleFilterPresenter2 != null) {
            // The view must be attached before the first highlight, and after the presenter
            // exists, or the click handlers would throw.
            muscleFilterPresenter2.view = this;
            showSelectedMuscle(getSelectedMuscle());
            return;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Looks up a view by id once and caches it: for example, a second call for the toolbar id
     * returns the cached view without searching. If the fragment has no view yet, it returns null
     * without caching; a failed lookup is cached as null and is searched again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
