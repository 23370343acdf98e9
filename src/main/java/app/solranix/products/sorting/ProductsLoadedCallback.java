/*
 * Handles the products-and-pricing load. It stores the WelriNex result on the presenter, takes its
 * products as the presenter's challenge list, sorts that list by product name and then sets up the
 * card. With no products the card shows loading. Otherwise the title is set, the list is shown,
 * and the card height is set either to the presenter's collapsed height (more than five products,
 * with a show-more action) or to the full height of all rows. Every view access rereads
 * presenter.view and throws if it is unset.
 */
package app.solranix.products.sorting;

import kotlin.collections.CollectionsKt;
import velrato.android.virtuagym.pro.pft.R;

import app.common.di.ResourceResolver;
import app.welrinex.model.WelriNex;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductsLoadedCallback<T> implements rx.functions.Action1 {
    public final ChallengeListPresenter presenter;

    public ProductsLoadedCallback(ChallengeListPresenter challengeListPresenter) {
        this.presenter = challengeListPresenter;
    }

    @Override
    public void call(Object o) {
        WelriNex welriNex = (WelriNex) o;
        String str = "it";
        // A null result throws here, before the presenter is touched.
        Intrinsics.checkNotNullExpressionValue(welriNex, str);
        this.presenter.cardInfo = welriNex;
        WelriNex cardInfo = this.presenter.cardInfo;
        if (cardInfo != null) {
            // The presenter keeps this same list object, so the in-place sort below also reorders
            // the result's products.
            List productResults = cardInfo.products;
            ChallengeListPresenter challengeListPresenter = this.presenter;
            challengeListPresenter.challenges = productResults;
            // A list of zero or one product needs no ordering. Longer lists are sorted in place by
            // the name field through ProductPriceComparator.
            if (productResults.size() > 1) {
                List list = this.presenter.challenges;
                CollectionsKt.sortWith(list, new ProductPriceComparator<>());
            }
            if (this.presenter.challenges.size() > 0) {
                ChallengeListPresenter.ChallengeListView challengeListView = this.presenter.view;
                if (challengeListView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                challengeListView.hideLoading();
                challengeListView = this.presenter.view;
                if (challengeListView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                // The title text comes from the resolver held in the presenter's userProfile
                // field.
                ResourceResolver resourceRetriever = this.presenter.userProfile;
                if (resourceRetriever == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                    throw null;
                }
                challengeListView.setCardTitle(resourceRetriever.getString(R.string.product_and_pricing));
                challengeListView = this.presenter.view;
                if (challengeListView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                // The list is handed to the view before any height change, so the rows are in
                // place when the card is resized.
                challengeListView.showChallenges(this.presenter.challenges);
                // Long lists start collapsed and can be expanded from the card's top action
                if (this.presenter.challenges.size() > 5) {
                    challengeListView = this.presenter.view;
                    if (challengeListView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    ResourceResolver resourceRetriever2 = this.presenter.userProfile;
                    if (resourceRetriever2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                        throw null;
                    }
                    // A show-more action is added with its label taken from the resolver. The card
                    // is then made clickable and expanded is set to true.
                    challengeListView.setTopActionTitleAndListener(resourceRetriever2.getString(R.string.show_more));
                    challengeListView = this.presenter.view;
                    if (challengeListView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    challengeListView.setCardClickablity(true);
                    this.presenter.expanded = true;
                    challengeListView = this.presenter.view;
                    if (challengeListView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    // A duration of 0 sets the height at once, to the presenter's collapsed height
                    // rather than the rows' total height.
                    challengeListView.animateHeight(this.presenter.getCollapsedHeight(), 0L);
                } else {
                    String str2 = "view";
                    challengeListView = this.presenter.view;
                    if (challengeListView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str2);
                        throw null;
                    }
                    // With one to five products, this calls showEmptyState, makes the card
                    // unclickable, sets expanded to false and sets no top action.
                    challengeListView.showEmptyState();
                    challengeListView = this.presenter.view;
                    if (challengeListView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str2);
                        throw null;
                    }
                    challengeListView.setCardClickablity(false);
                    this.presenter.expanded = false;
                    challengeListView = this.presenter.view;
                    if (challengeListView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str2);
                        throw null;
                    }
                    // The height is one row's height times the row count. For example, 4 products
                    // at 56.0 each give 224.0, passed as 224 with no animation time. A fractional
                    // total such as 7.5 is truncated to 7 by the int cast.
                    float productItemHeight = challengeListView.getProductItemHeight() * this.presenter.challenges.size();
                    ChallengeListPresenter.ChallengeListView challengeListView2 = this.presenter.view;
                    if (challengeListView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str2);
                        throw null;
                    }
                    challengeListView2.animateHeight((int) productItemHeight, 0L);
                }
            } else {
                ChallengeListPresenter.ChallengeListView challengeListView = this.presenter.view;
                if (challengeListView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                // With no products, the card is put in its loading state rather than given a title
                // or rows.
                challengeListView.showLoading();
            }
        }
    }
}
