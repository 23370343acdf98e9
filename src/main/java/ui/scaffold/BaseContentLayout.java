/*
 * Gives subclasses a shared frame with a title, a content area, a top action button with its
 * label, and a promotion panel inflated on demand. The constructor inflates the frame, takes the
 * accent color from the view's dependency component and calls setupViews. It then either hides the
 * layout or calls onContentReady, according to shouldDisplay; refreshContent repeats that check
 * later. showPromotion swaps the content area for the promotion panel, and updateTopAction swaps
 * it back, restoring the top action only if its button holds a click listener. Views are found
 * through an id cache kept for the layout's lifetime.
 */
package ui.scaffold;

import android.view.ViewGroup;
import app.core.di.support.ComponentFactory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import velrato.android.common.presentation.widget.text.BrandAwareTextView;

import app.common.domain.branding.ColorItem;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import res.DimenIds;
import res.IdResources;
import res.LayoutResources;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Preconditions;

public abstract class BaseContentLayout extends ConstraintLayout {
    /**
     * Id-to-view cache, created on first lookup and never evicted, so a view later removed from
     * the tree is still returned for its id.
     */
    public HashMap _$_findViewCache;
    /**
     * Filled from the dependency component during initialize. getAccentColor throws while it is
     * null.
     */
    public ColorItem accentColor;
    /**
     * The three promotion fields stay null until the first showPromotion inflates the promotion
     * stub, and are reused after that.
     */
    public View promotionHolder;
    public ImageView promotionImage;
    public TextView promotionText;

    /**
     * Receives the action id of a promotion click; ActionClickHandler adapts it to a view click
     * function.
     */
    public interface PromotionClickListener {
        void onClick(int actionId);
    }

    /**
     * Called by refreshContent on every refresh while shouldDisplay returns true. If the layout
     * was just re-shown, it runs after onContentReady.
     */
    public abstract void onContentVisible();

    /**
     * Consulted once during construction and again on each refreshContent.
     */
    public abstract boolean shouldDisplay();

    /**
     * Runs inside the base constructor, before the subclass's own constructor body and field
     * initializers, so it must not rely on subclass fields.
     */
    public abstract void setupViews();

    public BaseContentLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        initialize(context);
    }

    public BaseContentLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        initialize(context);
    }

    /** Looks up a view by id, caching the result. */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A stored null counts as a miss, so an id not in the tree is searched again on every
        // call.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public final ColorItem getAccentColor() {
        ColorItem colorItem = this.accentColor;
        if (colorItem != null) {
            return colorItem;
        }
        // Reached only while the field is null. The call always throws, so throw null never runs.
        Intrinsics.throwUninitializedPropertyAccessException("accentColor");
        throw null;
    }

    public final void setAccentColor(ColorItem colorItem) {
        Intrinsics.checkNotNullParameter(colorItem, "<set-?>");
        this.accentColor = colorItem;
    }

    /**
     * Order matters. The frame is inflated first so setupViews can find its views, and the color
     * is set before setupViews may read it. Only then does shouldDisplay choose between hiding and
     * onContentReady.
     */
    public void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot true makes the frame's views children of this layout, which is where
        // findCachedView searches.
        LayoutInflater.from(context).inflate(LayoutResources.widget_content_base, this, true);
        ColorItem color = ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(this)).appComponent.accentColor();
        // Dagger's check throws a NullPointerException with this message if the component returns
        // null.
        Preconditions.checkNotNull(color, "Cannot return null from a non-@Nullable component method");
        this.accentColor = color;
        setupViews();
        if (!shouldDisplay()) {
            ViewUtils.hide(this);
        } else {
            onContentReady();
        }
    }

    /**
     * Empty hook, run from initialize and again whenever refreshContent re-shows a layout that is
     * not visible.
     */
    public void onContentReady() {
    }

    public final void refreshContent() {
        if (shouldDisplay()) {
            // 0 is View.VISIBLE, so a layout that is not visible goes through ViewUtils.show and
            // gets onContentReady again, while a visible one only gets onContentVisible. When
            // shouldDisplay is false, nothing changes, even for a visible layout.
            if (getVisibility() != 0) {
                ViewUtils.show(this);
                onContentReady();
            }
            onContentVisible();
        }
    }

    public final void resetContentPadding() {
        ((FrameLayout) findCachedView(IdResources.content)).setPadding(0, 0, 0, 0);
    }

    /**
     * Both setTitle overloads set the text and then show the title view; nothing in this class
     * hides it again.
     */
    public final void setTitle(@StringRes int titleResId) {
        ((TextView) findCachedView(IdResources.content_title)).setText(titleResId);
        TextView textView = (TextView) findCachedView(IdResources.content_title);
        Intrinsics.checkNotNullExpressionValue(textView, "content_title");
        ViewUtils.show(textView);
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        TextView textView = (TextView) findCachedView(IdResources.content_title);
        Intrinsics.checkNotNullExpressionValue(textView, "content_title");
        textView.setText(title);
        TextView textView2 = (TextView) findCachedView(IdResources.content_title);
        Intrinsics.checkNotNullExpressionValue(textView2, "content_title");
        ViewUtils.show(textView2);
    }

    /**
     * Replaces rather than appends: the content frame holds only the last view given.
     */
    public final void setContentView(View view) {
        Intrinsics.checkNotNullParameter(view, "contentView");
        ((FrameLayout) findCachedView(IdResources.content)).removeAllViews();
        ((FrameLayout) findCachedView(IdResources.content)).addView(view);
    }

    public final void showPromotion(int imageResId, int textResId, final View.OnClickListener onClickListener, boolean keepTopAction) {
        // A ViewStub can be inflated only once because it leaves the tree afterwards. The holder
        // field marks that inflation has happened, and later calls reuse the views.
        if (this.promotionHolder == null) {
            View inflate = ((ViewStub) findViewById(IdResources.promotion_stub)).inflate();
            Intrinsics.checkNotNullExpressionValue(inflate, "promotion_stub.inflate()");
            this.promotionHolder = inflate;
            this.promotionImage = (ImageView) inflate.findViewById(IdResources.promotion_content_image);
            View view2 = this.promotionHolder;
            if (view2 != null) {
                this.promotionText = (TextView) view2.findViewById(IdResources.promotion_content_text);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("promotionHolder");
                throw null;
            }
        }
        ImageView imageView = this.promotionImage;
        if (imageView != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), imageResId));
            TextView textView = this.promotionText;
            if (textView != null) {
                textView.setText(textResId);
                // With a listener, the whole panel is clickable. Without one, the text's bottom
                // padding becomes keyline1, and any listener from an earlier call stays on the
                // panel. That padding is never reset by later calls.
                if (onClickListener != null) {
                    View view3 = this.promotionHolder;
                    if (view3 != null) {
                        view3.setOnClickListener(onClickListener);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("promotionHolder");
                        throw null;
                    }
                } else {
                    TextView textView2 = this.promotionText;
                    if (textView2 != null) {
                        TextView textView3 = this.promotionText;
                        if (textView3 != null) {
                            int paddingLeft = textView3.getPaddingLeft();
                            TextView textView4 = this.promotionText;
                            if (textView4 != null) {
                                int paddingTop = textView4.getPaddingTop();
                                TextView textView5 = this.promotionText;
                                if (textView5 != null) {
                                    // getDimension is truncated here, while the margins below use
                                    // getDimensionPixelSize, which rounds: a keyline of 16.6 px
                                    // gives padding 16 and margins 17.
                                    textView2.setPadding(paddingLeft, paddingTop, textView5.getPaddingRight(), (int) getResources().getDimension(DimenIds.keyline1));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("promotionText");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("promotionText");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("promotionText");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("promotionText");
                        throw null;
                    }
                }
                // The panel spans the width under the title and is pinned to the parent's left,
                // right and bottom (0 is the parent id). It has keyline margins on every side
                // except the top.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView textView6 = (TextView) findCachedView(IdResources.content_title);
                Intrinsics.checkNotNullExpressionValue(textView6, "content_title");
                layoutParams.topToBottom = textView6.getId();
                layoutParams.leftToLeft = 0;
                layoutParams.rightToRight = 0;
                layoutParams.bottomToBottom = 0;
                int dimensionPixelSize = getResources().getDimensionPixelSize(DimenIds.keyline1);
                layoutParams.setMargins(dimensionPixelSize, 0, dimensionPixelSize, dimensionPixelSize);
                View view4 = this.promotionHolder;
                if (view4 != null) {
                    view4.setLayoutParams(layoutParams);
                    View view5 = this.promotionHolder;
                    if (view5 != null) {
                        ViewUtils.show(view5);
                    }
                    // The content frame stays hidden while the promotion shows; updateTopAction
                    // reverses this.
                    FrameLayout frameLayout = (FrameLayout) findCachedView(IdResources.content);
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "content");
                    ViewUtils.hide(frameLayout);
                    // Hiding the top action keeps its click listener, so updateTopAction can bring
                    // it back later.
                    if (!keepTopAction) {
                        hideTopAction();
                    }
                    return;
                }
                // Reached only if promotionHolder is null, which the inflation above rules out;
                // the same holds for the other throw branches in this method.
                Intrinsics.throwUninitializedPropertyAccessException("promotionHolder");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("promotionText");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("promotionImage");
        throw null;
    }

    /**
     * Both showTopAction overloads set the label, attach the listener to the top button rather
     * than to the label, and show both. setOnClickListener replaces any earlier listener.
     */
    public final void showTopActionLabel(String name, final View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        BrandAwareTextView brandAwareTextView = (BrandAwareTextView) findCachedView(IdResources.top_action_text);
        Intrinsics.checkNotNullExpressionValue(brandAwareTextView, "top_action_text");
        brandAwareTextView.setText(name);
        findCachedView(IdResources.top_button).setOnClickListener(onClickListener);
        BrandAwareTextView brandAwareTextView2 = (BrandAwareTextView) findCachedView(IdResources.top_action_text);
        Intrinsics.checkNotNullExpressionValue(brandAwareTextView2, "top_action_text");
        ViewUtils.show(brandAwareTextView2);
        View findCachedView = findCachedView(IdResources.top_button);
        Intrinsics.checkNotNullExpressionValue(findCachedView, "top_button");
        ViewUtils.show(findCachedView);
    }

    public final void showTopActionResource(@StringRes int textResId, final View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        ((BrandAwareTextView) findCachedView(IdResources.top_action_text)).setText(textResId);
        findCachedView(IdResources.top_button).setOnClickListener(onClickListener);
        BrandAwareTextView brandAwareTextView = (BrandAwareTextView) findCachedView(IdResources.top_action_text);
        Intrinsics.checkNotNullExpressionValue(brandAwareTextView, "top_action_text");
        ViewUtils.show(brandAwareTextView);
        View findCachedView = findCachedView(IdResources.top_button);
        Intrinsics.checkNotNullExpressionValue(findCachedView, "top_button");
        ViewUtils.show(findCachedView);
    }

    /**
     * Undoes showPromotion: hides the panel if it was ever inflated and shows the content again.
     * hideTopAction leaves the listener attached, so a top button that was ever given a listener
     * is shown again; otherwise both top views are hidden.
     */
    public final void updateTopAction() {
        View view = this.promotionHolder;
        if (view != null) {
            ViewUtils.hide(view);
        }
        FrameLayout frameLayout = (FrameLayout) findCachedView(IdResources.content);
        Intrinsics.checkNotNullExpressionValue(frameLayout, "content");
        ViewUtils.show(frameLayout);
        if (findCachedView(IdResources.top_button).hasOnClickListeners()) {
            BrandAwareTextView brandAwareTextView = (BrandAwareTextView) findCachedView(IdResources.top_action_text);
            Intrinsics.checkNotNullExpressionValue(brandAwareTextView, "top_action_text");
            ViewUtils.show(brandAwareTextView);
            View findCachedView = findCachedView(IdResources.top_button);
            Intrinsics.checkNotNullExpressionValue(findCachedView, "top_button");
            ViewUtils.show(findCachedView);
            return;
        }
        hideTopAction();
    }

    /**
     * Hides the label and button without removing the button's click listener.
     */
    public final void hideTopAction() {
        BrandAwareTextView brandAwareTextView = (BrandAwareTextView) findCachedView(IdResources.top_action_text);
        Intrinsics.checkNotNullExpressionValue(brandAwareTextView, "top_action_text");
        ViewUtils.hide(brandAwareTextView);
        View findCachedView = findCachedView(IdResources.top_button);
        Intrinsics.checkNotNullExpressionValue(findCachedView, "top_button");
        ViewUtils.hide(findCachedView);
    }
}
