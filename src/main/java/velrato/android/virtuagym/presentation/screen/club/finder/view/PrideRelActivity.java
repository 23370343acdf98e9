package velrato.android.virtuagym.presentation.screen.club.finder.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import app.club.finder.action.CameraIdleChecker;
import app.club.finder.action.MapTouchListener;
import app.club.finder.action.PrideRelCameraRunnable;
import app.club.finder.action.PrideRelAnimationController;
import app.club.finder.action.PrideRelBus;
import app.club.finder.action.PrideRelEventAction;
import app.club.finder.action.PrideRelGeocodeAction;
import app.club.finder.action.PrideRelListStateAction;
import app.club.finder.action.SplitStateAnimationAction;
import app.club.finder.action.TapGestureDetector;
import app.club.finder.action.cluster.MarkerCache;
import app.club.finder.action.state.StateController;
import app.club.finder.gesture.ScrollGestureListener;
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
import club.calvoria.marker.ClubMarker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import maps.PlainMapView;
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
import velrato.android.virtuagym.presentation.screen.club.finder.view.header.PrideRelHeaderContainer;
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelList;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The club finder, opened with the services a club must offer (Navigator.openPrideRel puts them
 * under EXTRA_SERVICE_IDS): the clubs found (the first commit's PrideRelList and its animations),
 * the search dialog on the fab (a place and the services to offer: PrideRelGeocodeAction moves the
 * map to the place found), and a club's detail on a click. The clubs are searched in the region that
 * the map shows (its renderer is the stand-in PlainMapView); the finder's states (PrideRelState) go
 * through the first-commit actions: the footer's tap and upward drag (PrideRelListStateAction,
 * SplitStateAnimationAction) and each state change (PrideRelEventAction, with StateController).
 */
public class PrideRelActivity extends AppCompatActivity implements OnMapReadyCallback {

    /** The map's zoom on a place found by a search. */
    public static final float ZOOM_LEVEL = 11f;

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
    public GoogleMap googleMap;
    public MapState mapState;
    public StateController stateController;
    /** The clubs' markers on the map and the clubs as map items. */
    public final List<Marker> clubMarkers = new ArrayList<>();
    public final List<ClubMarker> clubItems = new ArrayList<>();
    /** A club search's call still running, and the thread that cancels it (none while searches run through Retrofit). */
    public okhttp3.Call runningAnimator;
    public Thread clearMapThread;

    /** The map's items, and whether its camera has come to rest. */
    public static final class MapState extends MarkerCache {
        public boolean cameraIdle = true;
    }

    /** The camera listener: a camera moved by the user is watched until it rests (CameraIdleChecker), then the clubs of its region are found. */
    public static final class CameraHolder implements GoogleMap.OnCameraMoveStartedListener {
        public final PrideRelActivity this$0;

        public CameraHolder(PrideRelActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public void onCameraMoveStarted(int reason) {
            if (reason != REASON_GESTURE) return;
            this$0.mapState.cameraIdle = false;
            Handler handler = new Handler();
            handler.postDelayed(new CameraIdleChecker(this, handler), 200L);
        }
    }

    /** The marker taps: a club's marker selects its club and the camera moves to it; once it rests, the selection footer comes up (PrideRelCameraRunnable). */
    public static final class MapHolder implements GoogleMap.OnMarkerClickListener {
        public final PrideRelActivity this$0;

        public MapHolder(PrideRelActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public boolean onMarkerClick(Marker marker) {
            int index = this$0.clubMarkers.indexOf(marker);
            if (index < 0) return false;
            for (ClubListItem item : this$0.clubs) {
                if (item.clubModel == this$0.clubItems.get(index).club) this$0.selectedClub = item;
            }
            this$0.mapState.cameraIdle = false;
            this$0.googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            Handler handler = new Handler();
            handler.postDelayed(new PrideRelCameraRunnable(this, PrideRelAnimationController.getInstance(), handler), 200L);
            return true;
        }
    }

    public static GoogleMap getMapWrapper(PrideRelActivity activity) {
        return activity.googleMap;
    }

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
        mapState = new MapState();
        stateController = new StateController(this);

        PrideRelAnimationController controller = PrideRelAnimationController.getInstance();
        controller.activity = this;
        controller.fabContainer = (PrideRelFabContainer) findViewById(R.id.club_finder_fab_container);
        controller.footer = (PrideRelFooterContainer) findViewById(R.id.club_finder_footer);
        controller.secondFooter = (PrideRelFooterContainer) findViewById(R.id.club_finder_second_footer);
        controller.header = (PrideRelHeaderContainer) findViewById(R.id.club_finder_header);
        controller.footer.setOnTouchListener(new MapTouchListener(new TapGestureDetector(this, new ScrollGestureListener())));
        findViewById(R.id.fab).setOnClickListener(new ServiceSelectionClickListener(selectedServices));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.club_finder_list, new PrideRelList()).commit();
        }

        subscriptions.add(SubscriptionHelper.subscribe(PrideRelBus.sOnClubListItemClicked, new PrideRelUiUpdateAction<>(this)));
        subscriptions.add(SubscriptionHelper.subscribe(PrideRelBus.sOnRefresh, new PrideRelReloadAction<>(this)));
        subscriptions.add(SubscriptionHelper.subscribe(PrideRelBus.sOnSearchClicked, new PrideRelGeocodeAction<>(this)));
        subscriptions.add(SubscriptionHelper.subscribe(PrideRelBus.sOnClubsLoaded, new PrideRelEventAction<>(this)));
        subscriptions.add(SubscriptionHelper.subscribe(PrideRelBus.sOnFooterSingleTapUp, new PrideRelListStateAction<>(this)));
        subscriptions.add(SubscriptionHelper.subscribe(PrideRelBus.sOnFooterDraggedUp, new SplitStateAnimationAction<>(this)));
        ((PlainMapView) map).getMapAsync(this);
    }

    /** The map is ready: its camera's moves and its markers' taps are watched, and the clubs of the region it shows are found. */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.setOnCameraIdleListener(() -> stateController.onCameraMoved(googleMap.getCameraPosition()));
        googleMap.setOnCameraMoveStartedListener(new CameraHolder(this));
        googleMap.setOnMarkerClickListener(new MapHolder(this));
        onCameraIdle();
    }

    /** The camera has come to rest after a search: its region is the saved one, and its clubs are found. */
    public void onCameraIdle() {
        stateController.resetState();
        RxBusUtils.publish(PrideRelBus.sOnRefresh, Unit.INSTANCE);
    }

    /** Takes the clubs' markers and items off the map, and the selection with them. */
    public void resetMap() {
        for (Marker marker : clubMarkers) {
            marker.remove();
        }
        clubMarkers.clear();
        clubItems.clear();
        mapState.algorithmLock.writeLock().lock();
        try {
            mapState.algorithm.clearItems();
        } finally {
            mapState.algorithmLock.writeLock().unlock();
        }
        selectedClub = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
    }

    /**
     * Finds the clubs in the region that the map shows that offer the chosen services (the server's
     * club search), puts them on the map, shows them and moves the list up (or, with none found, the footer).
     */
    public static void reloadClubs(PrideRelActivity activity) {
        ClubSearchService search = activity.apiClient.clubSearchService.getValue();
        long clubId = BaseApplication.appPrefs.getPrimaryClubId();
        List<String> services = new ArrayList<>(activity.selectedServices);
        ((TextView) activity.findViewById(R.id.club_finder_services)).setText(TextUtils.join(", ", services));
        LatLngBounds area = activity.googleMap.getProjection().getVisibleRegion().latLngBounds;
        Single<List<ClubListItem>> found = Single.fromCallable(() -> {
            Response<ClubV1ApiResponse> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> search.searchClubs(clubId, area.northeast.latitude, area.southwest.latitude,
                            area.northeast.longitude, area.southwest.longitude, services, continuation));
            List<ClubListItem> items = new ArrayList<>();
            for (ClubV1JsonModel club : response.body().getResults()) {
                items.add(new ClubListItem(club));
            }
            return items;
        });
        activity.subscriptions.add(ViewUtils.subscribe(ViewUtils.applySchedulers(found), items -> {
            activity.clubs = items;
            activity.resetMap();
            for (ClubListItem item : items) {
                if (item.clubModel.gps_location == null) continue;
                ClubMarker marker = new ClubMarker(item.clubModel);
                activity.clubItems.add(marker);
                activity.clubMarkers.add(activity.googleMap.addMarker(new MarkerOptions().position(marker.getPosition()).title(item.clubModel.name)));
            }
            activity.mapState.algorithmLock.writeLock().lock();
            try {
                activity.mapState.algorithm.addItems(activity.clubItems);
            } finally {
                activity.mapState.algorithmLock.writeLock().unlock();
            }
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
