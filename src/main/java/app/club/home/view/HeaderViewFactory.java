/*
 * List delegate that inflates and binds the club home header. Binding picks a background from the
 * ordinal of the item's type, then loads the club logo when a logo url is present, and last colors
 * a border line from preferences. The view holder takes its image loader and primary color from a
 * view-scoped component when it is built, so both exist before its first bind; bindViewHolder
 * stores the item on the holder and reads it back for each later step.
 */
package app.club.home.view;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import app.base2.BaseApplication;
import app.common.domain.branding.ColorLabel;
import app.common.domain.branding.HasColor;
import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.core.di.support.ComponentFactory;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import app.home.tiles.ChsBannerItem;
import velrato.android.virtuagym.pro.pft.R;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;
import app.res.ViewIds;

public final class HeaderViewFactory implements ListItemDelegate {

    /**
     * Holds the injected image loader and primary color plus the item last bound, which
     * bindViewHolder sets before any step that reads it.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ThumbnailLoader imageLoader;

        public ColorLabel primaryColor;
        public ChsBannerItem item;

        public HeaderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // The component is built for this view, and its color label is checked the way a
            // generated Dagger component does; a null label throws NullPointerException with that
            // message.
            WelriNexHeaderComponent welriNexHeaderComponent = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(view);
            this.imageLoader = welriNexHeaderComponent.provideCoachImageLoader();
            ColorLabel provideColorLabel = welriNexHeaderComponent.appComponent.colorLabel();
            Preconditions.checkNotNull(provideColorLabel, "Cannot return null from a non-@Nullable component method");
            this.primaryColor = provideColorLabel;
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each holder gets a freshly inflated header view, so injection in the holder constructor
        // runs once per holder, not once per bind.
        View view = ViewUtils.inflate(parent, R.layout.view_holder_custom_home_screen_header, false, 2);
        return new HeaderViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The casts assume this delegate only receives its own holders and ChsBannerItem items;
        // anything else throws ClassCastException.
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        ChsBannerItem chsBannerItem = (ChsBannerItem) item;
        Intrinsics.checkNotNullParameter(chsBannerItem, "item");
        headerViewHolder.item = chsBannerItem;
        // Ordinal 0 shows a solid color, 1 a background image and 2 neither; any other ordinal
        // leaves both background views as the previous bind left them.
        int ordinal = chsBannerItem.type.ordinal();
        if (ordinal == 0) {
            // Plain background in the primary color.
            View view = headerViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            View colorView = view.findViewById(ViewIds.header_background_color);
            Intrinsics.checkNotNullExpressionValue(colorView, "itemView.header_background_color");
            ViewUtils.show(colorView);
            View view2 = headerViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            ImageView imageView = (ImageView) view2.findViewById(ViewIds.header_background_image);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.header_background_image");
            ViewUtils.hide(imageView);
            // primaryColor is set in the constructor, so this throw is reached only if the public
            // field is cleared afterwards.
            HasColor hasColor = headerViewHolder.primaryColor;
            if (hasColor != null) {
                // The drawable takes the primary color label's value, so the header background
                // follows the branding color injected for this view.
                ColorDrawable colorDrawable = new ColorDrawable(hasColor.getColor());
                View view3 = headerViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                View findViewById = view3.findViewById(ViewIds.header_background_color);
                Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.header_background_color");
                findViewById.setBackground(colorDrawable);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("primaryColor");
                throw null;
            }
        } else if (ordinal != 1) {
            // Ordinal 2 hides both background views, so this delegate draws no header background
            // at all.
            if (ordinal == 2) {
                View view4 = headerViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                ImageView imageView2 = (ImageView) view4.findViewById(ViewIds.header_background_image);
                Intrinsics.checkNotNullExpressionValue(imageView2, "itemView.header_background_image");
                ViewUtils.hide(imageView2);
                View view5 = headerViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                View findViewById2 = view5.findViewById(ViewIds.header_background_color);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.header_background_color");
                ViewUtils.hide(findViewById2);
            }
        } else {
            // Background image, transparent when it cannot be loaded.
            View view6 = headerViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view6, "itemView");
            ImageView imageView3 = (ImageView) view6.findViewById(ViewIds.header_background_image);
            Intrinsics.checkNotNullExpressionValue(imageView3, "itemView.header_background_image");
            ViewUtils.show(imageView3);
            View view7 = headerViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view7, "itemView");
            View findViewById3 = view7.findViewById(ViewIds.header_background_color);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.header_background_color");
            ViewUtils.hide(findViewById3);
            // Color int 0 is transparent black, used as the error drawable the loader shows if the
            // background request fails.
            ColorDrawable fallbackDrawable = new ColorDrawable(0);
            ThumbnailLoader thumbnailLoader = headerViewHolder.imageLoader;
            // Both the loader and the stored item must be present; a missing one throws before any
            // request starts.
            if (thumbnailLoader != null) {
                ChsBannerItem chsBannerItem2 = headerViewHolder.item;
                if (chsBannerItem2 != null) {
                    // For image headers the background url is carried in the item's text field.
                    ImageRequestBuilder requestBuilder = thumbnailLoader.loadUrl(chsBannerItem2.text);
                    requestBuilder.centerCrop2();
                    requestBuilder.error(fallbackDrawable);
                    View view8 = headerViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view8, "itemView");
                    ImageView imageView4 = (ImageView) view8.findViewById(ViewIds.header_background_image);
                    Intrinsics.checkNotNullExpressionValue(imageView4, "itemView.header_background_image");
                    requestBuilder.into(imageView4);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
                throw null;
            }
        }
        // After the background step, the logo and border steps run for every type ordinal.
        ChsBannerItem chsBannerItem3 = headerViewHolder.item;
        if (chsBannerItem3 != null) {
            boolean hasLogo = true;
            // An empty logoUrl skips the logo request and leaves the club_logo view untouched.
            if (chsBannerItem3.logoUrl.length() <= 0) {
                hasLogo = false;
            }
            if (hasLogo) {
                ThumbnailLoader thumbnailLoader2 = headerViewHolder.imageLoader;
                if (thumbnailLoader2 != null) {
                    ChsBannerItem chsBannerItem4 = headerViewHolder.item;
                    if (chsBannerItem4 != null) {
                        ImageRequestBuilder logoRequestBuilder = thumbnailLoader2.loadUrl(chsBannerItem4.logoUrl);
                        logoRequestBuilder.centerInside2();
                        View view9 = headerViewHolder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view9, "itemView");
                        ImageView imageView5 = (ImageView) view9.findViewById(ViewIds.club_logo);
                        Intrinsics.checkNotNullExpressionValue(imageView5, "itemView.club_logo");
                        logoRequestBuilder.into(imageView5);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("item");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
                    throw null;
                }
            }
            View view10 = headerViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view10, "itemView");
            View findViewById4 = view10.findViewById(ViewIds.border_line);
            ChsBannerItem chsBannerItem5 = headerViewHolder.item;
            if (chsBannerItem5 != null) {
                // -1 is opaque white as an Android color int and stays the border color unless the
                // club has the custom home screen enabled.
                int borderColor = -1;
                if (chsBannerItem5.features.isCustomHomescreenEnabled()) {
                    // A '#' is prefixed to the stored preference before parsing, so a stored
                    // "FF8800" becomes "#FF8800"; 0 is passed as parseColor's second argument, and
                    // an empty preference yields just "#".
                    StringBuilder colorBuilder = new StringBuilder();
                    colorBuilder.append('#');
                    // The preference is read on each bind, so a changed value applies on the next
                    // bind without rebuilding the adapter.
                    colorBuilder.append(BaseApplication.appPrefs.getString("primary_club.homescreen_tile_border_color", ""));
                    borderColor = ViewUtils.parseColor(colorBuilder.toString(), 0);
                }
                // The border color is set on every bind, so a recycled holder does not keep the
                // previous item's border.
                findViewById4.setBackgroundColor(borderColor);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }
}
