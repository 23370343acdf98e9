package ui.card.action;

import app.core.di.support.ComponentFactory;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import velrato.android.common.presentation.widget.card.base.ActionCard;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;

import app.common.domain.branding.ColorItem;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import app.common.resources.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import dagger.internal.Preconditions;

/**
 * A BaseCardView can be used as an extensible base class for various Cards of this app.
 * It can be subclassed and adapted to fit the needs of the app.
 *
 * Subclasses should implement
 * + {@link #setupChildViews() } on invocation of which a subclass should setup its views, retaining any
 * references to the children into member variables
 * + {@link #updateContent() } on invocation of which a subclass should update all content of its child views
 * which need updating, e.g. on rebinding
 * + {@link #shouldShow()} which decides whether the card should be shown or not.
 */
public abstract class BaseCardView extends ConstraintLayout {

    public ColorItem accentColor;

    public ActionCard actionCard;
    public DoubleButtonActionCard doubleButtonActionCard;

    public View promotionHolder;
    public ImageView promotionImage;
    public TextView promotionText;

    public BaseCardView(Context context) {
        super(context);
        initView(context);
    }

    public BaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    /**
     * Looks up a child view by id once and caches it. A null result is also stored, but a null is
     * never returned from the cache, so ids that are not found are looked up again on every call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            // Created on first use.
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Setup all children views in this method.
     * Usually retain a field reference to all views which need to be updated regularly
     */
    public abstract void setupChildViews();

    /**
     * Determine whether this card is shown or hidden
     *
     * @return whether this card should be shown
     */
    public abstract boolean shouldShow();

    /**
     * Called when the content should be bound to it's view holders.
     */
    public abstract void updateContent();

    /**
     * Called everytime the card is made visible
     */
    public void onContentShown() {};

    /**
     * Runs from both constructors, before any subclass constructor body or field initializer.
     * Subclass fields set in setupChildViews, shouldShow or onContentShown are then overwritten if
     * the subclass declares initializers for them.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_base_card, this, true);

        WelriNexHeaderComponent welriNexHeaderComponent = ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(this));
        ColorItem hasAccentColor = welriNexHeaderComponent.appComponent.accentColor();
        Preconditions.checkNotNull(hasAccentColor,
                "Cannot return null from a non-@Nullable component method");
        // Set before setupChildViews so subclasses can use the accent color while building their
        // views.
        accentColor = hasAccentColor;

        // The child views must exist before the card is made unclickable or its visibility is
        // decided below.
        setupChildViews();

        // Disable clickability of card when initially initialized
        findCachedView(R.id.card).setClickable(false);

        // Clips the content to its outline so children follow the card's shape.
        findCachedView(R.id.content).setClipToOutline(true);

        // A card hidden here gets no onContentShown call until refreshVisibility shows it.
        if (!shouldShow()) {
            ViewUtils.hide(this);
            return;
        }
        onContentShown();
    }
    /**
     * onContentShown fires only when the card goes from not visible to visible. updateContent runs
     * on every refresh while the card should show.
     */
    public final void refreshVisibility() {
        if (shouldShow()) {
            if (getVisibility() != View.VISIBLE) {
                ViewUtils.show(this);
                onContentShown();
            }
            updateContent();
        } else {
            if (getVisibility() == View.VISIBLE) {
                ViewUtils.hide(this);
            }
        }
    }
    public final void disableCardClick() {
        ((CardView) findCachedView(R.id.card)).setOnClickListener(null);
        findCachedView(R.id.card).setClickable(false);
    }
    /**
     * Swaps the card body for a promotion below the title and hides the top action. Repeated calls
     * reuse the inflated holder.
     */
    public final void showPromotion(int drawableResId, int messageResId, View.OnClickListener clickListener) {
        // A ViewStub can be inflated only once, so it is inflated on the first call and the holder
        // is kept for later calls.
        if (promotionHolder == null) {
            View promotionStub = findViewById(R.id.promotion_stub);
            promotionHolder = ((ViewStub) promotionStub).inflate();

            promotionImage = promotionHolder.findViewById(R.id.promotion_content_image);
            promotionText = promotionHolder.findViewById(R.id.promotion_content_text);
        }

        promotionImage.setImageDrawable(ContextCompat.getDrawable(getContext(), drawableResId));
        promotionText.setText(messageResId);

        // Without a listener, the text gets keyline1 bottom padding instead of being clickable.
        if (clickListener != null) {
            promotionHolder.setOnClickListener(clickListener);
        } else {
            promotionText.setPadding(promotionText.getPaddingLeft(), promotionText.getPaddingTop(), promotionText.getPaddingRight(), (int) getResources().getDimension(R.dimen.keyline1));
        }


        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Places the promotion directly under the title view, with keyline1 margins on the left,
        // right and bottom.
        layoutParams.topToBottom = findCachedView(R.id.card_title).getId();
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        int keyLineOne = getResources().getDimensionPixelSize(R.dimen.keyline1);
        layoutParams.setMargins(keyLineOne, 0, keyLineOne, keyLineOne);
        promotionHolder.setLayoutParams(layoutParams);
        ViewUtils.show(promotionHolder);

        ViewUtils.hide(findCachedView(R.id.card));
        hideTopAction();
    }

    public final void setCardClickListener(Function1<? super View, Unit> listener) {
        // Clickability is switched on here because initView turns it off.
        ViewUtils.setClickListener(findCachedView(R.id.card), listener);
        findCachedView(R.id.card).setClickable(true);
    }

    public final void setContentView(View contentView) {
        ((FrameLayout) findCachedView(R.id.content)).removeAllViews();
        ((FrameLayout) findCachedView(R.id.content)).addView(contentView);
    }

    /**
     * Sets the top action description
     *
     * @param action        title of the action
     * @param clickListener listener
     */
    public final void setTopAction(String action, View.OnClickListener clickListener) {
        ((BrandAwareTextView) findCachedView(R.id.top_action_text)).setText(action);
        findCachedView(R.id.top_button).setOnClickListener(clickListener);
        showTopAction();
    }

    /**
     * Sets the title of the card
     *
     * @param title title. If it is null, it won't be shown
     */
    public final void setTitle(String title) {
        ((TextView) findCachedView(R.id.card_title)).setText(title);

        if (title != null) {
            // With a title shown, the card is shifted up by content_spacing. With no title, the
            // shift is reset to zero.
            findCachedView(R.id.card).setTranslationY(-getResources().getDimension(R.dimen.content_spacing));
            ViewUtils.show(findCachedView(R.id.card_title));
        } else {
            findCachedView(R.id.card).setTranslationY(0);
            ViewUtils.hide(findCachedView(R.id.card_title));
        }
    }

    /**
     * Show the bottom action card
     */
    public final void showBottomActionCard() {
        // Inflate and show the bottom action card
        if (actionCard==null) {
            // Created lazily on the first call. Later calls only make the existing card visible
            // again.
            actionCard = new ActionCard(getContext());
            actionCard.setTranslationY(getResources().getDimension(R.dimen.base_card_action_card_tanslation_y));

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Anchored below the card and offset vertically by a dimension resource.
            layoutParams.topToBottom = findCachedView(R.id.card).getId();
            ((ViewGroup) findCachedView(R.id.root_view)).addView(actionCard, layoutParams);
        } else {
            ViewUtils.show(actionCard);
        }
    }


    public final void hideTopAction() {
        ViewUtils.hide((BrandAwareTextView) findCachedView(R.id.top_action_text));
        ViewUtils.hide(findCachedView(R.id.top_button));
    }

    public final void showTopAction() {
        ViewUtils.show((BrandAwareTextView) findCachedView(R.id.top_action_text));
        ViewUtils.show(findCachedView(R.id.top_button));
    }

    public final ActionCard getBottomActionCard() {
        return actionCard;
    }

    public final DoubleButtonActionCard getDoubleButtonBottomActionCard() {
        return doubleButtonActionCard;
    }

    public final ColorItem getAccentColor() {
        return accentColor;
    }

    public final void setAccentColor(ColorItem accentColorItem) {
        accentColor = accentColorItem;
    }

    public final BrandAwareTextView getTopActionTextView() {
        return (BrandAwareTextView) findCachedView(R.id.top_action_text);
    }

    /**
     * Opens a list dialog of menuItems. The listener receives the position of the chosen item in
     * that array.
     */
    public final class MenuClickListener implements View.OnClickListener {

        public final String[] menuItems;
        public final OnItemSelectedListener listener;

        public MenuClickListener(String[] menuItems, OnItemSelectedListener listener) {
            this.menuItems = menuItems;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setItems(menuItems, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    // The dialog is dismissed before the callback runs, so the callback may open
                    // another dialog.
                    dialogInterface.dismiss();
                    listener.onItemSelected(i);
                }
            });
            builder.show();
        }
    }

    public interface OnItemSelectedListener {

        void onItemSelected(int index);
    }

    public HashMap viewCache;
}
