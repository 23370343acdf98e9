/*
 * Shows the primary club's own app as a card with an icon and a name. The card is shown only while
 * the shared preferences hold an Android application id for that club. setupChildViews builds a
 * FitnessCardPresenter with its navigator, repository and colour from the view component, plus a
 * row holding an icon and a description. updateContent subscribes to
 * cardRepository.getCurrentClub() with ViewUtils' schedulers applied and hands results to a
 * CardDataBinder for the presenter, keeping the subscription in presenter.subscriptions. The
 * presenter fills the card through setIcon, setIconBackgroundColor, setCardTitle and
 * setDescriptionText, and a card tap goes to FitnessAppClickListener.
 */
package velrato.android.virtuagym.presentation.widget.card.fitnessapp.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base2.BaseApplication;
import app.card.fitnessapp.click.FitnessAppClickListener;
import app.card.fitnessapp.presenter.CardDataBinder;
import app.card.fitnessapp.presenter.FitnessCardPresenter;
import app.common.image.loader.ThumbnailLoader;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import ui.card.action.BaseCardView;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The account card of the primary club's own fitness app (logo, name); a tap opens that app.
 * Shown only while the primary club has an Android app.
 */
public final class FitnessAppCard extends BaseCardView implements FitnessCardPresenter.CardView {

    /**
     * Public so that the binder and click listener built around this card can reach it; it stays
     * null until setupChildViews runs.
     */
    public FitnessCardPresenter presenter;
    public ThumbnailLoader imageLoader;
    public ImageView icon;
    public TextView description;

    public FitnessAppCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitnessCardPresenter getPresenter() {
        return presenter;
    }

    /** The primary club's app id, as the club sync stores it; null when the club has none. */
    public String getAppPackage() {
        // A missing key yields null; shouldShow treats null and an empty string alike.
        return BaseApplication.appPrefs.prefs.getString("primary_club.android_application_id", null);
    }

    @Override
    public void setupChildViews() {
        WelriNexHeaderComponent component = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(this);
        presenter = new FitnessCardPresenter();
        presenter.navigator = component.provideCoachDetailsPresenter();
        presenter.cardRepository = component.provideCoachCollection();
        presenter.primaryColor = component.appComponent.colorLabel();
        presenter.view = this;
        imageLoader = component.provideCoachImageLoader();

        // One keyline sets the padding and sizes the icon at three keylines square, so a 16 px
        // keyline gives a 48×48 px icon.
        int keyline = getResources().getDimensionPixelSize(R.dimen.keyline1);
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(keyline, keyline, keyline, keyline);
        icon = new ImageView(getContext());
        row.addView(icon, new LinearLayout.LayoutParams(keyline * 3, keyline * 3));
        description = new TextView(getContext());
        // Only left padding, which separates the text from the icon.
        description.setPadding(keyline, 0, 0, 0);
        row.addView(description);
        setContentView(row);
        setCardClickListener(new FitnessAppClickListener(this));
    }

    @Override
    public boolean shouldShow() {
        // TextUtils.isEmpty is true for both null and "", so either hides the card.
        return !TextUtils.isEmpty(getAppPackage());
    }

    @Override
    public void updateContent() {
        // Each call adds one more subscription to presenter.subscriptions; nothing in this file
        // clears them.
        presenter.subscriptions.add(ViewUtils.subscribe(ViewUtils.applySchedulers(presenter.cardRepository.getCurrentClub()), new CardDataBinder(presenter)));
    }

    @Override
    public void setIcon(String iconUrl) {
        // A null or empty URL leaves whatever image the icon already holds.
        if (!TextUtils.isEmpty(iconUrl)) {
            // centerInside scales the image to fit within the icon's square without cropping it.
            imageLoader.loadUrl(iconUrl).centerInside().into(icon);
        }
    }

    @Override
    public void setIconBackgroundColor(int color) {
        // The colour fills behind the icon, so it shows around an image smaller than the square.
        icon.setBackgroundColor(color);
    }

    @Override
    public void setCardTitle(String title) {
        setTitle(title);
    }

    @Override
    public void setDescriptionText(String text) {
        description.setText(text);
    }
}
