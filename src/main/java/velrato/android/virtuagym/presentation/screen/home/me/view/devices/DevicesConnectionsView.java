/*
 * A RecyclerView that builds its own presenter and adapter. The constructor finds the hosting
 * FragmentActivity to obtain the activity component, fills the presenter's fields (including a
 * BrareDexBuilder connection factory) and attaches the adapter. load() takes the factory's items
 * and keeps the DeviceSettingsItem entries whose device has a name; it shows them, or hides the
 * whole view when none are left. The error, empty and retry callbacks all hide the view.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.devices;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.connections.overview.item.BrareDexBuilder;
import app.connections.overview.item.ConnectionItem;
import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import app.googlefit.item.GoogleFitHolder;
import app.zallafen.model.DeviceSettingsItem;
import g.a.b.a.a.f.d.b.devices.DeviceItemClickListener;
import g.a.b.a.a.f.d.b.devices.DevicesPresenter;
import g.a.b.a.a.f.d.b.devices.adapter.ConnectionsAdapter;

/**
 * The account's list of paired devices (written: the first-commit DevicesPresenter, ConnectionsAdapter and
 * DeviceItemClickListener name it): a row for each paired device that the phone offers; a tap opens that device's
 * settings (DeviceItemClickListener).
 */
public class DevicesConnectionsView extends RecyclerView implements DevicesPresenter.DevicesView {
    /**
     * Field initialisers run before the constructor body, so the adapter's click listener already
     * holds this view when the presenter is wired.
     */
    private final DevicesPresenter presenter = new DevicesPresenter();
    private final ConnectionsAdapter adapter = new ConnectionsAdapter(new DeviceItemClickListener(this));

    public DevicesConnectionsView(Context context) {
        super(context);
        // The component needs a FragmentActivity, which may be hidden behind wrapper contexts.
        AccessComponentImpl component = ComponentFactory.createActivityComponent(activityOf(context));
        presenter.view = this;
        presenter.navigator = component.createHttpClientProvider();
        presenter.userStore = component.createConfigProvider();
        presenter.connectionFactory = new BrareDexBuilder();
        presenter.connectionFactory.zallaFenModel = component.createZallaFenModel();
        presenter.connectionFactory.googleFitModel = new GoogleFitHolder();
        presenter.connectionFactory.googleFitModel.googleFit = component.createGoogleFit();
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    private static FragmentActivity activityOf(Context context) {
        // Unwraps ContextWrapper layers, such as a theme wrapper around the activity, until a
        // FragmentActivity or a non-wrapper is reached; the cast below fails if the chain ends
        // anywhere else.
        while (!(context instanceof FragmentActivity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }

    public DevicesPresenter getPresenter() {
        return presenter;
    }

    /** Lists the offered devices that are paired (their stored address); none shows nothing. */
    public void load() {
        List<ConnectionItem> paired = new ArrayList<>();
        for (ConnectionItem item : presenter.connectionFactory.getConnectionItems()) {
            // Only device-settings items whose device reports a name are kept; every other kind of
            // connection item is left out.
            if (item instanceof DeviceSettingsItem && ((DeviceSettingsItem) item).getDevice().hasName()) {
                paired.add(item);
            }
        }
        if (paired.isEmpty()) {
            showEmptyState();
        } else {
            showConnections(paired);
        }
    }

    @Override
    public void showConnections(List<? extends ConnectionItem> list) {
        // The new list replaces the old one, followed by a full rebind, and the view becomes
        // visible again after any earlier hide.
        adapter.items = list;
        adapter.notifyDataSetChanged();
        setVisibility(VISIBLE);
    }

    @Override
    public void showError() {
        // Errors, empty results and retries all hide the list rather than showing any message.
        setVisibility(GONE);
    }

    @Override
    public void showEmptyState() {
        setVisibility(GONE);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showRetry() {
        setVisibility(GONE);
    }
}
