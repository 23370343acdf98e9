/*
 * Drives a profile header. bindItem turns one ProfileData into calls on a ProfileHeaderView.
 * toggleFollow and toggleLike change the held profile, re-render at once, then send the matching
 * request through followInteractor or likeInteractor. The Refresh actions in this package re-run
 * bindItem with the held item when a request succeeds, and the like path also publishes the item
 * through ProfileImageState. Every collaborator is a field that must be set before use, and
 * reading one that is still null throws UninitializedPropertyAccessException; bindItem must run
 * before either toggle, since both start from item.
 */
package app.profile.header.adapter.presenter;

import app.base2.BaseApplication;

import app.deeplink.Navigator;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.user.profile.UserProfileRepository;
import app.api.response.ResponseData;
import app.rx.ErrorLogger;
import app.userprofile.UserProfileManager;
import app.club.mapper.ClubFeatureFlags;
import app.profile.member.MemberProfile;
import app.user.social.FollowUserRequest;
import app.user.social.LikeUserRequest;
import app.common.di.ResourceResolver;
import app.profile.data.ProfileImageState;
import app.profile.image.action.ApiResponseHandler;
import app.profile.image.action.ApiResponseWatcher;
import app.android.main.ui.screen.profile.interactor.FollowResultHandler;
import app.android.main.ui.screen.profile.interactor.LikeResultHandler;
import app.android.main.ui.screen.profile.interactor.UnfollowResultHandler;
import app.android.main.ui.screen.profile.interactor.UnlikeResultHandler;
import app.profile.model.ProfileData;

import rx.Single;
import rx.Subscription;

import velrato.android.virtuagym.pro.pft.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileHeaderPresenter {
  /**
   * Read only on the signed-in user's own profile, to decide whether the social counters appear.
   */
  public ClubFeatureFlags clubFeatures;
  /**
   * Resolves the plain and formatted strings for the like button label.
   */
  public ResourceResolver resourceRetriever;
  /**
   * Its tracker sends FollowUserRequest, and its observeApiResponse pairs the response with a
   * result handler.
   */
  public ApiResponseHandler followInteractor;
  public Navigator navigator;
  /**
   * Header currently shown; set by bindItem and changed in place by the toggles, so the Refresh
   * actions re-render this same object.
   */
  public ProfileData item;
  public UserProfileManager userDetails;
  public ProfileHeaderView view;
  public ProfileImageState userProfileBus;
  /**
   * Like counterpart of followInteractor; its tracker sends LikeUserRequest.
   */
  public ApiResponseWatcher likeInteractor;
  /**
   * Collects every follow and like request subscription so they can be unsubscribed together.
   */
  public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

  /**
   * Used by the Refresh actions: it returns item, or throws UninitializedPropertyAccessException
   * if bindItem has not yet run.
   */
  public static final ProfileData requireItem(ProfileHeaderPresenter profileHeaderPresenter) {
    ProfileData profileData = profileHeaderPresenter.item;
    if (profileData == null) {
      Intrinsics.throwUninitializedPropertyAccessException("item");
      throw null;
    }
    return profileData;
  }

  /**
   * Re-renders every header element from profileData and stores it as item. Each element is set on
   * both sides of its condition, so calling this again after a change fully replaces the previous
   * state; the toggles and the Refresh actions rely on that.
   */
  public final void bindItem(ProfileData profileData) {
    item = profileData;
    // When getEnabled() is false the avatar URL is loaded with the neutral placeholder; when it is
    // true only the placeholder drawable is shown.
    if (!profileData.getEnabled()) {
      ProfileHeaderView avatarView = view;
      if (avatarView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
      }
      avatarView.setImage(profileData.getUserProfile().getUserAvatar(), R.drawable.ic_gender_neutral);
    } else {
      ProfileHeaderView avatarView = view;
      if (avatarView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
      }
      avatarView.setImage(R.drawable.ic_gender_neutral);
    }
    ProfileHeaderView nameView = view;
    if (nameView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("view");
      throw null;
    }
    nameView.setName(profileData.getUserProfile().getUserDisplayname());
    MemberProfile userProfile = profileData.getUserProfile();
    // A location is built only when the profile is neither active nor enabled; in every other case
    // it is hidden.
    if (!userProfile.isActive() && !profileData.getEnabled()) {
      ProfileHeaderView locationView = view;
      if (locationView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
      }
      // Joins the city and the country name. City "Berlin" with code "DE" gives "Berlin, Germany"
      // under an English display locale, the code alone gives "Germany", and with both empty
      // setLocation still receives an empty string instead of hideLocation being called.
      StringBuilder builder = new StringBuilder();
      if (!TextUtils.isEmpty(userProfile.city)) {
        builder.append(userProfile.city);
      }
      if (!TextUtils.isEmpty(userProfile.countryCode)) {
        // A Locale with an empty language yields the country's name in the default display locale;
        // the comma goes in only when a city comes before it.
        String displayCountry = new Locale("", userProfile.countryCode).getDisplayCountry();
        if (!TextUtils.isEmpty(displayCountry)) {
          if (!TextUtils.isEmpty(userProfile.city)) {
            builder.append(", ");
          }
          builder.append(displayCountry);
        }
      }
      String location = builder.toString();
      Intrinsics.checkNotNullExpressionValue(location, "builder.toString()");
      locationView.setLocation(location);
    } else {
      ProfileHeaderView locationView = view;
      if (locationView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
      }
      locationView.hideLocation();
    }
    // The profile is the user's own when its userId equals the signed-in id from userDetails; the
    // stats block below uses this comparison.
    int profileUserId = profileData.getUserProfile().userId;
    UserProfileManager userProfileManager = userDetails;
    if (userProfileManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("userDetails");
      throw null;
    }
    int currentUserId = userProfileManager.getUserId();
    // Social counters are only shown on the user's own profile, and only when the club allows it
    stats:
    {
      // On the own profile with community enabled, the counters come from app preferences, 0 when
      // a key is missing, not from profileData. break stats then skips the hide call, so exactly
      // one of showSocialStats or hideSocialStats runs.
      if (profileUserId == currentUserId) {
        ClubFeatureFlags clubFeatureFlags = clubFeatures;
        if (clubFeatureFlags == null) {
          Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
          throw null;
        }
        if (clubFeatureFlags.isCommunityEnabled()) {
          ProfileHeaderView followersView = view;
          if (followersView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
          }
          if (userDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
          }
          followersView.setNumberOfFollowers(BaseApplication.appPrefs.prefs.getLong("profile.nr_followers", 0L));
          ProfileHeaderView followingsView = view;
          if (followingsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
          }
          if (userDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
          }
          followingsView.setNumberOfFollowings(BaseApplication.appPrefs.prefs.getLong("profile.nr_following", 0L));
          ProfileHeaderView likesView = view;
          if (likesView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
          }
          if (userDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
          }
          likesView.setNumberOfLikes(BaseApplication.appPrefs.prefs.getLong("profile.nr_likes", 0L));
          ProfileHeaderView statsView = view;
          if (statsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
          }
          statsView.showSocialStats();
          break stats;
        }
      }
      ProfileHeaderView statsView = view;
      if (statsView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
      }
      statsView.hideSocialStats();
    }
    // The label is the unfollow string while isFollowing is true and the follow string otherwise;
    // because toggleFollow flips the flag before rebinding, the label changes before the server
    // answers.
    int followTextResId = profileData.getUserProfile().isFollowing ? R.string.social_user_profile_unfollow : R.string.social_user_profile_follow;
    ProfileHeaderView followView = view;
    if (followView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("view");
      throw null;
    }
    followView.setFollowButtonText(followTextResId);
    if (profileData.getUserProfile().isFollowing) {
      ProfileHeaderView followStateView = view;
      if (followStateView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
      }
      followStateView.showFollowButtonFollowedState();
    } else {
      ProfileHeaderView followStateView = view;
      if (followStateView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
      }
      followStateView.showFollowButtonDefaultState();
    }
    // Same condition as the location: the follow button appears only for a profile that is neither
    // active nor enabled.
    if (!profileData.getUserProfile().isActive() && !profileData.getEnabled()) {
      ProfileHeaderView followButtonView = view;
      if (followButtonView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
      }
      followButtonView.showFollowButton();
    } else {
      ProfileHeaderView followButtonView = view;
      if (followButtonView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
      }
      followButtonView.hideFollowButton();
    }
    MemberProfile likedProfile = profileData.getUserProfile();
    String likeText;
    // When liked, the count goes through a formatted resource; otherwise the label is the raw
    // count, a space and the plain likes string, so likeCount 4 gives "4 " followed by that
    // string.
    if (likedProfile.isLiked) {
      ResourceResolver resourceResolver = resourceRetriever;
      if (resourceResolver == null) {
        Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
        throw null;
      }
      likeText = resourceResolver.getFormattedStringWithInt(R.string.social_user_profile_likes_amount, likedProfile.likeCount);
    } else {
      StringBuilder builder = new StringBuilder().append(String.valueOf(profileData.getUserProfile().likeCount)).append(" ");
      ResourceResolver resourceResolver = resourceRetriever;
      if (resourceResolver == null) {
        Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
        throw null;
      }
      likeText = builder.append(resourceResolver.getString(R.string.social_user_profile_likes)).toString();
    }
    ProfileHeaderView likeView = view;
    if (likeView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("view");
      throw null;
    }
    likeView.setLikeButtonText(likeText);
    if (profileData.getUserProfile().isLiked) {
      ProfileHeaderView likeStateView = view;
      if (likeStateView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
      }
      likeStateView.showLikeButtonLikedState();
    } else {
      ProfileHeaderView likeStateView = view;
      if (likeStateView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
      }
      likeStateView.showLikeButtonDefaultState();
    }
    // Unlike the follow button, the like button depends only on isActive() and ignores
    // getEnabled().
    if (!profileData.getUserProfile().isActive()) {
      ProfileHeaderView likeButtonView = view;
      if (likeButtonView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
      }
      likeButtonView.showLikeButton();
    } else {
      ProfileHeaderView likeButtonView = view;
      if (likeButtonView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
      }
      likeButtonView.hideLikeButton();
    }
    int otherUserId = profileData.getUserProfile().userId;
    UserProfileManager currentUserManager = userDetails;
    if (currentUserManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("userDetails");
      throw null;
    }
    // The button container shows only for another user's profile that is neither active nor
    // enabled, and the return skips the hide below. Every other case, including the own profile,
    // hides it.
    if (otherUserId != currentUserManager.getUserId()) {
      if (!profileData.getUserProfile().isActive() && !profileData.getEnabled()) {
        ProfileHeaderView optionsView = view;
        if (optionsView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("view");
          throw null;
        }
        optionsView.showButtonContainer();
        return;
      }
    }
    ProfileHeaderView optionsView = view;
    if (optionsView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("view");
      throw null;
    }
    optionsView.hideButtonContainer();
  }

  /**
   * Optimistic toggle: it flips isFollowing on the held profile and re-renders before sending, so
   * the header changes at once. The request then carries the new state, success re-binds through
   * RefreshAfterFollowAction or RefreshAfterUnfollowAction, and errors go to ErrorLogger. Needs
   * bindItem to have run and followInteractor, with its tracker, to be set.
   */
  public final void toggleFollow() {
    ProfileData profileData = item;
    if (profileData == null) {
      Intrinsics.throwUninitializedPropertyAccessException("item");
      throw null;
    }
    MemberProfile userProfile = profileData.getUserProfile();
    if (userProfile.isFollowing) {
      if (profileData == null) {
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
      }
      // The flag changes before bindItem so the re-render already shows the unfollowed state.
      userProfile.isFollowing = false;
      bindItem(profileData);
      ApiResponseHandler followInteractor = this.followInteractor;
      if (followInteractor == null) {
        Intrinsics.throwUninitializedPropertyAccessException("followInteractor");
        throw null;
      }
      ProfileData headerItem = item;
      if (headerItem == null) {
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
      }
      Intrinsics.checkNotNullParameter(headerItem, "headerItem");
      UserProfileRepository userProfileRequester = followInteractor.tracker;
      if (userProfileRequester == null) {
        Intrinsics.throwUninitializedPropertyAccessException("userProfileRequester");
        throw null;
      }
      int remoteId = headerItem.getUserProfile().userId;
      // false asks the server to unfollow remoteId; the follow branch below sends true for the
      // same id.
      FollowUserRequest request = new FollowUserRequest(remoteId, false);
      Single<ResponseData> response = userProfileRequester.executeApiRequest(request);
      Intrinsics.checkNotNullExpressionValue(response, "executeApiRequest(UserPr\u2026uestPut(remoteId, false))");
      // The subscription is stored in subscriptions so it is cancelled together with the other
      // requests.
      Subscription subscription = followInteractor.observeApiResponse(response, new UnfollowResultHandler(headerItem)).subscribe(new RefreshAfterUnfollowAction<>(this), new ErrorLogger());
      subscriptions.add(subscription);
    } else {
      if (profileData == null) {
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
      }
      userProfile.isFollowing = true;
      bindItem(profileData);
      ApiResponseHandler followInteractor = this.followInteractor;
      if (followInteractor == null) {
        Intrinsics.throwUninitializedPropertyAccessException("followInteractor");
        throw null;
      }
      ProfileData headerItem = item;
      if (headerItem == null) {
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
      }
      Intrinsics.checkNotNullParameter(headerItem, "headerItem");
      UserProfileRepository userProfileRequester = followInteractor.tracker;
      if (userProfileRequester == null) {
        Intrinsics.throwUninitializedPropertyAccessException("userProfileRequester");
        throw null;
      }
      int remoteId = headerItem.getUserProfile().userId;
      FollowUserRequest request = new FollowUserRequest(remoteId, true);
      Single<ResponseData> response = userProfileRequester.executeApiRequest(request);
      Intrinsics.checkNotNullExpressionValue(response, "executeApiRequest(UserPr\u2026questPut(remoteId, true))");
      Subscription subscription = followInteractor.observeApiResponse(response, new FollowResultHandler(headerItem)).subscribe(new RefreshAfterFollowAction<>(this), new ErrorLogger());
      subscriptions.add(subscription);
    }
  }

  /**
   * Same optimistic pattern as toggleFollow, but it also moves likeCount by one so the label is
   * right before the server answers. A liked profile with count 5 becomes unliked with 4, and the
   * header shows "4 " plus the likes string; liking again brings it back to 5.
   */
  public final void toggleLike() {
    ProfileData profileData = item;
    if (profileData == null) {
      Intrinsics.throwUninitializedPropertyAccessException("item");
      throw null;
    }
    MemberProfile userProfile = profileData.getUserProfile();
    if (userProfile.isLiked) {
      if (profileData == null) {
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
      }
      userProfile.isLiked = false;
      userProfile.likeCount--;
      bindItem(profileData);
      ApiResponseWatcher likeInteractor = this.likeInteractor;
      if (likeInteractor == null) {
        Intrinsics.throwUninitializedPropertyAccessException("likeInteractor");
        throw null;
      }
      ProfileData headerItem = item;
      if (headerItem == null) {
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
      }
      Intrinsics.checkNotNullParameter(headerItem, "headerItem");
      UserProfileRepository userProfileRequester = likeInteractor.tracker;
      if (userProfileRequester == null) {
        Intrinsics.throwUninitializedPropertyAccessException("userProfileRequester");
        throw null;
      }
      int remoteId = headerItem.getUserProfile().userId;
      LikeUserRequest request = new LikeUserRequest(remoteId, false);
      Single<ResponseData> response = userProfileRequester.executeApiRequest(request);
      Intrinsics.checkNotNullExpressionValue(response, "executeApiRequest(UserPr\u2026uestPut(remoteId, false))");
      Subscription subscription = likeInteractor.observeApiResponse(response, new UnlikeResultHandler(headerItem)).subscribe(new RefreshAfterUnlikeAction<>(this), new ErrorLogger());
      subscriptions.add(subscription);
    } else {
      if (profileData == null) {
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
      }
      userProfile.isLiked = true;
      userProfile.likeCount++;
      bindItem(profileData);
      // The success action is built before the interactor is checked; besides re-binding, it
      // publishes the item through ProfileImageState.
      RefreshAfterLikeAction<ResponseData> afterLike = new RefreshAfterLikeAction<>(this);
      ApiResponseWatcher likeInteractor = this.likeInteractor;
      if (likeInteractor == null) {
        Intrinsics.throwUninitializedPropertyAccessException("likeInteractor");
        throw null;
      }
      ProfileData headerItem = item;
      if (headerItem == null) {
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
      }
      Intrinsics.checkNotNullParameter(headerItem, "headerItem");
      UserProfileRepository userProfileRequester = likeInteractor.tracker;
      if (userProfileRequester == null) {
        Intrinsics.throwUninitializedPropertyAccessException("userProfileRequester");
        throw null;
      }
      int remoteId = headerItem.getUserProfile().userId;
      LikeUserRequest request = new LikeUserRequest(remoteId, true);
      Single<ResponseData> response = userProfileRequester.executeApiRequest(request);
      Intrinsics.checkNotNullExpressionValue(response, "executeApiRequest(UserPr\u2026questPut(remoteId, true))");
      Subscription subscription = likeInteractor.observeApiResponse(response, new LikeResultHandler(headerItem)).subscribe(afterLike, new ErrorLogger());
      subscriptions.add(subscription);
    }
  }

  /**
   * Implemented by the header UI. The three setImage overloads take a URL with a placeholder, a
   * drawable alone, or a decoded Bitmap; SetAvatarAction uses the Bitmap form.
   */
  public interface ProfileHeaderView {
    void hideLocation();

    void showFollowButtonFollowedState();

    void showFollowButton();

    void hideButtonContainer();

    void showLikeButtonLikedState();

    void showLikeButtonDefaultState();

    void hideSocialStats();

    void hideFollowButton();

    void showLikeButton();

    void showSocialStats();

    void setNameContainerActive();

    void setImage(String url, int placeholderResId);

    void hideLikeButton();

    void setNameContainerInactive();

    void showFollowButtonDefaultState();

    void showButtonContainer();

    void setFollowButtonText(int textResId);

    void setImage(int drawableResId);

    void setImage(Bitmap bitmap);

    void setLikeButtonText(String text);

    void setLocation(String location);

    void setName(String name);

    void setNumberOfFollowers(long amount);

    void setNumberOfFollowings(long amount);

    void setNumberOfLikes(long amount);
  }
}
