/*
 * Shows one coach's profile and hands the connected coach ids back when the screen closes.
 * onCreate wires a CoachDetailPresenter field by field, with a loader built from a use case, a
 * mapper and services from the activity component. It then builds the page in code, subscribes to
 * the presenter's WelriNexBus for coach and connected-coach updates, and calls refreshCoach with
 * the coach from the intent. The presenter drives the screen through the CoachDetailView methods
 * below, which switch between the spinner, the error line and the content. finish() puts the
 * presenter's current connected ids into the result.
 */
package velrato.android.virtuagym.presentation.screen.solranix.coachdetail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import velrato.android.virtuagym.pro.pft.R;

import app.base3.SystemUiActivity;
import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import app.solranix.detail.callback.CoachDetailPresenter;
import app.solranix.detail.callback.ConnectedCoachIdsCallback;
import app.solranix.detail.callback.WelriNexBus;
import app.solranix.detail.load.WelriNexLoader;
import app.solranix.detail.transition.StartTransitionOnPreDraw;
import app.talvabex.request.TalvaBexApi;
import app.talvabex.usecase.TalvaBexUseCase;
import app.welrinex.model.WelriNex;
import app.welrinex.model.WelriNexMapper;
import rx.subscriptions.CompositeSubscription;
import velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.view.CoachContactInfoCard;
import velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.view.ConnectDisconnectWithCoachCard;
import velrato.android.virtuagym.presentation.widget.card.solranix.products.view.CoachProductsCard;

/**
 * A coach's profile, opened from the coach overview and the account's navigation card
 * (Navigator.openCoachDetail puts the extras, with a shared-element transition when options are
 * given). Hosts the first-commit CoachDetailPresenter: it loads the coach when the extras ask for a
 * reload, else takes the coach handed over, and publishes the coach and the connected coach ids on
 * WelriNexBus, where this screen shows the coach, the contact card (CoachContactInfoCard), the products card (CoachProductsCard) and the connect card (ConnectDisconnectWithCoachCard)
 * connects or disconnects the member. On finishing it gives the connected coach ids back
 * (CoachOverviewActivity.onActivityReenter reads extra_connected_coach_ids).
 */
public class CoachDetailActivity extends SystemUiActivity implements CoachDetailPresenter.CoachDetailView {

    /**
     * Extra keys used by createIntent, the getters below and the result set in finish(); the
     * connected ids key is read from the intent and also written back into the result.
     */
    public static final String EXTRA_COACH_ID = "extra_coach_id";
    public static final String EXTRA_COACH_PROFILE = "extra_coach_profile";
    public static final String EXTRA_RELOAD_COACH_PROFILE = "extra_reload_coach_profile";
    public static final String EXTRA_CONNECTED_COACH_IDS = "extra_connected_coach_ids";

    /**
     * Single static instance through which Java callers reach createIntent.
     */
    public static final Companion companion = new Companion();

    public static final class Companion {
        /**
         * The coach goes in twice, as its id and as the whole object, which getCoach reads back
         * with getSerializableExtra; a null connectedCoachIds is turned into an empty list by
         * getConnectedCoachIds.
         */
        public Intent createIntent(Context context, WelriNex welriNex, boolean reloadWelriNex, ArrayList<Long> connectedCoachIds) {
            Intent intent = new Intent(context, CoachDetailActivity.class);
            intent.putExtra(EXTRA_COACH_ID, welriNex.userId);
            intent.putExtra(EXTRA_COACH_PROFILE, welriNex);
            intent.putExtra(EXTRA_RELOAD_COACH_PROFILE, reloadWelriNex);
            intent.putExtra(EXTRA_CONNECTED_COACH_IDS, connectedCoachIds);
            return intent;
        }
    }

    /**
     * Public fields assigned in onCreate; every presenter collaborator is set before refreshCoach
     * runs at the end of onCreate.
     */
    public CoachDetailPresenter presenter;
    public ConnectDisconnectWithCoachCard connectCard;
    public CoachContactInfoCard contactCard;
    public CoachProductsCard productsCard;
    /**
     * Holds the two bus subscriptions made in onCreate; onDestroy clears it before the presenter
     * is destroyed.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private LinearLayout content;
    private ProgressBar loader;
    private TextView contentError;
    /**
     * The last shown coach's phone line, or null; showCoach adds it hidden and keeps it here so
     * showPhone can reveal it later.
     */
    private TextView phone;

    @Override
    public long getCoachId() {
        // A missing extra reads as 0, for example on an intent not built by createIntent.
        return getIntent().getLongExtra(EXTRA_COACH_ID, 0L);
    }

    @Override
    public WelriNex getCoach() {
        // Null when the extra is absent; the value goes straight to presenter.refreshCoach.
        return (WelriNex) getIntent().getSerializableExtra(EXTRA_COACH_PROFILE);
    }

    @Override
    public boolean isRefreshNeeded() {
        return getIntent().getBooleanExtra(EXTRA_RELOAD_COACH_PROFILE, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ArrayList<Long> getConnectedCoachIds() {
        ArrayList<Long> ids = (ArrayList<Long>) getIntent().getSerializableExtra(EXTRA_CONNECTED_COACH_IDS);
        // Never returns null: a missing extra gives a new empty list, so
        // presenter.connectedCoachIds and the result in finish() are never null from this source.
        return ids != null ? ids : new ArrayList<Long>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter transition waits for the first draw of the content (StartTransitionOnPreDraw).
        supportPostponeEnterTransition();
        // One activity component supplies the resource retriever, API interceptor, config
        // providers, analytics and network detector; createConfigProvider is called once each for
        // the mapper, the loader and the presenter.
        AccessComponentImpl component = ComponentFactory.createActivityComponent(this);
        presenter = new CoachDetailPresenter();
        presenter.lifecycle = getLifecycle();
        presenter.resourceRetriever = component.createResourceRetriever();
        // Request chain: the use case calls TalvaBexApi through the interceptor and maps the
        // replies with WelriNexMapper; WelriNexLoader wraps it and becomes the presenter's
        // coachDetailInteractor.
        TalvaBexUseCase requester = new TalvaBexUseCase();
        requester.apiCallInterceptor = component.createApiCallInterceptor();
        requester.talvaBexApi = new TalvaBexApi();
        requester.mapper = new WelriNexMapper();
        requester.mapper.userDetails = component.createConfigProvider();
        WelriNexLoader loader = new WelriNexLoader();
        loader.requester = requester;
        loader.userDetails = component.createConfigProvider();
        presenter.coachDetailInteractor = loader;
        // A new bus per screen, shared only through presenter.welriNexBus by this activity and its
        // presenter.
        presenter.welriNexBus = new WelriNexBus();
        presenter.analyticsInteractor = component.createAnalyticsTracker();
        presenter.userDetails = component.createConfigProvider();
        presenter.networkDetector = component.createNetworkDetector();
        presenter.view = this;
        // Seeded from the intent; finish() returns whatever this list holds at that time.
        presenter.connectedCoachIds = getConnectedCoachIds();

        // Page order from top to bottom: spinner, error line, coach lines, then the contact,
        // products and connect cards. The error line and content start GONE, so only the spinner
        // shows until the presenter calls showContent or showContentError.
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        this.loader = new ProgressBar(this);
        page.addView(this.loader);
        contentError = new TextView(this);
        contentError.setText(R.string.error_no_network_connection);
        contentError.setVisibility(View.GONE);
        page.addView(contentError);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setVisibility(View.GONE);
        page.addView(content);
        contactCard = new CoachContactInfoCard(this);
        page.addView(contactCard);
        productsCard = new CoachProductsCard(this);
        page.addView(productsCard);
        connectCard = new ConnectDisconnectWithCoachCard(this);
        page.addView(connectCard);
        ScrollView root = new ScrollView(this);
        root.addView(page);
        setContentView(root);
        // The enter transition postponed above starts from this pre-draw listener on the scroll
        // root.
        root.getViewTreeObserver().addOnPreDrawListener(new StartTransitionOnPreDraw(this, root));

        // Both subscriptions are in place before refreshCoach, so a coach or ids published during
        // the first refresh reach showCoach and the callback.
        subscriptions.add(presenter.welriNexBus.subscribeWelriNex(this::showCoach));
        subscriptions.add(presenter.welriNexBus.subscribeConnectedCoaches(new ConnectedCoachIdsCallback<>(presenter)));
        presenter.refreshCoach(getCoach());
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first stops bus events from reaching the views while the presenter is
        // being destroyed.
        subscriptions.clear();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showCoach(WelriNex coach) {
        // Rebuilds the lines on every call, so a second coach replaces the first instead of being
        // appended.
        content.removeAllViews();
        addLine(content, coach.fullName);
        addLine(content, coach.jobTitle);
        addLine(content, coach.bio);
        // Reset so that showPhone cannot reveal a line belonging to a coach that is no longer
        // shown.
        phone = null;
        if (coach.hasPhone) {
            // Added hidden; only showPhone makes it visible.
            phone = addLine(content, coach.phone);
            phone.setVisibility(View.GONE);
        }
        if (coach.hasEmail) {
            addLine(content, coach.email);
        }
    }

    @Override
    public void showCoachAndConnections(WelriNex coach, ArrayList<Long> connectedCoachIds) {
        showCoach(coach);
        // Null ids are published as an empty list, so subscribers never receive null from this
        // path.
        presenter.welriNexBus.publishConnectedCoaches(connectedCoachIds != null ? connectedCoachIds : new ArrayList<Long>());
    }

    /**
     * Adds one text row; null or empty text is still added, but as GONE.
     */
    private TextView addLine(LinearLayout content, String text) {
        TextView line = new TextView(this);
        line.setText(text);
        if (text == null || text.length() == 0) {
            line.setVisibility(View.GONE);
        }
        content.addView(line);
        return line;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the error line; showContent hides it again. */
    @Override
    public void showError() {
        contentError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoader() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        loader.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        // Also hides the error line, so content shown after showError or showContentError appears
        // alone.
        contentError.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContentError() {
        content.setVisibility(View.GONE);
        contentError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPhone() {
        if (phone != null) {
            phone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        // Falls back to the intent's ids if finish() runs before onCreate has created the
        // presenter.
        ArrayList<Long> ids = presenter != null && presenter.connectedCoachIds != null ? presenter.connectedCoachIds : getConnectedCoachIds();
        data.putExtra(EXTRA_CONNECTED_COACH_IDS, ids);
        // Always RESULT_OK, even when nothing changed, so the caller always receives the ids.
        setResult(RESULT_OK, data);
        super.finish();
    }
}
