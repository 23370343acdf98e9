/*
 * Drives a card listing the user's joined challenges. loadChallenges requests the active user's
 * joined challenges, maps the response through the repository and subscribes. A success hands the
 * list to showChallenges, which puts the count in the title and shows either the list or the empty
 * state. A failure calls resetCard, which restores the plain title and shows the error. cardView,
 * resourceRetriever and components must be assigned before loading, or the step that reads them
 * throws.
 */
package app.challenges.presenter;

import app.deeplink.Navigator;
import app.base3.LifecycleScopeHolder;
import app.challenge.mapper.Challenge;
import app.challenge.repository.ChallengeRepository;
import app.challenge.request.JoinedChallengesRequest;
import app.challenges.model.ChallengeComponents;
import app.club.mapper.ClubFeatureFlags;
import app.common.di.ResourceResolver;
import app.core.view.ViewUtils;
import app.userprofile.UserProfileManager;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengeCardPresenter extends LifecycleScopeHolder {
    public ClubFeatureFlags clubFeatureFlags;
    public ChallengeCardView cardView;
    public ChallengeComponents components;
    public Navigator navigator;
    public UserProfileManager preferences;
    public ResourceResolver resourceRetriever;

    /**
     * Every subscription made by loadChallenges is added here.
     */
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * showChallenges calls hideEmptyState before showChallengeList, and calls hideLoading after
     * either branch.
     */
    public interface ChallengeCardView {
        void hideEmptyState();

        void hideLoading();

        void setCardTitle(String str);

        void showChallengeList(List<Challenge> list);

        void showEmptyState();

        void showError();
    }

    /** Loads the user's joined challenges (ChallengesLoadedAction), else resets the card (ChallengesErrorAction). */
    public final void loadChallenges() {
        // Despite its name, components.presenter is the ChallengeRepository. Its httpClient runs
        // the request, and mapChallenges turns the result into a Single list of challenges.
        ChallengeRepository repository = components.presenter;
        rx.Single<List<Challenge>> joined = repository.mapChallenges(repository.httpClient.execute(new JoinedChallengesRequest(components.appComponent.getActiveUserId())));
        // The result reaches the view only through the two actions: ChallengesLoadedAction on
        // success and ChallengesErrorAction on error.
        subscriptions.add(ViewUtils.applySchedulers(joined).subscribe(new ChallengesLoadedAction(this), new ChallengesErrorAction(this)));
    }

    /**
     * Static so the error actions can call it with the presenter they hold. It sets the title
     * without any count, then shows the error state.
     */
    public static final void resetCard(ChallengeCardPresenter challengeCardPresenter) {
        ChallengeCardView challengeCardView = challengeCardPresenter.cardView;
        if (challengeCardView != null) {
            ResourceResolver resourceResolver = challengeCardPresenter.resourceRetriever;
            if (resourceResolver != null) {
                challengeCardView.setCardTitle(resourceResolver.getString(velrato.android.virtuagym.pro.pft.R.string.challenges_card_title));
                ChallengeCardView challengeCardView2 = challengeCardPresenter.cardView;
                if (challengeCardView2 != null) {
                    challengeCardView2.showError();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    /**
     * The title is set from the list size before the content. An empty list gives a bare title and
     * showEmptyState. Three challenges give a title ending in "(3)", then hideEmptyState and
     * showChallengeList. hideLoading runs last in both cases.
     */
    public static final void showChallenges(ChallengeCardPresenter challengeCardPresenter, List list) {
        if (challengeCardPresenter == null) {
            throw null;
        }
        challengeCardPresenter.updateCardTitle(list.size());
        if (list.isEmpty()) {
            ChallengeCardView challengeCardView = challengeCardPresenter.cardView;
            if (challengeCardView != null) {
                challengeCardView.showEmptyState();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else {
            ChallengeCardView challengeCardView2 = challengeCardPresenter.cardView;
            if (challengeCardView2 != null) {
                challengeCardView2.hideEmptyState();
                ChallengeCardView challengeCardView4 = challengeCardPresenter.cardView;
                if (challengeCardView4 != null) {
                    challengeCardView4.showChallengeList(list);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        }
        ChallengeCardView challengeCardView3 = challengeCardPresenter.cardView;
        if (challengeCardView3 != null) {
            challengeCardView3.hideLoading();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }

    /**
     * The count suffix appears only for positive values. For i = 3 the title becomes the resource
     * text plus " (3)". For 0 or a negative value the suffix is empty, so the title ends with a
     * single trailing space.
     */
    public final void updateCardTitle(int i) {
        String str;
        if (i > 0) {
            str = "(" + i + ")";
        } else {
            str = "";
        }
        ChallengeCardView challengeCardView = this.cardView;
        if (challengeCardView != null) {
            StringBuilder sb = new StringBuilder();
            ResourceResolver resourceResolver = this.resourceRetriever;
            if (resourceResolver != null) {
                sb.append(resourceResolver.getString(velrato.android.virtuagym.pro.pft.R.string.challenges_card_title));
                sb.append(" ");
                sb.append(str);
                String title = sb.toString();
                challengeCardView.setCardTitle(title);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}
