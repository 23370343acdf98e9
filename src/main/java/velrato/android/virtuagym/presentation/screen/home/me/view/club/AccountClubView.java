package velrato.android.virtuagym.presentation.screen.home.me.view.club;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import rx.Subscription;

import velrato.android.virtuagym.pro.pft.R;

import app.core.di.support.ComponentFactory;
import app.coach.clients.view.CoachClubSwitcherActivity;
import app.common.domain.branding.ColorItem;
import app.common.domain.branding.ColorLabel;
import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.club.mapper.ClubFeatureFlags;
import app.database.club.ClubQuery;
import g.a.b.a.a.f.d.b.club.ClubLoadAction;
import g.a.b.a.a.f.d.b.club.ClubPresenter;
import g.a.b.a.a.f.d.b.club.ClubClickAction;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import app.intent.PageTransition;
import app.userprofile.UserProfileManager;
import app.res.ViewIds;
import ui.card.action.BaseCardView;

import android.content.Intent;

import java.util.HashMap;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Preconditions;

@Metadata(bv = {1, 0, 3}, d1 = "\0R\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\n\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u00012\u00020\u0002B\u0011\b\u0016\u0012\u0006\u00104\u001a\u000203\u00a2\u0006\u0004\b5\u00106B\u0019\b\u0016\u0012\u0006\u00104\u001a\u000203\u0012\u0006\u00108\u001a\u000207\u00a2\u0006\u0004\b5\u00109J\u000f\u0010\u0004\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u000f\u0010\u0006\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u0006\u0010\u0005J\u000f\u0010\u0007\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u0007\u0010\u0005J\u000f\u0010\b\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\b\u0010\u0005J\u000f\u0010\t\u001a\u00020\u0003H\u0002\u00a2\u0006\u0004\b\t\u0010\u0005J\u000f\u0010\n\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\n\u0010\u0005J\u000f\u0010\u000b\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u000b\u0010\u0005J\u000f\u0010\f\u001a\u00020\u0003H\u0014\u00a2\u0006\u0004\b\f\u0010\u0005J\r\u0010\r\u001a\u00020\u0003\u00a2\u0006\u0004\b\r\u0010\u0005J\u0017\u0010\u0010\u001a\u00020\u00032\u0006\u0010\u000f\u001a\u00020\u000eH\u0016\u00a2\u0006\u0004\b\u0010\u0010\u0011J\u0017\u0010\u0014\u001a\u00020\u00032\u0006\u0010\u0013\u001a\u00020\u0012H\u0016\u00a2\u0006\u0004\b\u0014\u0010\u0015J\u0017\u0010\u0017\u001a\u00020\u00032\u0006\u0010\u0016\u001a\u00020\u000eH\u0016\u00a2\u0006\u0004\b\u0017\u0010\u0011J\u000f\u0010\u0019\u001a\u00020\u0018H\u0016\u00a2\u0006\u0004\b\u0019\u0010\u001aJ\u000f\u0010\u001b\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u001b\u0010\u0005J\u0017\u0010\u001d\u001a\u00020\u00032\u0006\u0010\u001c\u001a\u00020\u000eH\u0016\u00a2\u0006\u0004\b\u001d\u0010\u0011R\"\u0010\u001f\u001a\u00020\u001e8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b\u001f\u0010 \u001a\u0004\b!\u0010\"\"\u0004\b#\u0010$R\"\u0010&\u001a\u00020%8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b&\u0010'\u001a\u0004\b(\u0010)\"\u0004\b*\u0010+R\"\u0010-\u001a\u00020,8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b-\u0010.\u001a\u0004\b/\u00100\"\u0004\b1\u00102\u00a8\u0006:", d2 = {"Ldigifit/android/virtuagym/presentation/screen/home/me/view/club/AccountClubView;", "g/a/b/a/a/f/d/b/c/b$a", "Lg/a/d/b/p/c/a/a;", "", "disableCardClickability", "()V", "enableCardClickability", "hide", "hideClubSwitcher", "initClickListeners", "inject", "loadDataOnResume", "onViewCreated", "onViewPaused", "", "url", "setIcon", "(Ljava/lang/String;)V", "", "color", "setIconBackgroundColor", "(I)V", "name", "setName", "", "shouldShowView", "()Z", "showClubSwitcher", "openingHours", "showOpeningHours", "Ldigifit/android/common/presentation/image/loader/ImageLoader;", "imageLoader", "Ldigifit/android/common/presentation/image/loader/ImageLoader;", "getImageLoader", "()Ldigifit/android/common/presentation/image/loader/ImageLoader;", "setImageLoader", "(Ldigifit/android/common/presentation/image/loader/ImageLoader;)V", "Ldigifit/android/virtuagym/presentation/screen/home/me/view/club/AccountClubViewPresenter;", "presenter", "Ldigifit/android/virtuagym/presentation/screen/home/me/view/club/AccountClubViewPresenter;", "getPresenter", "()Ldigifit/android/virtuagym/presentation/screen/home/me/view/club/AccountClubViewPresenter;", "setPresenter", "(Ldigifit/android/virtuagym/presentation/screen/home/me/view/club/AccountClubViewPresenter;)V", "Ldigifit/android/common/domain/UserDetails;", "userDetails", "Ldigifit/android/common/domain/UserDetails;", "getUserDetails", "()Ldigifit/android/common/domain/UserDetails;", "setUserDetails", "(Ldigifit/android/common/domain/UserDetails;)V", "Landroid/content/Context;", "context", "<init>", "(Landroid/content/Context;)V", "Landroid/util/AttributeSet;", "attrs", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class AccountClubView extends BaseCardView implements ClubPresenter.ClubView {
    public HashMap _$_findViewCache;
    public ThumbnailLoader imageLoader;
    public ClubPresenter presenter;
    public UserProfileManager userDetails;

    public AccountClubView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
    }

    private final void initClickListeners() {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.club_details_container);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "club_details_container");
        ViewUtils.setClickListener(constraintLayout, new ClubClickAction(this));
    }

    @Override // ClubPresenter.ClubView
    public void showClubSwitcher() {
        String string = getResources().getString(R.string.switch_word);
        Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.string.switch_word)");
        setTopAction(string, new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                Navigator activityNavigator = AccountClubView.this.getPresenter().navigator;
                if (activityNavigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                CoachClubSwitcherActivity.Companion companion = CoachClubSwitcherActivity.Companion;
                Activity activity = activityNavigator.activity;
                if (activity != null) {
                    activityNavigator.startActivityForResultAnimated(new Intent(activity, CoachClubSwitcherActivity.class), 27, PageTransition.PUSH_IN_FROM_RIGHT);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        });
    }

    public final ThumbnailLoader getImageLoader() {
        ThumbnailLoader imageLoader = this.imageLoader;
        if (imageLoader != null) {
            return imageLoader;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
        throw null;
    }

    public final ClubPresenter getPresenter() {
        ClubPresenter clubPresenter = this.presenter;
        if (clubPresenter != null) {
            return clubPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final UserProfileManager getUserDetails() {
        UserProfileManager userDetails = this.userDetails;
        if (userDetails != null) {
            return userDetails;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
        throw null;
    }

    // BaseCardView
    public void inject() {
        WelriNexHeaderComponent welriNexHeaderComponent = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(this);
        ColorItem colorItem = welriNexHeaderComponent.appComponent.colorItem();
        Preconditions.checkNotNull(colorItem, "Cannot return null from a non-@Nullable component method");
        this.accentColor = colorItem;
        ClubPresenter clubPresenter = new ClubPresenter();
        clubPresenter.navigator = welriNexHeaderComponent.provideCoachDetailsPresenter();
        clubPresenter.userDetails = welriNexHeaderComponent.provideCoachContextFacade();
        clubPresenter.clubRepository = welriNexHeaderComponent.provideCoachCollection();
        ColorLabel colorLabel = welriNexHeaderComponent.appComponent.colorLabel();
        Preconditions.checkNotNull(colorLabel, "Cannot return null from a non-@Nullable component method");
        clubPresenter.colorLabel = colorLabel;
        clubPresenter.clubFeatures = welriNexHeaderComponent.provideCoachDataSource();
        this.presenter = clubPresenter;
        this.imageLoader = welriNexHeaderComponent.provideCoachImageLoader();
        this.userDetails = welriNexHeaderComponent.provideCoachContextFacade();
    }

    // BaseCardView
    public void loadDataOnResume() {
        ClubPresenter clubPresenter = this.presenter;
        if (clubPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        clubPresenter.view = this;
        ClubQuery clubRepository = clubPresenter.clubRepository;
        if (clubRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clubRepository");
            throw null;
        }
        Subscription subscription = ViewUtils.subscribe(ViewUtils.applySchedulers(clubRepository.getCurrentClub()), new ClubLoadAction(clubPresenter));
        clubPresenter.subscriptions.add(subscription);
        ClubFeatureFlags clubFeatures = clubPresenter.clubFeatures;
        if (clubFeatures == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
            throw null;
        }
        if (clubFeatures.isClubInfoHidden()) {
            ClubPresenter.ClubView view = clubPresenter.view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            view.disableCardClickability();
        } else {
            ClubPresenter.ClubView view = clubPresenter.view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            view.enableCardClickability();
        }
        UserProfileManager presenterUserDetails = clubPresenter.userDetails;
        if (presenterUserDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
        if (!presenterUserDetails.isClubMember()) {
            ClubPresenter.ClubView view = clubPresenter.view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            view.hideClubSwitcher();
        } else {
            UserProfileManager memberDetails = clubPresenter.userDetails;
            if (memberDetails == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                throw null;
            }
            // The switcher is only offered when the user belongs to more than one club
            if (memberDetails.getClubMemberships().size() > 1) {
                ClubPresenter.ClubView view = clubPresenter.view;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                view.showClubSwitcher();
            } else {
                ClubPresenter.ClubView view = clubPresenter.view;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                view.hideClubSwitcher();
            }
        }
    }

    @Override // ClubPresenter.ClubView, BaseCardView
    public void hide() {
        setVisibility(GONE);
    }

    @Override // ClubPresenter.ClubView
    public void setIcon(String str) {
        Intrinsics.checkParameterIsNotNull(str, "url");
        ThumbnailLoader imageLoader = this.imageLoader;
        if (imageLoader != null) {
            ImageRequestBuilder request = imageLoader.loadUrl(str);
            request.centerInside();
            ImageView imageView = (ImageView) _$_findCachedViewById(ViewIds.club_icon);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "club_icon");
            request.into(imageView);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
        throw null;
    }

    @Override // ClubPresenter.ClubView
    public void setIconBackgroundColor(int i) {
        View _$_findCachedViewById = _$_findCachedViewById(ViewIds.club_icon_background);
        Intrinsics.checkExpressionValueIsNotNull(_$_findCachedViewById, "club_icon_background");
        Drawable mutate = _$_findCachedViewById.getBackground().mutate();
        Intrinsics.checkExpressionValueIsNotNull(mutate, "club_icon_background.background.mutate()");
        ViewUtils.tint(mutate, i);
    }

    public final void setImageLoader(ThumbnailLoader imageLoader) {
        Intrinsics.checkParameterIsNotNull(imageLoader, "<set-?>");
        this.imageLoader = imageLoader;
    }

    @Override // ClubPresenter.ClubView
    public void setName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "name");
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(ViewIds.club_name);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "club_name");
        appCompatTextView.setText(str);
    }

    public final void setPresenter(ClubPresenter clubPresenter) {
        Intrinsics.checkParameterIsNotNull(clubPresenter, "<set-?>");
        this.presenter = clubPresenter;
    }

    public final void setUserDetails(UserProfileManager userDetails) {
        Intrinsics.checkParameterIsNotNull(userDetails, "<set-?>");
        this.userDetails = userDetails;
    }

    @Override // ClubPresenter.ClubView
    public void hideClubSwitcher() {
        hideTopAction();
    }

    @Override // ClubPresenter.ClubView
    public void disableCardClickability() {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.club_details_container);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "club_details_container");
        constraintLayout.setClickable(false);
    }

    @Override // ClubPresenter.ClubView
    public void enableCardClickability() {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.club_details_container);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "club_details_container");
        constraintLayout.setClickable(true);
    }

    @Override // ClubPresenter.ClubView
    public void showOpeningHours(String str) {
        Intrinsics.checkParameterIsNotNull(str, "openingHours");
        if (str.length() > 0) {
            TextView textView = (TextView) _$_findCachedViewById(ViewIds.club_opening_hours);
            Intrinsics.checkExpressionValueIsNotNull(textView, "club_opening_hours");
            textView.setText(str);
            TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.club_opening_hours);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "club_opening_hours");
            ViewUtils.show(textView2);
            return;
        }
        TextView textView3 = (TextView) _$_findCachedViewById(ViewIds.club_opening_hours);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "club_opening_hours");
        ViewUtils.hide(textView3);
    }

    // BaseCardView
    public void onViewCreated() {
        setTitle(getResources().getString(R.string.club));
        View inflate = View.inflate(getContext(), R.layout.widget_home_me_club, null);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "View.inflate(context, R.…idget_home_me_club, null)");
        setContentView(inflate);
        initClickListeners();
    }

    // BaseCardView
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    // BaseCardView
    public boolean shouldShowView() {
        UserProfileManager userDetails = this.userDetails;
        if (userDetails != null) {
            return userDetails.hasMetricWeightPref();
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
        throw null;
    }

    /** BaseCardView builds the card's views: the component first, then the club content. */
    @Override
    public void setupChildViews() {
        inject();
        onViewCreated();
    }

    @Override
    public boolean shouldShow() {
        return shouldShowView();
    }

    @Override
    public void updateContent() {
        loadDataOnResume();
    }
}
