/*
 * Bottom sheet that lists filter options for picking one or several. setOptions must run before
 * the view is created; it stores the title, selection type and listener and makes working copies
 * of the items. onViewCreated builds the adapter, sets the toolbar title, shows the clear-all
 * action only in multiple mode and submits the copies, which SelectionListener and
 * ClearSelectionAction change in place. Views are found through a cache that onDestroyView
 * empties.
 */
package app.filter.options;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.common.presentation.bottomsheet.AppBottomSheetDialog;
import app.core.base.common.presentation.bottomsheet.BottomSheetShowListener;
import app.core.view.ViewUtils;
import app.core.di.support.ComponentFactory;
import app.di.component.AppComponent;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import res.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FilterOptionsBottomSheet extends BottomSheetDialogFragment {
    public String title;
    public FilterOptionAdapter.SelectionType selectionType;
    public FilterOptionAdapter adapter;
    public ConfirmListener listener;
    public List<BottomSheetFilterOptionItem> items = CollectionsKt.emptyList();
    /**
     * Maps view ids to found views; it is created on first lookup and emptied when the view is
     * destroyed.
     */
    public HashMap viewCache;

    /**
     * Working copies shown in the list, where selection changes land; empty until setOptions runs.
     */
    public List<BottomSheetFilterOptionItem> itemCopies = CollectionsKt.emptyList();

    /**
     * Example: four items give a copy list with initial capacity 4. Each copy keeps the item's id,
     * image, fallback, name and selected flag.
     */
    public final void setOptions(String title, FilterOptionAdapter.SelectionType selectionType, List<BottomSheetFilterOptionItem> items, ConfirmListener listener) {
        this.items = items;
        // The list works on copies, so selection changes leave the passed items untouched
        List<BottomSheetFilterOptionItem> copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

        for (BottomSheetFilterOptionItem item : items) {
            String name = item.getName();

            copies.add(new BottomSheetFilterOptionItem(item.getUniqueId(), item.getImageId(), item.getImageFallbackResId(), name, item.isSelected()));
        }

        this.itemCopies = copies;

        this.listener = listener;
        this.title = title;
        this.selectionType = selectionType;
    }

    /**
     * The dialog exists before the view, so onViewCreated can later replace the show listener set
     * here.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.requireContext();
        Dialog dialog = new AppBottomSheetDialog(context);
        dialog.setOnShowListener(BottomSheetShowListener.INSTANCE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_options_bottom_sheet, container, false);
        return view;
    }

    /**
     * Emptying the cache keeps lookups on a later view from returning views of the destroyed one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system re-creates (e.g. after rotation) was never given its options and
        // listener, so it closes.
        if (this.selectionType == null) {
            this.dismiss();
            return;
        }
        AppComponent component = (AppComponent) ComponentFactory.createFragmentComponent(this);
        FilterOptionAdapter newAdapter = new FilterOptionAdapter();
        newAdapter.imageLoader = component.thumbnailLoader();
        this.adapter = newAdapter;
        ((Toolbar) this._$_findCachedViewById(R.id.toolbar)).setNavigationOnClickListener(new DismissClickListener(this));
        Toolbar toolbar = (Toolbar) this._$_findCachedViewById(R.id.toolbar);
        toolbar.setTitle(this.title);
        // Only multiple selection shows the top action, wired to clear every copy; single mode
        // hides it.
        switch (this.selectionType) {
            case SINGLE:
                BrandAwareTextView topActionText = (BrandAwareTextView) this._$_findCachedViewById(R.id.top_action_text);
                ViewUtils.hide(topActionText);
                break;
            case MULTIPLE:
                topActionText = (BrandAwareTextView) this._$_findCachedViewById(R.id.top_action_text);
                ViewUtils.setClickListener(topActionText, new ClearSelectionAction(this));
                topActionText = (BrandAwareTextView) this._$_findCachedViewById(R.id.top_action_text);
                ViewUtils.show(topActionText);
        }

        RecyclerView list = (RecyclerView) this._$_findCachedViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this.getContext()));
        list = (RecyclerView) this._$_findCachedViewById(R.id.list);
        list.setAdapter(this.adapter);

        // Set before submitList so the holders built for the submitted rows receive the listener
        // and selection type.
        this.adapter.listener = new SelectionListener(this);
        this.adapter.selectionType = this.selectionType;

        ListAdapter listAdapter = adapter;
        // The submitted list is the copies themselves, so in-place selection changes appear after
        // notifyDataSetChanged without a new submit.
        listAdapter.submitList(itemCopies);

        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // When the dialog exists, this replaces the show listener set in onCreateDialog.
            dialog.setOnShowListener(new FilterSheetShowListener(this));
        }
    }

    /**
     * Returns null without caching while no view exists. A null from findViewById is stored, but
     * it reads as a miss, so it is looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            cached = root.findViewById(id);
            this.viewCache.put(id, cached);
        }

        return cached;
    }

    public interface ConfirmListener {
        void onOptionsConfirmed(List<BottomSheetFilterOptionItem> items);
    }
}
