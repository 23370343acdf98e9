/*
 * Creates and fills the list rows for scheduled class events. createViewHolder inflates the
 * class-event layout and builds a holder that takes its image loader from a component created for
 * the view. bindViewHolder stores the DiaryEventItem on the holder and sets the card keyline,
 * background picture, title, start time and done icon. It then attaches a click handler and
 * finally starts the holder's enter animation. Taps flow through ClassEventClickHandler, which
 * reads the holder's item and calls the listener kept by this factory, so a holder must be bound
 * before its card can be clicked.
 */
package app.diary.header;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import velrato.android.common.presentation.widget.image.RoundedCornersImageView;
import velrato.android.virtuagym.pro.pft.R;

import app.common.image.loader.ImageQuality;
import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.common.util.CommonUtilsKt;
import app.core.di.support.ComponentFactory;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import app.diary.item.DiaryEventItem;
import app.res.ViewIds;
import app.units.Timestamp;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;

public final class ClassEventViewHolderFactory implements ListItemDelegate {

    /**
     * Inner (non-static) holder, so each instance keeps a reference to the factory that created
     * it; getFactory relies on that to reach the listener.
     */
    public final class ClassEventViewHolder extends AnimatedViewHolder {
        /**
         * Set on every bind and read later by the click handler; it stays null until the first
         * bind.
         */
        public DiaryEventItem item;
        /**
         * Loader for the background picture, set once in the constructor from the view's component
         * and reused across binds.
         */
        public ThumbnailLoader imageLoader;

        public ClassEventViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // The component is created from the inflated view and cast to WelriNexHeaderComponent;
            // the cast throws ClassCastException if the view yields another component type.
            WelriNexHeaderComponent welriNexHeaderComponent = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(view);
            this.imageLoader = welriNexHeaderComponent.provideCoachImageLoader();
            welriNexHeaderComponent.provideCoachContextFacade();
        }

        // Gives the card click handler access to the factory's listener.
        ClassEventViewHolderFactory getFactory() {
            return ClassEventViewHolderFactory.this;
        }
    }

    /**
     * Shared by every holder this factory creates; the click handler reaches it through
     * getFactory.
     */
    public final DiaryAdapter.ItemListener listener;

    public ClassEventViewHolderFactory(DiaryAdapter.ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(itemListener, "listener");
        this.listener = itemListener;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(listItem, "item");
        // Both casts throw ClassCastException if a holder or item of another type is routed here,
        // so this delegate must only serve DiaryEventItem rows.
        ClassEventViewHolder holder = (ClassEventViewHolder) viewHolder;
        DiaryEventItem item = (DiaryEventItem) listItem;
        Intrinsics.checkNotNullParameter(item, "item");
        holder.item = item;
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        CardView cardView = (CardView) view.findViewById(ViewIds.card);
        Intrinsics.checkNotNullExpressionValue(cardView, "itemView.card");
        // The card's left keyline depends on the item's isFullGrid flag, passed straight to the
        // AnimatedViewHolder helper.
        holder.setLeftKeyline(cardView, item.isFullGrid());
        // holder.item was assigned from the non-null item just above, so this check and the later
        // uninitialized-property checks pass during a normal bind.
        DiaryEventItem boundItem = holder.item;
        if (boundItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        String eventThumbnail = boundItem.eventThumbnail;
        // Null and empty thumbnail strings are treated alike: both "" and null select the fallback
        // image.
        boolean isFallbackImage = eventThumbnail == null || eventThumbnail.length() == 0;
        // The fallback path sets the bundled drawable directly, without a request through the
        // image loader.
        if (isFallbackImage) {
            View fallbackView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(fallbackView, "itemView");
            ImageView roundedCornersImageView = (RoundedCornersImageView) fallbackView.findViewById(ViewIds.background_picture);
            View resourcesView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(resourcesView, "itemView");
            roundedCornersImageView.setImageDrawable(ResourcesCompat.getDrawable(resourcesView.getResources(), R.drawable.event_fallback_image, null));
        } else {
            ThumbnailLoader thumbnailLoader = holder.imageLoader;
            if (thumbnailLoader != null) {
                DiaryEventItem diaryEventItem = holder.item;
                if (diaryEventItem != null) {
                    // The request asks for 1280x720 quality and passes the same fallback drawable
                    // to createAndSetRequest alongside the thumbnail.
                    ImageRequestBuilder load = CommonUtilsKt.createAndSetRequest(thumbnailLoader, diaryEventItem.eventThumbnail, ImageQuality.IMAGE_1280_720, R.drawable.event_fallback_image);
                    View pictureView = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(pictureView, "itemView");
                    RoundedCornersImageView backgroundPicture = (RoundedCornersImageView) pictureView.findViewById(ViewIds.background_picture);
                    Intrinsics.checkNotNullExpressionValue(backgroundPicture, "itemView.background_picture");
                    load.into(backgroundPicture);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
                throw null;
            }
        }
        View titleRoot = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(titleRoot, "itemView");
        TextView titleText = (TextView) titleRoot.findViewById(ViewIds.title);
        Intrinsics.checkNotNullExpressionValue(titleText, "itemView.title");
        DiaryEventItem titleItem = holder.item;
        if (titleItem != null) {
            // eventName is never null for items built by DiaryItemCursorMapper, which turns a null
            // name into an empty string.
            titleText.setText(titleItem.eventName);
            DiaryEventItem timeItem = holder.item;
            if (timeItem != null) {
                Timestamp timestamp = timeItem.startTime;
                View contextView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(contextView, "itemView");
                // The time format follows the device's locale and 12/24-hour setting, so a start
                // at 18:30 shows as "18:30" or "6:30 PM".
                DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(contextView.getContext());
                // A null startTime throws NullPointerException here, so event items must carry a
                // start time.
                Intrinsics.checkNotNull(timestamp);
                String format = timeFormat.format(timestamp.getDate());
                View subtitleRoot = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(subtitleRoot, "itemView");
                TextView subtitleText = (TextView) subtitleRoot.findViewById(ViewIds.subtitle);
                Intrinsics.checkNotNullExpressionValue(subtitleText, "itemView.subtitle");
                subtitleText.setText(format);
                DiaryEventItem doneStateItem = holder.item;
                if (doneStateItem != null) {
                    // The done icon is shown when isEndInFuture is false and hidden otherwise; both
                    // branches set visibility because recycled holders keep the previous state.
                    if (!doneStateItem.isEndInFuture()) {
                        View doneRoot = holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(doneRoot, "itemView");
                        ImageView doneIcon = (ImageView) doneRoot.findViewById(ViewIds.done_icon);
                        Intrinsics.checkNotNullExpressionValue(doneIcon, "itemView.done_icon");
                        ViewUtils.show(doneIcon);
                    } else {
                        View doneRoot = holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(doneRoot, "itemView");
                        ImageView doneIcon = (ImageView) doneRoot.findViewById(ViewIds.done_icon);
                        Intrinsics.checkNotNullExpressionValue(doneIcon, "itemView.done_icon");
                        ViewUtils.hide(doneIcon);
                    }
                    View cardRoot = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(cardRoot, "itemView");
                    CardView clickableCard = (CardView) cardRoot.findViewById(ViewIds.card);
                    Intrinsics.checkNotNullExpressionValue(clickableCard, "itemView.card");
                    // A new handler replaces the previous click listener on every bind; it reads
                    // holder.item when tapped.
                    ViewUtils.setClickListener(clickableCard, new ClassEventClickHandler(holder));
                    // Runs last, after every view has its new content, with the item just bound.
                    holder.animateEnter(item);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = ViewUtils.inflate(viewGroup, R.layout.view_holder_calendar_class_event, false, 2);
        // Constructing the holder resolves its image loader, so the inflated view must be able to
        // supply the component.
        ClassEventViewHolder viewHolder = new ClassEventViewHolder(view);
        return viewHolder;
    }
}
