/*
 * Holds one challenge cell of the overview grid, with its dependencies taken from a view component
 * built for the item view. Its challenge and duration subscription are shared state:
 * DurationUpdateFunction reads them to keep the remaining-time text current, and
 * ChallengeOverviewClickListener reads the challenge to publish a tap. hideDuration and
 * unsubscribeDuration are the steps taken once the countdown has nothing left to show.
 */
package app.challenge.overview.grid;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import rx.Subscription;

import dagger.internal.Preconditions;

import app.challenge.mapper.Challenge;
import app.challenge.overview.ChallengeOverviewEvents;
import app.common.image.loader.ThumbnailLoader;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import app.res.ViewIds;
import app.units2.DurationFormatter;

import o1.v.c.Intrinsics;

public final class ChallengeOverviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ChallengeOverviewEvents challengeOverviewBus;
    public DurationFormatter durationFormatter;
    /**
     * Subscription driving the remaining-time text; null when none is running.
     */
    public Subscription durationSubscription;
    public ThumbnailLoader imageLoader;

    /**
     * Must be set by the binding code before it is read: the click listener fails on null, while
     * DurationUpdateFunction stops the countdown on null.
     */
    public Challenge challenge;

    /**
     * The duration formatter comes from provideCoachRemoteSource and the image loader from
     * provideCoachImageLoader on the same component, and the holder itself becomes the item view's
     * click listener.
     */
    public ChallengeOverviewViewHolder(View view) {
        super(view);
        Intrinsics.e(view, "itemView");
        WelriNexHeaderComponent component = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(view);
        this.imageLoader = component.provideCoachImageLoader();
        // Construction fails if the app component provides no overview bus.
        Preconditions.checkNotNull(component.appComponent.challengeOverviewBus(), "Cannot return null from a non-@Nullable component method");
        this.challengeOverviewBus = new ChallengeOverviewEvents();
        this.durationFormatter = component.provideCoachRemoteSource();
        this.itemView.setOnClickListener(this);
    }

    /**
     * Hides the text_left label, the same view that DurationUpdateFunction fills and shows again.
     */
    public final void hideDuration() {
        View view = this.itemView;
        Intrinsics.d(view, "itemView");
        TextView textView = (TextView) view.findViewById(ViewIds.text_left);
        Intrinsics.d(textView, "itemView.text_left");
        ViewUtils.hide(textView);
    }

    /**
     * Can be called repeatedly: it only unsubscribes a subscription that is still active, and it
     * always leaves the field null.
     */
    public final void unsubscribeDuration() {
        Subscription subscription = this.durationSubscription;
        if (subscription != null) {
            Intrinsics.c(subscription);
            if (!subscription.isUnsubscribed()) {
                Subscription subscription2 = this.durationSubscription;
                Intrinsics.c(subscription2);
                subscription2.unsubscribe();
            }
        }
        this.durationSubscription = null;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.e(view, "view");
    }
}
