/*
 * Shows the coach's notes in a list filtered by a category spinner, and acts as the view of a
 * NotesListPresenter that it builds and wires by hand from the fragment's component. onViewCreated
 * runs the setup steps, registers itself as the presenter's view, preselects the presenter's
 * category and loads the current user's avatar into the header. onResume reloads the notes and
 * onPause clears the presenter's subscriptions. The presenter calls back into the
 * PerformanceDataView methods to toggle the list, empty view and refresh indicator and to submit
 * items, while taps on notes come back through onNoteClicked and open an edit-or-delete dialog.
 * Views are found through a per-view id cache that onDestroyView empties.
 */
package app.coach.clientnotes;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseApplication;
import app.coach.clientnotes.NoteOverviewAdapter.OnNoteClickListener;
import app.coach.note.compose.ComposeNoteActivity;
import app.coach.notes.list.model.NoteItem;
import app.coach.notes.list.model.NoteMapper2;
import app.coach.notes.list.model.NoteModel;
import app.coach.notes.list.presenter.NotesListPresenter;
import app.coach.notes.list.presenter.ReloadNotesHandler;
import app.common.domain.branding.ColorItem;
import app.res.ViewIds;
import app.common.image.loader.ImageQuality;
import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import app.di.component.AppComponent;
import app.member.note.cache.NoteQuery;
import app.member.note.cache.NoteRepository;
import app.member.note.cache.op.MarkNoteDeleted;
import app.member.note.entity.MemberNoteRepository;
import app.member.note.data.NoteType;
import app.sync4.SyncBus;
import app.tabtip.TabTipPrefsInteractor;
import kotlin.collections.ArraysKt;
import ui.dialog.DialogFactory;

import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard;
import velrato.android.virtuagym.pro.pft.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ActivityTypeClickListener;

/**
 * A fragment representing the notes that the coach has made.
 **/
public final class ElriTecNotesFragment extends Fragment implements PerformanceDataView, OnNoteClickListener {

    /** Presenter for this screen. */
    public NotesListPresenter presenter;
    /** Utility to load thumbnail images. */
    public ThumbnailLoader imageLoader;
    /** A factory for displaying dialogs. */
    public DialogFactory dialogFactory;
    /** The accent color. */
    public ColorItem accentColor;
    /** Adapter for displaying the note items. */
    public NoteOverviewAdapter noteOverviewAdapter;
    /** Cache of the views found by their id. */
    public HashMap<Integer, View> viewCache;

    /**
     * Prepares UI.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run first: setupSpinner reads accentColor straight away, and the listeners created
        // next reach the presenter through getPresenter, which returns null until this step
        // assigns it.
        setupExternalInjection();

        setupAdapterAndListeners();
        setupNoteCreationView();
        setupEmptyView();
        setupSpinner();
        setupRecyclerView();
        // The adapter is created in setupAdapterAndListeners but is only attached here, after the
        // layout manager has been set on the list.
        linkAdapter();

        NotesListPresenter presenter = getPresenter();
        // The view is assigned before selectCategory because changing the spinner selection fires
        // CategorySelectedListener, which calls presenter.loadNotes.
        presenter.view = this;
        // Restores the presenter's category in the spinner; a null category selects the 'All'
        // entry.
        selectCategory(presenter.selectedNoteType);
        String avatar = presenter.userDetails.getAvatarUrl();
        // Goes through the view reference just assigned to load the current user's avatar URL into
        // the header picture.
        presenter.view.showMessage(avatar);
    }

    /**
     * Injects externals.
     */
    private void setupExternalInjection() {
        // The cast expects ComponentFactory to return an AppComponent for this fragment; the
        // presenter and its model graph are then assembled field by field rather than injected.
        AppComponent applicationComponent = (AppComponent) ComponentFactory.createFragmentComponent(this);

        NotesListPresenter presenter = new NotesListPresenter();
        presenter.lifecycle = applicationComponent.lifecycleProvider.get();
        NoteModel model = new NoteModel();
        NoteQuery repository = new NoteQuery();
        repository.mapper = new MemberNoteRepository();
        repository.elriTecRepository = applicationComponent.provideNoteDataSource();
        model.repository = repository;
        model.memberRepository = new NoteRepository();
        model.mapper = new NoteMapper2();
        presenter.model = model;
        presenter.syncBus = new SyncBus();
        presenter.navigator = applicationComponent.provideNavigator();
        presenter.userDetails = applicationComponent.provideUserDetails();
        presenter.tabTipPrefsInteractor = new TabTipPrefsInteractor();
        presenter.syncWorkerManager = applicationComponent.provideSyncWorkerManager();
        this.presenter = presenter;

        imageLoader = applicationComponent.provideImageLoader();
        // Fails fast with a NullPointerException if the component supplies no dialog factory.
        Objects.requireNonNull(applicationComponent.provideDialogFactory(),
                "Cannot return null from a non-@Nullable component method");
        dialogFactory = applicationComponent.provideDialogFactory();
        ColorItem accentColor = applicationComponent.coreComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        this.accentColor = accentColor;
    }

    /**
     * Setup the notes adapter.
     */
    private void setupAdapterAndListeners() {
        // Adapter
        noteOverviewAdapter = new NoteOverviewAdapter(this);

        // Refresh
        ((BrandAwareSwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipe_refresh))
                .setOnRefreshListener(new RefreshListener(this));

        // Scroll view: extend the bottom padding by the navigation bar height
        View scrollView = (NestedScrollView) _$_findCachedViewById(ViewIds.scroll_view);
        int paddingBottom = ((NestedScrollView) _$_findCachedViewById(ViewIds.scroll_view)).getPaddingBottom();
        // requireNonNull throws if the fragment is not attached to a context at this point.
        Context context = Objects.requireNonNull(getContext());
        // Adds the navigation bar height to the existing bottom padding, for example 16 px of
        // padding plus a 48 px bar gives 64 px, so the last content can scroll clear of the bar;
        // left, top and right padding stay as they were.
        int bottom = ViewUtils.getNavigationBarHeight(context) + paddingBottom;
        scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), bottom);
    }

    /**
     * Sets the click listeners of the note creation views.
     */
    private void setupNoteCreationView() {
        ((CardView) _$_findCachedViewById(ViewIds.write_note)).setOnClickListener(new ActivityTypeClickListener(0, this));
        ((RelativeLayout) _$_findCachedViewById(ViewIds.notes_header)).setOnClickListener(new ActivityTypeClickListener(1, this));
    }

    /**
     * Setup and display an empty view.
     */
    private void setupEmptyView() {
        ((NoContentView) _$_findCachedViewById(ViewIds.no_content)).setContent(R.drawable.ic_no_notes, R.string.no_notes);
    }

    /**
     * Sets up the category dropdown on top of the list.
     */
    private void setupSpinner() {
        // Entry order matters: index 0 is 'All' and NoteType.values()[i] sits at index i + 1.
        // CategorySelectedListener and selectCategory rely on this same offset.
        NoteType[] types = NoteType.values();
        List<String> categories = new ArrayList<>(types.length);

        categories.add(getString(R.string.all));
        for (NoteType type : types) {
            categories.add(getString(type.getNameResId()));
        }
        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(Objects.requireNonNull(getContext()), R.layout.view_holder_spinner_item_right, categories);
        categoryAdapter.setDropDownViewResource(R.layout.view_holder_spinner_item_right);
        Spinner category = (Spinner) _$_findCachedViewById(ViewIds.category);
        category.setAdapter(categoryAdapter);
        // Tints the spinner background with the branding accent color injected in
        // setupExternalInjection.
        category.getBackground().setColorFilter(accentColor.getColor(), PorterDuff.Mode.SRC_ATOP);

        // Each selection stores the chosen type, or null for 'All', in the presenter and reloads
        // the notes.
        category.setOnItemSelectedListener(new CategorySelectedListener(this));
    }

    /**
     * Setup the RecyclerView.
     */
    private void setupRecyclerView() {
        RecyclerView notesList = (RecyclerView) _$_findCachedViewById(ViewIds.notes_list);
        notesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        notesList.setNestedScrollingEnabled(false);

    }

    /**
     * Add adapter to the recyclerview.
     */
    private void linkAdapter() {
        ((RecyclerView) _$_findCachedViewById(ViewIds.notes_list)).setAdapter(noteOverviewAdapter);
    }

    /**
     * Hides the no content view.
     */
    @Override
    public void showProgress() {
        ((NoContentView) _$_findCachedViewById(ViewIds.no_content)).setVisibility(View.GONE);
    }

    /**
     * Shows the notes list.
     */
    @Override
    public void hideProgress() {
        // Reveals the list that clearClients hides; the presenter decides when each of these
        // toggles is called.
        ViewUtils.show((RecyclerView) _$_findCachedViewById(ViewIds.notes_list));
    }

    /**
     * Returns the presenter of this screen.
     */
    @NotNull
    public final NotesListPresenter getPresenter() {
        // Non-null only after onViewCreated has run setupExternalInjection; the listeners and
        // lifecycle methods all read the presenter through this getter.
        return presenter;
    }

    /**
     * Stops the refresh indicator.
     */
    @Override
    public void showEmptyState() {
        ((BrandAwareSwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipe_refresh)).setRefreshing(false);
    }

    /**
     * Select the given category.
     *
     * @param noteType Category to pre-select.
     */
    public void selectCategory(@Nullable NoteType noteType) {
        // Matching is by technical value rather than by identity. Example: if the given type is
        // the second NoteType, i is 1 and the spinner moves to position 2, one past the 'All'
        // entry. If no type matches, the selection is left unchanged.
        if (noteType != null) {
            // Preselect the category, the 'All' option comes first in the spinner
            NoteType[] categories = NoteType.values();
            for (int i = 0; i < categories.length; i++) {
                NoteType type = categories[i];
                if (Objects.equals(type.getTechnicalValue(), noteType.getTechnicalValue())) {
                    ((Spinner) _$_findCachedViewById(ViewIds.category)).setSelection(i + 1);
                }
            }
        } else {
            // Preselect the 'All' option
            ((Spinner) _$_findCachedViewById(ViewIds.category)).setSelection(0);
        }
    }

    /**
     * Shows the tab tip card about notes.
     */
    @Override
    public void showTabTip() {
        // Dismissing the card writes false to the coach notes tab tip preference, so code that
        // reads that key can skip the tip afterwards.
        TipCard.Listener listener = new TipCard.Listener() {
            @Override
            public void onDismiss() {
                app.common.util.CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "coach.tab_tip_coach_notes_enabled", false);
            }
        };
        TipCard card = (TipCard) _$_findCachedViewById(ViewIds.coach_tip_card);
        String title = getResources().getString(R.string.notes_tab_tip_title);
        String explanation = getResources().getString(R.string.notes_tab_tip_explanation);
        card.setContent(title, explanation, listener);
        ((TipCard) _$_findCachedViewById(ViewIds.coach_tip_card)).show(3, 5);
    }

    /**
     * Shows the given notes.
     *
     * @param items Notes to show.
     */
    @Override
    public void showClients(@NotNull final List<NoteItem> items) {
        ((RecyclerView) _$_findCachedViewById(ViewIds.notes_list)).post(new Runnable() {
            @Override
            public final void run() {
                // Runs later from the list's message queue rather than at once. submitList hands
                // the items to ListAdapter's diffing, and notifyDataSetChanged then also redraws
                // every row.
                noteOverviewAdapter.submitList(items);
                noteOverviewAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Hides the notes list.
     */
    @Override
    public void clearClients() {
        // Hides the list; hideProgress shows it again.
        ViewUtils.hide((RecyclerView) _$_findCachedViewById(ViewIds.notes_list));
    }

    /**
     * Shows the amount of notes.
     *
     * @param pages The amount of notes.
     */
    @Override
    public void showPageCount(int pages) {
        ((TextView) _$_findCachedViewById(ViewIds.amount)).setText(getString(R.string.notes, pages));
    }

    /**
     * Shows the no content view.
     */
    @Override
    public void hideEmptyState() {
        ((NoContentView) _$_findCachedViewById(ViewIds.no_content)).setVisibility(View.VISIBLE);
    }

    /**
     * Shows the given image in the header.
     *
     * @param imageId Id of the image.
     */
    @Override
    public void showMessage(@NotNull String imageId) {
        // The value passed from onViewCreated is the user's avatar URL, loaded as a center-cropped
        // thumbnail into the header picture.
        ImageRequestBuilder request = imageLoader.loadThumbnail(imageId, ImageQuality.NOTE_THUMB_220_220);
        request.centerCrop2();
        request.into((RoundedImageView) _$_findCachedViewById(ViewIds.member_picture));
    }

    /**
     * Shows the options to edit or delete the given note.
     *
     * @param item The item of the clicked view.
     */
    @Override
    public void showClient(@NotNull final NoteItem item) {
        //Load the possible actions
        String[] actions = getResources().getStringArray(R.array.edit_note_options);
        // Copies the option strings into a list for the dialog factory; the dialog's 'which' index
        // follows this array order.
        List<String> optionsList = ArraysKt.toList(Arrays.copyOf(actions, actions.length));

        //Show the actions in a dialog
        dialogFactory.createListDialog(optionsList, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // Index 0 opens the editor and every other index deletes the note, so the editing
                // option has to stay first in the array.
                switch (which) {
                    case 0: { // Open note detail and edit note
                        NotesListPresenter presenter = getPresenter();
                        Navigator navigator = presenter.navigator;
                        long localId = item.localId;
                        // Throws a NullPointerException if the note has no type, because the
                        // editor is started with a type extra.
                        NoteType type = Objects.requireNonNull(item.type);
                        Activity activity = navigator.activity;
                        Long noteId = localId;
                        Intent intent = new Intent(activity, ComposeNoteActivity.class);
                        intent.putExtra("extra_type", type);
                        // The local id is boxed to a Long before it is added as an extra.
                        intent.putExtra("extra_local_note_id", noteId);
                        navigator.openActivity(intent);
                        break;
                    }
                    default: { // Delete note
                        NotesListPresenter presenter = getPresenter();
                        long localId = item.localId;
                        // Marks the note deleted on the applied schedulers and reloads the list
                        // through ReloadNotesHandler. The subscription is kept in the presenter,
                        // so it is among those that onPause clears.
                        presenter.subscriptions.add(ViewUtils.subscribe(
                                ViewUtils.applySchedulers(new MarkNoteDeleted(localId).asSingle()),
                                new ReloadNotesHandler(presenter)));
                        break;
                    }
                }

                // Dismissed after either branch; for a delete the operation has only been started
                // at this point, not finished.
                dialog.dismiss();
            }

        }, null).show();
    }

    /**
     * Shows the note options when the note was written by the current user.
     *
     * @param item notes item.
     */
    @Override
    public void onNoteClicked(@NotNull NoteItem item) {
        NotesListPresenter presenter = getPresenter();
        // Notes by other users get no dialog: only notes whose userId equals the current user's id
        // can be edited or deleted here.
        if (item.userId == presenter.userDetails.getUserId()) {
            presenter.view.showClient(item);
        }
    }

    /**
     * Loads the notes.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so notes changed in ComposeNoteActivity show up after returning
        // to this screen.
        getPresenter().loadNotes();
    }

    /**
     * Stops the presenter's subscriptions.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: subscriptions made while the screen is visible, such as loads and
        // deletes, are cleared when the fragment pauses.
        getPresenter().subscriptions.clear();
    }

    /**
     * Inflate xml layout with views and style.
     */
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_coach_client_notes, container, false);
    }

    /**
     * Clears the cached views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap<Integer, View> viewCache = this.viewCache;
        if (viewCache != null) {
            // The cached views belong to the destroyed view hierarchy; clearing the cache makes
            // the next lookup search the new root instead of returning stale views.
            viewCache.clear();
        }
    }

    /**
     * Looks up a view once and caches it by id. It returns null without caching while the fragment
     * has no view. A null from findViewById is stored, but because get then returns null, that id
     * is looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
