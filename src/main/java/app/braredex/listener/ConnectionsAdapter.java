/*
 * Binds a list of connection items to RecyclerView rows and turns row events into calls on one
 * ConnectionListener. onCreateViewHolder inflates a row and builds a ConnectionViewHolder, which
 * fetches its accent color and user profile from a view component. onBindViewHolder then stores
 * the item in the holder and configures the image, the texts, the switch, two buttons, the
 * updated-at label and a Google Fit tip card. The listener objects it attaches keep only the
 * holder and read its item when they fire, so a recycled holder reports whatever it is currently
 * bound to.
 */
package app.braredex.listener;

import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseApplication;
import app.common.domain.branding.ColorItem;
import app.common.domain.branding.HasColor;
import app.common.util.CommonUtilsKt;
import app.connections.overview.item.ConnectionItem;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import app.googlefit.item.GoogleFitItem;
import app.res.ViewIds;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;

import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch;
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard;
import velrato.android.virtuagym.pro.pft.R;

import java.util.List;

import kotlin.collections.EmptyList;
import o1.v.c.Intrinsics;

import dagger.internal.Preconditions;

import unnamed.ItemActionClickListener;

/**
 * Extends the raw RecyclerView.Adapter type, so onBindViewHolder receives a plain ViewHolder and
 * casts it; every holder this adapter creates is a ConnectionViewHolder.
 */
public final class ConnectionsAdapter
extends RecyclerView.Adapter {

    /**
     * Callback target for the switch, left button and tip listeners, which reach it through
     * ConnectionViewHolder.getAdapter(); it is fixed at construction.
     */
    public final ConnectionListener listener;
    /**
     * Starts as the empty list and is replaced from outside; getItemCount and onBindViewHolder
     * read it directly, so a bound position must be below its size.
     */
    public List<? extends ConnectionItem> items;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Views are reset on each bind, not only when a value is present, because a recycled holder
     * keeps what its previous item set; for example, the updated-at label is cleared when no
     * update is scheduled.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConnectionViewHolder connectionViewHolder = (ConnectionViewHolder)holder;
        Intrinsics.e(connectionViewHolder, "holder");
        // The position comes from RecyclerView and must index items; List.get throws
        // IndexOutOfBoundsException otherwise.
        ConnectionItem boundItem = this.items.get(position);
        Intrinsics.e(boundItem, "item");
        // clear() unsubscribes whatever the previous binding added and keeps the composite usable
        // for this item, whereas unsubscribe() would cause later additions to be unsubscribed at
        // once.
        connectionViewHolder.subscriptions.clear();
        // The item is stored before any view is touched, because the lookups below and every
        // listener attached here read it back from the holder.
        connectionViewHolder.item = boundItem;
        View itemView = connectionViewHolder.itemView;
        Intrinsics.d(itemView, "itemView");
        // The row image resource comes from getSortOrder, the name text from getStatusRes and the
        // subtitle from getTitleRes; each id is used exactly as the item returns it.
        ImageView imageView = (ImageView)itemView.findViewById(ViewIds.connection_image);
        ConnectionItem item = connectionViewHolder.item;
        if (item == null) {
            Intrinsics.m("item");
            throw null;
        }
        imageView.setImageResource(item.getSortOrder());
        itemView = connectionViewHolder.itemView;
        Intrinsics.d(itemView, "itemView");
        TextView textView = (TextView)itemView.findViewById(ViewIds.connection_name);
        item = connectionViewHolder.item;
        if (item == null) {
            Intrinsics.m("item");
            throw null;
        }
        textView.setText(item.getStatusRes());
        itemView = connectionViewHolder.itemView;
        Intrinsics.d(itemView, "itemView");
        textView = (TextView)itemView.findViewById(ViewIds.connection_subtitle);
        item = connectionViewHolder.item;
        if (item == null) {
            Intrinsics.m("item");
            throw null;
        }
        textView.setText(item.getTitleRes());
        item = connectionViewHolder.item;
        if (item == null) {
            Intrinsics.m("item");
            throw null;
        }
        boolean hasUpdatedAt;
        // hasUpdatedAt is true only for a non-null getIcon timestamp with positive millis: 5000
        // gives true, while 0 or a null timestamp gives false.
        if (item.getIcon() != null) {
            item = connectionViewHolder.item;
            if (item == null) {
                Intrinsics.m("item");
                throw null;
            }
            Timestamp timestamp = item.getIcon();
            Intrinsics.c(timestamp);
            hasUpdatedAt = timestamp.getMillis() > 0L;
        } else {
            hasUpdatedAt = false;
        }
        // The update time is filled in after a delay; otherwise the label is cleared.
        boolean updatedAtScheduled = false;
        // The delayed update needs three conditions: a positive timestamp, an enabled item, and an
        // update time the user profile does not hide. If any one fails, updatedAtScheduled stays
        // false.
        if (hasUpdatedAt) {
            item = connectionViewHolder.item;
            if (item == null) {
                Intrinsics.m("item");
                throw null;
            }
            if (item.isEnabled()) {
                UserProfileManager userDetails = connectionViewHolder.userDetails;
                if (userDetails == null) {
                    Intrinsics.m("userDetails");
                    throw null;
                }
                if (!userDetails.isUpdateTimeHidden()) {
                    ViewUtils.runDelayed(new UpdatedTimeTask(connectionViewHolder), 1000L);
                    updatedAtScheduled = true;
                }
            }
        }
        if (!updatedAtScheduled) {
            itemView = connectionViewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ViewIds.connection_updated_at);
            Intrinsics.d(textView, "itemView.connection_updated_at");
            textView.setText("");
        }
        itemView = connectionViewHolder.itemView;
        Intrinsics.d(itemView, "itemView");
        BrandAwareSwitch connectionSwitch = (BrandAwareSwitch)itemView.findViewById(ViewIds.connection_switch);
        Intrinsics.d(connectionSwitch, "itemView.connection_switch");
        // ViewUtils.show is applied to the switch on every bind, whatever the item's state.
        ViewUtils.show(connectionSwitch);
        // The old listener is detached before setChecked because setChecked fires a registered
        // change listener when the state changes, as CompoundButton does. With it attached,
        // binding would send onSwitchChanged for this item although the user toggled nothing.
        itemView = connectionViewHolder.itemView;
        Intrinsics.d(itemView, "itemView");
        ((BrandAwareSwitch)itemView.findViewById(ViewIds.connection_switch)).setOnCheckedChangeListener(null);
        itemView = connectionViewHolder.itemView;
        Intrinsics.d(itemView, "itemView");
        connectionSwitch = (BrandAwareSwitch)itemView.findViewById(ViewIds.connection_switch);
        Intrinsics.d(connectionSwitch, "itemView.connection_switch");
        item = connectionViewHolder.item;
        if (item == null) {
            Intrinsics.m("item");
            throw null;
        }
        connectionSwitch.setChecked(item.isEnabled());
        // The listener is attached only after the checked state is restored, so binding itself
        // triggers no callback.
        itemView = connectionViewHolder.itemView;
        Intrinsics.d(itemView, "itemView");
        ((BrandAwareSwitch)itemView.findViewById(ViewIds.connection_switch)).setOnCheckedChangeListener(new ConnectionSwitchListener(connectionViewHolder));
        item = connectionViewHolder.item;
        if (item == null) {
            Intrinsics.m("item");
            throw null;
        }
        // isConnected decides the left button: when true it gets the accent color, the
        // getSubtitleRes text and a click listener; when false it is only hidden.
        if (item.isConnected()) {
            itemView = connectionViewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ViewIds.connection_left_button);
            Intrinsics.d(textView, "itemView.connection_left_button");
            ViewUtils.show(textView);
            itemView = connectionViewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ViewIds.connection_left_button);
            HasColor colorItem = connectionViewHolder.accentColor;
            if (colorItem == null) {
                Intrinsics.m("accentColor");
                throw null;
            }
            textView.setTextColor(colorItem.getColor());
            itemView = connectionViewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ViewIds.connection_left_button);
            item = connectionViewHolder.item;
            if (item == null) {
                Intrinsics.m("item");
                throw null;
            }
            textView.setText(item.getSubtitleRes());
            itemView = connectionViewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            ((TextView)itemView.findViewById(ViewIds.connection_left_button)).setOnClickListener(new ConnectionClickListener(connectionViewHolder));
        } else {
            itemView = connectionViewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ViewIds.connection_left_button);
            Intrinsics.d(textView, "itemView.connection_left_button");
            ViewUtils.hide(textView);
        }
        item = connectionViewHolder.item;
        if (item == null) {
            Intrinsics.m("item");
            throw null;
        }
        // isVisible decides whether the right button is configured or hidden. isLocked then
        // chooses between an enabled accent-colored button, with click listeners on both card and
        // button, and a disabled one with both listeners removed.
        if (item.isVisible()) {
            itemView = connectionViewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ViewIds.connection_right_button);
            Intrinsics.d(textView, "itemView.connection_right_button");
            ViewUtils.show(textView);
            itemView = connectionViewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ViewIds.connection_right_button);
            item = connectionViewHolder.item;
            if (item == null) {
                Intrinsics.m("item");
                throw null;
            }
            textView.setText(item.getDescriptionRes());
            item = connectionViewHolder.item;
            if (item == null) {
                Intrinsics.m("item");
                throw null;
            }
            if (item.isLocked()) {
                // ItemActionClickListener gets a distinct int per target, 0 for the card and 1 for
                // the right button, along with the same holder.
                itemView = connectionViewHolder.itemView;
                Intrinsics.d(itemView, "itemView");
                ((CardView)itemView.findViewById(ViewIds.connection_card)).setOnClickListener(new ItemActionClickListener(0, connectionViewHolder));
                itemView = connectionViewHolder.itemView;
                Intrinsics.d(itemView, "itemView");
                ((TextView)itemView.findViewById(ViewIds.connection_right_button)).setOnClickListener(new ItemActionClickListener(1, connectionViewHolder));
                itemView = connectionViewHolder.itemView;
                Intrinsics.d(itemView, "itemView");
                textView = (TextView)itemView.findViewById(ViewIds.connection_right_button);
                Intrinsics.d(textView, "itemView.connection_right_button");
                textView.setEnabled(true);
                itemView = connectionViewHolder.itemView;
                Intrinsics.d(itemView, "itemView");
                textView = (TextView)itemView.findViewById(ViewIds.connection_right_button);
                HasColor colorItem = connectionViewHolder.accentColor;
                if (colorItem == null) {
                    Intrinsics.m("accentColor");
                    throw null;
                }
                textView.setTextColor(colorItem.getColor());
                itemView = connectionViewHolder.itemView;
                Intrinsics.d(itemView, "itemView");
                textView = (TextView)itemView.findViewById(ViewIds.connection_right_button);
                Intrinsics.d(textView, "itemView.connection_right_button");
                ViewUtils.show(textView);
            } else {
                // Clearing both listeners matters because a recycled holder may still carry the
                // locked branch's listeners from an earlier item.
                itemView = connectionViewHolder.itemView;
                Intrinsics.d(itemView, "itemView");
                ((CardView)itemView.findViewById(ViewIds.connection_card)).setOnClickListener(null);
                itemView = connectionViewHolder.itemView;
                Intrinsics.d(itemView, "itemView");
                ((TextView)itemView.findViewById(ViewIds.connection_right_button)).setOnClickListener(null);
                itemView = connectionViewHolder.itemView;
                Intrinsics.d(itemView, "itemView");
                textView = (TextView)itemView.findViewById(ViewIds.connection_right_button);
                Intrinsics.d(textView, "itemView.connection_right_button");
                textView.setEnabled(false);
                itemView = connectionViewHolder.itemView;
                Intrinsics.d(itemView, "itemView");
                // Unlike the locked branch, which uses the injected accent color, the disabled
                // text color comes from the button_text_disabled resource, resolved through the
                // row's context.
                int color = ContextCompat.getColor(itemView.getContext(), R.color.button_text_disabled);
                itemView = connectionViewHolder.itemView;
                Intrinsics.d(itemView, "itemView");
                ((TextView)itemView.findViewById(ViewIds.connection_right_button)).setTextColor(color);
                itemView = connectionViewHolder.itemView;
                Intrinsics.d(itemView, "itemView");
                textView = (TextView)itemView.findViewById(ViewIds.connection_right_button);
                Intrinsics.d(textView, "itemView.connection_right_button");
                ViewUtils.show(textView);
            }
        } else {
            itemView = connectionViewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ViewIds.connection_right_button);
            Intrinsics.d(textView, "itemView.connection_right_button");
            ViewUtils.hide(textView);
        }
        item = connectionViewHolder.item;
        if (item == null) {
            Intrinsics.m("item");
            throw null;
        }
        // Only a GoogleFitItem can carry a tip; any other item type yields null here and falls
        // into the hide branch.
        GoogleFitItem googleFitItem = item instanceof GoogleFitItem ? (GoogleFitItem)item : null;
        // The tip shows only for an available Google Fit item while the preference is on (default
        // true). The card is hidden on other rows.
        if (googleFitItem != null && googleFitItem.googleFit.isAvailable() && BaseApplication.appPrefs.prefs.getBoolean("google_fit.tip_enabled", true)) {
            itemView = connectionViewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            TipCard tipCard = (TipCard)itemView.findViewById(ViewIds.device_tip_card);
            TipCardListener tipCardListener = new TipCardListener(connectionViewHolder);
            // The title and description come from the fixed Google Fit tip strings, not from the
            // item.
            String title = CommonUtilsKt.getViewString(connectionViewHolder.itemView, "itemView", R.string.google_fit_tip_title,
                    "itemView.resources.getString(tipDetails.title)");
            itemView = connectionViewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            String description = itemView.getResources().getString(R.string.google_fit_tip_description);
            Intrinsics.d(description, "itemView.resources.getSt\u2026g(tipDetails.description)");
            tipCard.setContent(title, description, tipCardListener);
            tipCard.show(1, 1);
        } else {
            itemView = connectionViewHolder.itemView;
            Intrinsics.d(itemView, "itemView");
            // Hiding here resets a card that a recycled holder may have shown for a Google Fit
            // row.
            ViewUtils.hide(itemView.findViewById(ViewIds.device_tip_card));
        }
    }

    /**
     * viewType is not consulted: every row uses the same layout and the same holder class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.e(parent, "parent");
        View view = ViewUtils.inflate(parent, R.layout.view_holder_connections_item, false, 2);
        // Building the holder also resolves its dependency component, so that work happens once
        // per created holder rather than on every bind.
        return new ConnectionViewHolder(view);
    }

    /**
     * The listener must be non-null; items starts empty, so the adapter reports zero rows until a
     * list is assigned.
     */
    public ConnectionsAdapter(ConnectionListener connectionListener) {
        super();
        Intrinsics.e(connectionListener, "listener");
        this.listener = connectionListener;
        this.items = EmptyList.INSTANCE;
    }

    /**
     * Callbacks for row events, each receiving the bound ConnectionItem; the listener classes here
     * call onLeftButtonClick, onSwitchChanged and onTipClick.
     */
    public static interface ConnectionListener {
        public void onItemClick(ConnectionItem item);

        public void onLeftButtonClick(ConnectionItem item);

        public void onRightButtonClick(ConnectionItem item);

        public void onSwitchChanged(ConnectionItem item, boolean checked);

        public void onTipClick(ConnectionItem item);
    }

    /**
     * Holds one row's bound item and its per-row dependencies; as an inner class it keeps a
     * reference to its adapter, which getAdapter returns.
     */
    public final class ConnectionViewHolder
    extends RecyclerView.ViewHolder {

        /**
         * Injected color used for the left button text and the unlocked right button text.
         */
        public ColorItem accentColor;
        /**
         * Null until the first onBindViewHolder; getItem and the checks throughout throw a
         * NullPointerException while it is null.
         */
        public ConnectionItem item;
        public final rx.subscriptions.CompositeSubscription subscriptions;
        /**
         * Read on bind to decide, through isUpdateTimeHidden, whether the updated-at time is
         * scheduled.
         */
        public UserProfileManager userDetails;

        public ConnectionViewHolder(View view) {
            super(view);
            Intrinsics.e(view, "view");
            this.subscriptions = new rx.subscriptions.CompositeSubscription();
            // The component is resolved from this row's own view; provideCoachContextFacade
            // supplies the profile object, and appComponent supplies the accent color, which must
            // not be null.
            WelriNexHeaderComponent component = (WelriNexHeaderComponent)ComponentFactory.createViewComponent(this.itemView);
            this.userDetails = component.provideCoachContextFacade();
            ColorItem color = component.appComponent.accentColor();
            // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message
            // if the component returns a null color.
            Preconditions.checkNotNull(color, "Cannot return null from a non-@Nullable component method");
            this.accentColor = color;
        }

        // Lets the listener classes reach the adapter that owns this holder.
        public final ConnectionsAdapter getAdapter() {
            return ConnectionsAdapter.this;
        }

        /**
         * Static accessor used by the listener classes; it returns the bound item, or throws a
         * NullPointerException if the holder has not been bound yet.
         */
        public static final ConnectionItem getItem(ConnectionViewHolder holder) {
            ConnectionItem item = holder.item;
            if (item == null) {
                Intrinsics.m("item");
                throw null;
            }
            return item;
        }

        /**
         * Builds the label text: the updated string, a space, then DateUtils' relative span from
         * time to the current clock. A null holder throws a NullPointerException.
         */
        public static final String formatUpdatedAt(ConnectionViewHolder holder, long time) {
            if (holder == null) {
                throw null;
            }
            // The span is measured against System.currentTimeMillis at call time, so the same time
            // yields different text as the clock moves.
            String relativeTime = DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), 0L, 262144).toString();
            View itemView = holder.itemView;
            Intrinsics.d(itemView, "itemView");
            return itemView.getContext().getString(R.string.updated) + " " + relativeTime;
        }

    }

}
