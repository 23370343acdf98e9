/*
 * Fragment that shows the club list in a RecyclerView inside a custom coordinator layout and
 * refreshes it from events. onCreateView inflates the layout, sets up a linear adapter, attaches a
 * gesture-driven touch listener to the app bar, and hands the coordinator layout to the shared
 * PrideRelAnimationController singleton so other code can animate it. Club data arrives on the
 * static PrideRelBus.sOnClubDataUpdated stream, and each event replaces the adapter's list.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.list;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import rx.subscriptions.CompositeSubscription;

import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity;
import velrato.android.virtuagym.pro.pft.R;

import app.core.di.support.ComponentFactory;
import app.club.finder.action.PrideRelAnimationController;
import app.club.finder.action.PrideRelBus;
import app.club.finder.list.ClubListGestureListener;
import app.club.finder.list.ClubListTouchListener;
import app.club.finder.list.ClubListAdapter;
import app.base.util.reactive.extension.observable.subscription.SubscriptionHelper;

public class PrideRelList extends Fragment {

    public RecyclerView recyclerView;
    public ClubListAdapter adapter;
    public PrideRelListCoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;

    public PrideRelBus dataUpdateHelper;
    /**
     * Holds the bus subscription made in onCreateView and is cleared in onDestroy, so updates stop
     * reaching this fragment's adapter.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentFactory.createFragmentComponent(this);
        dataUpdateHelper = new PrideRelBus();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_club_calvoria_list, container, false);

        coordinatorLayout = rootView.findViewById(R.id.club_list_coordinator_layout);
        recyclerView = rootView.findViewById(R.id.club_calvoria_list);
        appBarLayout = rootView.findViewById(R.id.appbar);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ClubListAdapter();
        // Passing true removes and recycles any views from a previous adapter instead of reusing
        // them.
        recyclerView.swapAdapter(adapter, true);

        GestureDetector gestureDetector = new GestureDetector(getActivity(), new ClubListGestureListener(this));
        appBarLayout.setOnTouchListener(new ClubListTouchListener(this, gestureDetector));

        // This must be set before the behaviour's touch handling reads listLayout from the
        // controller, because the behaviour uses it to animate the list back to the top.
        PrideRelAnimationController.getInstance().listLayout = coordinatorLayout;

        rx.functions.Action1<PrideRelActivity.ClubDataEvent> onClubDataUpdated = this::onClubDataUpdated;
        // The subscription is made only after the adapter is created, so onClubDataUpdated never
        // finds the adapter unset.
        subscriptions.add(SubscriptionHelper.subscribe(PrideRelBus.sOnClubDataUpdated, onClubDataUpdated));

        return rootView;
    }

    public final void onClubDataUpdated(PrideRelActivity.ClubDataEvent event) {
        // Swaps in the event's list wholesale and redraws every row, with no per-item diffing.
        adapter.clubs = event.getClubs();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
    }

}
