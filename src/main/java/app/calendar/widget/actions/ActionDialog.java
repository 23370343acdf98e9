/*
 * Bottom sheet fragment that lists the given actions for one diary item and reports the chosen one
 * through its selection listener. Callers must set item, actions and listener before the view is
 * created. onViewCreated reads item for the toolbar title and submits actions to a fresh adapter,
 * whose click listener forwards to listener along with item. Views are looked up through a lazily
 * built id-to-view cache that is emptied when the view is destroyed.
 */
package app.calendar.widget.actions;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.core.di.support.ComponentFactory;
import app.core.list.ListItem;
import app.core.view.ViewUtils;
import app.di.component.AppComponent;
import app.diary.item.DiarySingleActivitiesItem;
import app.diary.item.DiaryWorkoutItem;
import app.res.ViewIds;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import velrato.android.virtuagym.pro.pft.R;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Shows a set of [DayAction]s for the user to select for the selected [ListItem]
 */
public final class ActionDialog extends BottomSheetDialogFragment {

    public ActionsAdapter adapter;
    public ListItem item;
    public List<DayAction> actions;
    public ActionSelectionListener listener;
    /**
     * Views of the current hierarchy keyed by id; null until the first lookup.
     */
    public HashMap<Integer, View> _$_findViewCache;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme);
        // The shared show listener expands the sheet fully once it is displayed.
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener.INSTANCE);

        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calendar_actions_bottom_sheet, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops views of the destroyed hierarchy from being returned after the
        // view is recreated.
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ComponentFactory.createFragmentComponent(this);
        adapter = new ActionsAdapter();

        // Single-activity items get the plural count string in lower case, so counts of 1 and 3
        // can pick different plural forms; workout items use the plan name; any other item gets an
        // empty title.
        String title;
        if (item instanceof DiarySingleActivitiesItem) {
            int amountOfActivities = ((DiarySingleActivitiesItem) item).amountOfActivities;
            String locationTitle = getResources().getQuantityString(
                    R.plurals.number_activities,
                    amountOfActivities,
                    amountOfActivities
            );

            title = locationTitle.toLowerCase(Locale.ENGLISH);
        } else if (item instanceof DiaryWorkoutItem) {
            title = ((DiaryWorkoutItem) item).planName;
        } else {
            title = "";
        }
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(ViewIds.toolbar);
        toolbar.setTitle(title);

        RecyclerView list = (RecyclerView) _$_findCachedViewById(ViewIds.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Holders copy the adapter's listener when they are created, so it has to be assigned
        // before any row is laid out.
        adapter.listener = new ActionSelectionForwarder(this);
        adapter.submitList(actions);
        ViewUtils.applyNavigationBarPadding(list);
    }

    /**
     * Returns the cached view for id, or finds it under the fragment's root on a miss; returns
     * null when the fragment has no view. A lookup that finds nothing stores null, so later calls
     * search again.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * Notifies the receiver of selected [DayAction]s for a given item
     */
    public interface ActionSelectionListener {

        /**
         * Notifies [action] was selected for the item
         */
        void onActionSelected(DayAction action, ListItem item);
    }
}
