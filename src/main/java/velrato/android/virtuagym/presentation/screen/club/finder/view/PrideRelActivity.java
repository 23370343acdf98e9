package velrato.android.virtuagym.presentation.screen.club.finder.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.account.data.ServiceLocator;
import app.base.util.reactive.extension.observable.subscription.SubscriptionHelper;
import app.base2.BaseApplication;
import app.club.detail.ClubDetailMapper;
import app.club.finder.action.PrideRelAnimationController;
import app.club.finder.action.PrideRelBus;
import app.club.finder.action.PrideRelReloadAction;
import app.club.finder.action.PrideRelUiUpdateAction;
import app.club.finder.action.StateAnimationRunnable;
import app.club.finder.list.ClubItemClick;
import app.club.finder.list.ClubListItem;
import app.club.finder.services.ServiceSelectionClickListener;
import app.club.search.ClubSearchService;
import app.common.rx.RxBusUtils;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import app.deeplink.Navigator;
import app.di.component.AccessComponentImpl;
import app.priderel.search.PrideRelSearchDialog;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;
import rx.Single;
import rx.subscriptions.CompositeSubscription;
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel;
import velrato.android.common.domain.api.club.response.ClubV1ApiResponse;
import velrato.android.virtuagym.presentation.screen.club.finder.view.fab.PrideRelFabContainer;
import velrato.android.virtuagym.presentation.screen.club.finder.view.footer.PrideRelFooterContainer;
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelList;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The club finder, opened with the services a club must offer (Navigator.openPrideRel puts them
 * under EXTRA_SERVICE_IDS): the clubs found (the first commit's PrideRelList and its animations),
 * the search dialog on the fab (the services to offer), and a club's detail on a click. The map is
 * a plain stand-in (Play services' map can't be shown here): it shows no region, so the finder
 * searches the whole map and a search applies the chosen services only.
 */
public class PrideRelActivity extends AppCompatActivity {

    public static final String EXTRA_SERVICE_IDS = "extra_service_ids";

    public static final Companion companion = new Companion();

    public static final class Companion {
        public Intent createIntent(Context context, ArrayList<String> serviceIds) {
            Intent intent = new Intent(context, PrideRelActivity.class);
            intent.putExtra(EXTRA_SERVICE_IDS, serviceIds);
            return intent;
        }
    }

    /** The clubs found, as PrideRelList shows them. */
    public static final class ClubDataEvent {
        private final List<ClubListItem> clubs;

        public ClubDataEvent(List<ClubListItem> clubs) {
            this.clubs = clubs;
        }

        public List<ClubListItem> getClubs() {
            return clubs;
        }
    }

    /** The event type of PrideRelBus.sOnClubSelected, which no first-commit file publishes or reads. */
    public static final class ClubSelection {
    }

    public ServiceLocator apiClient;
    public Navigator navigator;
    public ClubDetailMapper clubDetailMapper;

    public final ArrayList<String> selectedServices = new ArrayList<>();
    public List<ClubListItem> clubs = new ArrayList<>();
    public ClubListItem selectedClub;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    private View map;

    @SuppressWarnings("unchecked")
    public ArrayList<String> getServiceIds() {
        ArrayList<String> serviceIds = (ArrayList<String>) getIntent().getSerializableExtra(EXTRA_SERVICE_IDS);
        return serviceIds != null ? serviceIds : new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_finder);
        ((AccessComponentImpl) ComponentFactory.createActivityComponent(this)).inject(this);
        selectedServices.addAll(getServiceIds());
        ((TextView) findViewById(R.id.club_finder_services)).setText(TextUtils.join(", ", selectedServices));
        map = findViewById(R.id.club_finder_map);

        PrideRelAnimationController controller = PrideRelAnimationController.getInstance();
        controller.activity = this;
        controller.fabContainer = (PrideRelFabContainer) findViewById(R.id.club_finder_fab_container);
        controller.footer = (PrideRelFooterContainer) findViewById(R.id.club_finder_footer);
        controller.secondFooter = (PrideRelFooterContainer) findViewById(R.id.club_finder_second_footer);
        findViewById(R.id.fab).setOnClickListener(new ServiceSelectionClickListener(selectedServices));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.club_finder_list, new PrideRelList()).commit();
        }

        subscriptions.add(SubscriptionHelper.subscribe(PrideRelBus.sOnClubListItemClicked, new PrideRelUiUpdateAction<>(this)));
        subscriptions.add(SubscriptionHelper.subscribe(PrideRelBus.sOnRefresh, new PrideRelReloadAction<>(this)));
        subscriptions.add(SubscriptionHelper.subscribe(PrideRelBus.sOnSearchClicked, this::onSearch));
        RxBusUtils.publish(PrideRelBus.sOnRefresh, Unit.INSTANCE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
    }

    /** A search from the dialog: its services replace the chosen ones, and the clubs are found again. */
    private void onSearch(PrideRelSearchDialog.SearchDialogResult result) {
        selectedServices.clear();
        selectedServices.addAll(result.getSelectedServiceKeys());
        ((TextView) findViewById(R.id.club_finder_services)).setText(TextUtils.join(", ", selectedServices));
        RxBusUtils.publish(PrideRelBus.sOnRefresh, Unit.INSTANCE);
    }

    /**
     * Finds the clubs on the map that offer the chosen services (the server's club search), shows
     * them and moves the list up (or, with none found, the footer).
     */
    public static void reloadClubs(PrideRelActivity activity) {
        ClubSearchService search = activity.apiClient.clubSearchService.getValue();
        long clubId = BaseApplication.appPrefs.getPrimaryClubId();
        List<String> services = new ArrayList<>(activity.selectedServices);
        Single<List<ClubListItem>> found = Single.fromCallable(() -> {
            Response<ClubV1ApiResponse> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> search.searchClubs(clubId, 90.0, -90.0, 180.0, -180.0, services, continuation));
            List<ClubListItem> items = new ArrayList<>();
            for (ClubV1JsonModel club : response.body().getResults()) {
                items.add(new ClubListItem(club));
            }
            return items;
        });
        activity.subscriptions.add(ViewUtils.subscribe(ViewUtils.applySchedulers(found), items -> {
            activity.clubs = items;
            RxBusUtils.publish(PrideRelBus.sOnClubDataUpdated, new ClubDataEvent(items));
            new StateAnimationRunnable(activity, PrideRelAnimationController.getInstance()).run();
            return Unit.INSTANCE;
        }));
    }

    /** A club of the list was clicked: it is the selected club, and its detail opens. */
    public static void handleClubItemClick(PrideRelActivity activity, ClubItemClick click) {
        activity.selectedClub = click.club;
        activity.navigator.openClubDetail(activity.clubDetailMapper.toDetailItem(click.club.clubModel));
    }

    public boolean hasSelectedClub() {
        return selectedClub != null;
    }

    /** The map's height when the list is moved down: the whole screen. */
    public int getExpandedMapSize() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public Animator createMapAnimator(int height) {
        ValueAnimator animator = ValueAnimator.ofInt(map.getHeight(), height);
        animator.addUpdateListener(animation -> {
            map.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            map.requestLayout();
        });
        return animator;
    }

    public Animator createMapRestoreAnimator() {
        return createMapAnimator(getResources().getDimensionPixelSize(R.dimen.club_finder_map_height));
    }
}
