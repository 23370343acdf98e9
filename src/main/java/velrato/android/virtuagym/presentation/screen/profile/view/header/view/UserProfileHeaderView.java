package velrato.android.virtuagym.presentation.screen.profile.view.header.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.virtuagym.pro.pft.R;

import app.core.di.support.ComponentFactory;
import app.profile.header.adapter.presenter.ProfileHeaderPresenter;
import app.common.image.loader.ImageQuality;
import app.common.image.loader.ThumbnailLoader;
import app.common.image.loader.ImageRequestBuilder;
import app.common.di.ResourceResolver;
import app.common.domain.branding.ColorItem;
import app.core.view.ViewUtils;
import app.profile.data.ProfileImageState;
import app.profile.image.action.ApiResponseHandler;
import app.profile.image.action.ApiResponseWatcher;
import app.di.component.WelriNexHeaderComponent;
import app.res.ViewIds;

import java.util.HashMap;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Preconditions;

import unnamed.FollowButtonClickListener;
import app.profile.header.click.FollowersClickListener;
import app.profile.header.click.FollowingsClickListener;
import app.profile.header.click.LikersClickListener;
import app.profile.header.click.OwnProfileClickListener;
import unnamed.LikeButtonClickListener;

/**
 * Widget for displaying the user profile's header area, containing the profile picture and main navigation options.
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0`\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u000f\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\f\n\u0002\u0010\t\n\u0002\b\u000f\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u00012\u00020\u0002B\u001b\b\u0016\u0012\u0006\u0010S\u001a\u00020R\u0012\b\u0010U\u001a\u0004\u0018\u00010T\u00a2\u0006\u0004\bV\u0010WB#\b\u0016\u0012\u0006\u0010S\u001a\u00020R\u0012\b\u0010U\u001a\u0004\u0018\u00010T\u0012\u0006\u0010X\u001a\u00020\u0017\u00a2\u0006\u0004\bV\u0010YJ\u000f\u0010\u0004\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u000f\u0010\u0006\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u0006\u0010\u0005J\u000f\u0010\u0007\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u0007\u0010\u0005J\u000f\u0010\b\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\b\u0010\u0005J\u000f\u0010\t\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\t\u0010\u0005J\u000f\u0010\n\u001a\u00020\u0003H\u0002\u00a2\u0006\u0004\b\n\u0010\u0005J\u000f\u0010\u000b\u001a\u00020\u0003H\u0002\u00a2\u0006\u0004\b\u000b\u0010\u0005J\u000f\u0010\f\u001a\u00020\u0003H\u0002\u00a2\u0006\u0004\b\f\u0010\u0005J\u000f\u0010\r\u001a\u00020\u0003H\u0002\u00a2\u0006\u0004\b\r\u0010\u0005J\u000f\u0010\u000e\u001a\u00020\u0003H\u0002\u00a2\u0006\u0004\b\u000e\u0010\u0005J\u000f\u0010\u000f\u001a\u00020\u0003H\u0002\u00a2\u0006\u0004\b\u000f\u0010\u0005J\u000f\u0010\u0010\u001a\u00020\u0003H\u0002\u00a2\u0006\u0004\b\u0010\u0010\u0005J\u000f\u0010\u0011\u001a\u00020\u0003H\u0002\u00a2\u0006\u0004\b\u0011\u0010\u0005J\r\u0010\u0012\u001a\u00020\u0003\u00a2\u0006\u0004\b\u0012\u0010\u0005J\u0017\u0010\u0015\u001a\u00020\u00032\b\u0010\u0014\u001a\u0004\u0018\u00010\u0013\u00a2\u0006\u0004\b\u0015\u0010\u0016J\u0017\u0010\u0019\u001a\u00020\u00032\u0006\u0010\u0018\u001a\u00020\u0017H\u0016\u00a2\u0006\u0004\b\u0019\u0010\u001aJ\u0017\u0010\u001d\u001a\u00020\u00032\u0006\u0010\u001c\u001a\u00020\u001bH\u0016\u00a2\u0006\u0004\b\u001d\u0010\u001eJ\u0017\u0010\u001d\u001a\u00020\u00032\u0006\u0010\u001f\u001a\u00020\u0017H\u0016\u00a2\u0006\u0004\b\u001d\u0010\u001aJ\u001f\u0010\u001d\u001a\u00020\u00032\u0006\u0010!\u001a\u00020 2\u0006\u0010\"\u001a\u00020\u0017H\u0016\u00a2\u0006\u0004\b\u001d\u0010#J\u0017\u0010%\u001a\u00020\u00032\u0006\u0010$\u001a\u00020 H\u0016\u00a2\u0006\u0004\b%\u0010&J\u0017\u0010(\u001a\u00020\u00032\u0006\u0010'\u001a\u00020 H\u0016\u00a2\u0006\u0004\b(\u0010&J\u0017\u0010*\u001a\u00020\u00032\u0006\u0010)\u001a\u00020 H\u0016\u00a2\u0006\u0004\b*\u0010&J\u000f\u0010+\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b+\u0010\u0005J\u000f\u0010,\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b,\u0010\u0005J\u0017\u0010/\u001a\u00020\u00032\u0006\u0010.\u001a\u00020-H\u0016\u00a2\u0006\u0004\b/\u00100J\u0017\u00102\u001a\u00020\u00032\u0006\u00101\u001a\u00020-H\u0016\u00a2\u0006\u0004\b2\u00100J\u0017\u00104\u001a\u00020\u00032\u0006\u00103\u001a\u00020-H\u0016\u00a2\u0006\u0004\b4\u00100J\u000f\u00105\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b5\u0010\u0005J\u000f\u00106\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b6\u0010\u0005J\u000f\u00107\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b7\u0010\u0005J\u000f\u00108\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b8\u0010\u0005J\u000f\u00109\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b9\u0010\u0005J\u000f\u0010:\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b:\u0010\u0005J\u000f\u0010;\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b;\u0010\u0005J\u000f\u0010<\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b<\u0010\u0005R\"\u0010>\u001a\u00020=8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b>\u0010?\u001a\u0004\b@\u0010A\"\u0004\bB\u0010CR\"\u0010E\u001a\u00020D8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\bE\u0010F\u001a\u0004\bG\u0010H\"\u0004\bI\u0010JR\"\u0010L\u001a\u00020K8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\bL\u0010M\u001a\u0004\bN\u0010O\"\u0004\bP\u0010Q\u00a8\u0006Z", d2 = {"Ldigifit/android/virtuagym/presentation/screen/profile/view/header/view/UserProfileHeaderView;", "g/a/b/a/a/x/d/c/b/d$a", "Landroid/widget/RelativeLayout;", "", "hideButtonContainer", "()V", "hideFollowButton", "hideLikeButton", "hideLocation", "hideSocialStats", "init", "initFollowButton", "initFollowersButton", "initFollowingsButton", "initImage", "initLikeButton", "initLikesButton", "initNameContainerClick", "onViewPaused", "Ldigifit/android/virtuagym/presentation/screen/profile/view/header/model/UserProfileHeaderItem;", "userProfileHeaderItem", "onViewResumed", "(Ldigifit/android/virtuagym/presentation/screen/profile/view/header/model/UserProfileHeaderItem;)V", "", "stringResId", "setFollowButtonText", "(I)V", "Landroid/graphics/Bitmap;", "bitmap", "setImage", "(Landroid/graphics/Bitmap;)V", "imageResId", "", "imageId", "errorDrawableResId", "(Ljava/lang/String;I)V", "text", "setLikeButtonText", "(Ljava/lang/String;)V", "locationText", "setLocation", "name", "setName", "setNameContainerActive", "setNameContainerInactive", "", "numberOfFollowers", "setNumberOfFollowers", "(J)V", "numberOfFollowings", "setNumberOfFollowings", "numberOfLikes", "setNumberOfLikes", "showButtonContainer", "showFollowButton", "showFollowButtonDefaultState", "showFollowButtonFollowedState", "showLikeButton", "showLikeButtonDefaultState", "showLikeButtonLikedState", "showSocialStats", "Ldigifit/android/common/domain/branding/AccentColor;", "accentColor", "Ldigifit/android/common/domain/branding/AccentColor;", "getAccentColor", "()Ldigifit/android/common/domain/branding/AccentColor;", "setAccentColor", "(Ldigifit/android/common/domain/branding/AccentColor;)V", "Ldigifit/android/common/presentation/image/loader/ImageLoader;", "imageLoader", "Ldigifit/android/common/presentation/image/loader/ImageLoader;", "getImageLoader", "()Ldigifit/android/common/presentation/image/loader/ImageLoader;", "setImageLoader", "(Ldigifit/android/common/presentation/image/loader/ImageLoader;)V", "Ldigifit/android/virtuagym/presentation/screen/profile/view/header/presenter/UserProfileHeaderItemPresenter;", "presenter", "Ldigifit/android/virtuagym/presentation/screen/profile/view/header/presenter/UserProfileHeaderItemPresenter;", "getPresenter", "()Ldigifit/android/virtuagym/presentation/screen/profile/view/header/presenter/UserProfileHeaderItemPresenter;", "setPresenter", "(Ldigifit/android/virtuagym/presentation/screen/profile/view/header/presenter/UserProfileHeaderItemPresenter;)V", "Landroid/content/Context;", "context", "Landroid/util/AttributeSet;", "attrs", "<init>", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "defStyleAttr", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class UserProfileHeaderView extends RelativeLayout implements ProfileHeaderPresenter.ProfileHeaderView {

    public ColorItem accentColor;

    public ThumbnailLoader imageLoader;

    public ProfileHeaderPresenter presenter;

    public HashMap viewCache;

    public UserProfileHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(getContext()).inflate(R.layout.widget_user_profile_header, this, true);
        WelriNexHeaderComponent welriNexHeaderComponent = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(this);
        ProfileHeaderPresenter profileHeaderPresenter = new ProfileHeaderPresenter();
        profileHeaderPresenter.userProfileBus = new ProfileImageState();
        ResourceResolver resourceResolver = welriNexHeaderComponent.appComponent.resourceResolver();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        profileHeaderPresenter.resourceRetriever = resourceResolver;
        profileHeaderPresenter.userDetails = welriNexHeaderComponent.provideCoachContextFacade();
        ApiResponseHandler apiResponseHandler = new ApiResponseHandler();
        apiResponseHandler.tracker = welriNexHeaderComponent.provideCoachSettings();
        profileHeaderPresenter.followInteractor = apiResponseHandler;
        ApiResponseWatcher apiResponseWatcher = new ApiResponseWatcher();
        apiResponseWatcher.tracker = welriNexHeaderComponent.provideCoachSettings();
        profileHeaderPresenter.likeInteractor = apiResponseWatcher;
        profileHeaderPresenter.navigator = welriNexHeaderComponent.provideCoachDetailsPresenter();
        profileHeaderPresenter.clubFeatures = welriNexHeaderComponent.provideCoachDataSource();
        this.presenter = profileHeaderPresenter;
        this.imageLoader = welriNexHeaderComponent.provideCoachImageLoader();
        ColorItem color = welriNexHeaderComponent.appComponent.accentColor();
        Preconditions.checkNotNull(color, "Cannot return null from a non-@Nullable component method");
        this.accentColor = color;
        ((RoundedImageView) findCachedView(ViewIds.user_profile_image)).setOnClickListener(new app.profile.header.click.ProfileItemClickListener(this));
        BrandAwareRoundedButton brandAwareRoundedButton = (BrandAwareRoundedButton) findCachedView(ViewIds.follow_button);
        Intrinsics.checkNotNullExpressionValue(brandAwareRoundedButton, "follow_button");
        ColorItem colorItem = this.accentColor;
        if (colorItem != null) {
            androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(brandAwareRoundedButton, ColorStateList.valueOf(colorItem.getColor()));
            BrandAwareRoundedButton brandAwareRoundedButton2 = (BrandAwareRoundedButton) findCachedView(ViewIds.unfollow_button);
            Intrinsics.checkNotNullExpressionValue(brandAwareRoundedButton2, "unfollow_button");
            ColorItem colorItem2 = this.accentColor;
            if (colorItem2 != null) {
                androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(brandAwareRoundedButton2, ColorStateList.valueOf(colorItem2.getColor()));
                ((BrandAwareRoundedButton) findCachedView(ViewIds.follow_button)).setOnClickListener(new FollowButtonClickListener(0, this));
                ((BrandAwareRoundedButton) findCachedView(ViewIds.unfollow_button)).setOnClickListener(new FollowButtonClickListener(1, this));
                ((LinearLayout) findCachedView(ViewIds.followers_holder)).setOnClickListener(new FollowersClickListener(this));
                BrandAwareRoundedButton brandAwareRoundedButton3 = (BrandAwareRoundedButton) findCachedView(ViewIds.like_icon);
                Intrinsics.checkNotNullExpressionValue(brandAwareRoundedButton3, "like_icon");
                ColorItem colorItem3 = this.accentColor;
                if (colorItem3 != null) {
                    androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(brandAwareRoundedButton3, ColorStateList.valueOf(colorItem3.getColor()));
                    BrandAwareRoundedButton brandAwareRoundedButton4 = (BrandAwareRoundedButton) findCachedView(ViewIds.like_button_liked);
                    Intrinsics.checkNotNullExpressionValue(brandAwareRoundedButton4, "like_button_liked");
                    ColorItem colorItem4 = this.accentColor;
                    if (colorItem4 != null) {
                        androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(brandAwareRoundedButton4, ColorStateList.valueOf(colorItem4.getColor()));
                        ((BrandAwareRoundedButton) findCachedView(ViewIds.like_icon)).setOnClickListener(new LikeButtonClickListener(0, this));
                        ((BrandAwareRoundedButton) findCachedView(ViewIds.like_button_liked)).setOnClickListener(new LikeButtonClickListener(1, this));
                        ((LinearLayout) findCachedView(ViewIds.likes_holder)).setOnClickListener(new LikersClickListener(this));
                        ((LinearLayout) findCachedView(ViewIds.following_holder)).setOnClickListener(new FollowingsClickListener(this));
                        findCachedView(ViewIds.name_container).setOnClickListener(new OwnProfileClickListener(this));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("accentColor");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("accentColor");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("accentColor");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("accentColor");
        throw null;
    }

    public final ColorItem getAccentColor() {
        ColorItem colorItem = this.accentColor;
        if (colorItem != null) {
            return colorItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("accentColor");
        throw null;
    }

    public final ThumbnailLoader getImageLoader() {
        ThumbnailLoader thumbnailLoader = this.imageLoader;
        if (thumbnailLoader != null) {
            return thumbnailLoader;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
        throw null;
    }

    public final ProfileHeaderPresenter getPresenter() {
        ProfileHeaderPresenter profileHeaderPresenter = this.presenter;
        if (profileHeaderPresenter != null) {
            return profileHeaderPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void hideFollowButton() {
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(ViewIds.follow_button_container);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "follow_button_container");
        ViewUtils.hide(relativeLayout);
    }

    @Override
    public void hideSocialStats() {
        LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.social_stats);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "social_stats");
        ViewUtils.hide(linearLayout);
    }

    @Override
    public void showLikeButton() {
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(ViewIds.like_button_container);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "like_button_container");
        ViewUtils.show(relativeLayout);
    }

    @Override
    public void hideLocation() {
        TextView textView = (TextView) findCachedView(ViewIds.location);
        Intrinsics.checkNotNullExpressionValue(textView, "location");
        ViewUtils.hide(textView);
    }

    @Override
    public void hideButtonContainer() {
        LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.buttons_holder);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "buttons_holder");
        ViewUtils.hide(linearLayout);
    }

    @Override
    public void setNameContainerActive() {
        View findCachedView = findCachedView(ViewIds.name_container);
        Intrinsics.checkNotNullExpressionValue(findCachedView, "name_container");
        findCachedView.setClickable(true);
    }

    public final void setAccentColor(ColorItem colorItem) {
        Intrinsics.checkNotNullParameter(colorItem, "<set-?>");
        this.accentColor = colorItem;
    }

    @Override
    public void setFollowButtonText(int i) {
        ((BrandAwareRoundedButton) findCachedView(ViewIds.follow_button)).setText(i);
        ((BrandAwareRoundedButton) findCachedView(ViewIds.unfollow_button)).setText(i);
    }

    @Override
    public void setImage(int i) {
        ((RoundedImageView) findCachedView(ViewIds.user_profile_image)).setImageResource(i);
    }

    public final void setImageLoader(ThumbnailLoader thumbnailLoader) {
        Intrinsics.checkNotNullParameter(thumbnailLoader, "<set-?>");
        this.imageLoader = thumbnailLoader;
    }

    @Override
    public void setLikeButtonText(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        BrandAwareRoundedButton brandAwareRoundedButton = (BrandAwareRoundedButton) findCachedView(ViewIds.like_icon);
        Intrinsics.checkNotNullExpressionValue(brandAwareRoundedButton, "like_icon");
        brandAwareRoundedButton.setText(str);
        BrandAwareRoundedButton brandAwareRoundedButton2 = (BrandAwareRoundedButton) findCachedView(ViewIds.like_button_liked);
        Intrinsics.checkNotNullExpressionValue(brandAwareRoundedButton2, "like_button_liked");
        brandAwareRoundedButton2.setText(str);
    }

    @Override
    public void setLocation(String str) {
        Intrinsics.checkNotNullParameter(str, "locationText");
        TextView textView = (TextView) findCachedView(ViewIds.location);
        Intrinsics.checkNotNullExpressionValue(textView, "location");
        ViewUtils.show(textView);
        TextView textView2 = (TextView) findCachedView(ViewIds.location);
        Intrinsics.checkNotNullExpressionValue(textView2, "location");
        textView2.setText(str);
    }

    @Override
    public void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        TextView textView = (TextView) findCachedView(ViewIds.username);
        Intrinsics.checkNotNullExpressionValue(textView, "username");
        textView.setText(str);
    }

    @Override
    public void setNumberOfFollowers(long j) {
        BrandAwareTextView brandAwareTextView = (BrandAwareTextView) findCachedView(ViewIds.number_of_folowers);
        Intrinsics.checkNotNullExpressionValue(brandAwareTextView, "number_of_folowers");
        StringBuilder sb = new StringBuilder();
        sb.append(j);
        sb.append("");
        brandAwareTextView.setText(sb.toString());
    }

    @Override
    public void setNumberOfFollowings(long j) {
        BrandAwareTextView brandAwareTextView = (BrandAwareTextView) findCachedView(ViewIds.number_of_followings);
        Intrinsics.checkNotNullExpressionValue(brandAwareTextView, "number_of_followings");
        StringBuilder sb = new StringBuilder();
        sb.append(j);
        sb.append("");
        brandAwareTextView.setText(sb.toString());
    }

    @Override
    public void setNumberOfLikes(long j) {
        BrandAwareTextView brandAwareTextView = (BrandAwareTextView) findCachedView(ViewIds.number_of_likes);
        Intrinsics.checkNotNullExpressionValue(brandAwareTextView, "number_of_likes");
        StringBuilder sb = new StringBuilder();
        sb.append(j);
        sb.append("");
        brandAwareTextView.setText(sb.toString());
    }

    public final void setPresenter(ProfileHeaderPresenter profileHeaderPresenter) {
        Intrinsics.checkNotNullParameter(profileHeaderPresenter, "<set-?>");
        this.presenter = profileHeaderPresenter;
    }

    @Override
    public void showFollowButton() {
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(ViewIds.follow_button_container);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "follow_button_container");
        ViewUtils.show(relativeLayout);
    }

    @Override
    public void showSocialStats() {
        LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.social_stats);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "social_stats");
        ViewUtils.show(linearLayout);
    }

    @Override
    public void showFollowButtonFollowedState() {
        BrandAwareRoundedButton brandAwareRoundedButton = (BrandAwareRoundedButton) findCachedView(ViewIds.follow_button);
        Intrinsics.checkNotNullExpressionValue(brandAwareRoundedButton, "follow_button");
        ViewUtils.hide(brandAwareRoundedButton);
        BrandAwareRoundedButton brandAwareRoundedButton2 = (BrandAwareRoundedButton) findCachedView(ViewIds.unfollow_button);
        Intrinsics.checkNotNullExpressionValue(brandAwareRoundedButton2, "unfollow_button");
        ViewUtils.show(brandAwareRoundedButton2);
    }

    @Override
    public void showButtonContainer() {
        LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.buttons_holder);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "buttons_holder");
        ViewUtils.show(linearLayout);
    }

    @Override
    public void showLikeButtonLikedState() {
        BrandAwareRoundedButton brandAwareRoundedButton = (BrandAwareRoundedButton) findCachedView(ViewIds.like_button_liked);
        Intrinsics.checkNotNullExpressionValue(brandAwareRoundedButton, "like_button_liked");
        ViewUtils.show(brandAwareRoundedButton);
        BrandAwareRoundedButton brandAwareRoundedButton2 = (BrandAwareRoundedButton) findCachedView(ViewIds.like_icon);
        Intrinsics.checkNotNullExpressionValue(brandAwareRoundedButton2, "like_icon");
        ViewUtils.hide(brandAwareRoundedButton2);
    }

    @Override
    public void showFollowButtonDefaultState() {
        BrandAwareRoundedButton brandAwareRoundedButton = (BrandAwareRoundedButton) findCachedView(ViewIds.follow_button);
        Intrinsics.checkNotNullExpressionValue(brandAwareRoundedButton, "follow_button");
        ViewUtils.show(brandAwareRoundedButton);
        BrandAwareRoundedButton brandAwareRoundedButton2 = (BrandAwareRoundedButton) findCachedView(ViewIds.unfollow_button);
        Intrinsics.checkNotNullExpressionValue(brandAwareRoundedButton2, "unfollow_button");
        ViewUtils.hide(brandAwareRoundedButton2);
    }

    @Override
    public void showLikeButtonDefaultState() {
        BrandAwareRoundedButton brandAwareRoundedButton = (BrandAwareRoundedButton) findCachedView(ViewIds.like_icon);
        Intrinsics.checkNotNullExpressionValue(brandAwareRoundedButton, "like_icon");
        ViewUtils.show(brandAwareRoundedButton);
        BrandAwareRoundedButton brandAwareRoundedButton2 = (BrandAwareRoundedButton) findCachedView(ViewIds.like_button_liked);
        Intrinsics.checkNotNullExpressionValue(brandAwareRoundedButton2, "like_button_liked");
        ViewUtils.hide(brandAwareRoundedButton2);
    }

    @Override
    public void hideLikeButton() {
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(ViewIds.like_button_container);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "like_button_container");
        ViewUtils.hide(relativeLayout);
    }

    @Override
    public void setImage(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "imageId");
        ThumbnailLoader thumbnailLoader = this.imageLoader;
        if (thumbnailLoader != null) {
            ImageRequestBuilder imageRequest = app.common.util.CommonUtilsKt.createAndSetRequest(thumbnailLoader, str, ImageQuality.PROFILE_PICTURE_THUMB_220_220, i);
            RoundedImageView roundedImageView = (RoundedImageView) findCachedView(ViewIds.user_profile_image);
            Intrinsics.checkNotNullExpressionValue(roundedImageView, "user_profile_image");
            imageRequest.into(roundedImageView);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
        throw null;
    }

    @Override
    public void setImage(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        ((RoundedImageView) findCachedView(ViewIds.user_profile_image)).setImageBitmap(bitmap);
    }

    @Override
    public void setNameContainerInactive() {
        View findCachedView = findCachedView(ViewIds.name_container);
        Intrinsics.checkNotNullExpressionValue(findCachedView, "name_container");
        findCachedView.setClickable(false);
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
