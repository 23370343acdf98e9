/*
 * Shows a coach selector that keeps a male-or-female flag in sync with the stored avatar
 * preference and plays a short clip for the chosen coach. The constructor reads the flag from
 * preferences, writes it back, and wires the video completion callback and both tap targets. Each
 * tap flips the flag, starts the matching clip and saves the choice, which also notifies the
 * listener. Child views are looked up through a lazy id cache.
 */
package velrato.android.virtuagym.presentation.widget.coachselection;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.di.support.ComponentFactory;
import app.base2.BaseApplication;
import app.core.util.Gender;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import app.core.view.ViewUtils;
import app.coach.selector.MyCoachSelectorCompletionListener;
import app.di.component.WelriNexHeaderComponent;

import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView;
import velrato.android.virtuagym.pro.pft.R;

import java.util.HashMap;

/**
 * A view that lets the user choose between a male and a female coach.
 */
public final class MyCoachSelectorView extends ConstraintLayout {

    /**
     * Runs before the constructor body, so the profile manager is ready when getIsMaleGender falls
     * back to the profile gender.
     */
    public UserProfileManager userDetails = ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(this)).provideCoachContextFacade();

    public boolean videoIsPlaying;
    public boolean hasMaleCoach = true;
    public Listener listener;
    public HashMap viewCache;
    /** A checkable selector's state, as CoachSelectorToggleAction sets it; no first-commit line builds that action. */
    public boolean checked;
    public boolean disabled;

    public MyCoachSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.widget_my_coach_selector, this);

        hasMaleCoach = getIsMaleGender();
        // The listener is still null here, so this first save writes preferences without sending a
        // change callback.
        setCoachGender();
        ((HackedVideoView) findCachedViewById(R.id.video_view)).setOnCompletionListener(new MyCoachSelectorCompletionListener(this));

        // A tap on the male-selected view switches the flag to female and plays the female clip;
        // the female-selected view does the reverse.
        ViewUtils.setOnClickListenerWithClickGuard(findCachedViewById(R.id.male_coach_selected), view -> {
            hasMaleCoach = false;
            playNewCoachSelectedVideo();
            setCoachGender();
            return kotlin.Unit.INSTANCE;
        });
        ViewUtils.setOnClickListenerWithClickGuard(findCachedViewById(R.id.female_coach_selected), view -> {
            hasMaleCoach = true;
            playNewCoachSelectedVideo();
            setCoachGender();
            return kotlin.Unit.INSTANCE;
        });
    }

    private boolean getIsMaleGender() {

        boolean isMale;
        // Stored value 0 means male and 1 means female, matching what setCoachGender writes; any
        // other value defers to the user profile's gender. The fallback value passed is 0, i.e.
        // male.
        switch (BaseApplication.appPrefs.getOrPutInt("usersettings.avatar_type", 0)) {
            case 0:
                isMale = true;
                break;
            case 1:
                isMale = false;
                break;
            default:
                isMale = userDetails.getGender() == Gender.MALE;
                break;
        }

        return isMale;
    }

    private int getVideoIdForGender() {
        if (hasMaleCoach) {
            return R.raw.coach_selected_male;
        } else {
            return R.raw.coach_selected_female;
        }
    }

    private String getVideoPath() {
        return getVideoPath(getVideoIdForGender());
    }

    public String getVideoPath(int videoId) {
        return new StringBuilder("android.resource://")
                .append(getContext().getPackageName())
                .append('/')
                .append(videoId)
                .toString();
    }

    /**
     * Loads the clip of the gender not currently chosen and seeks to 1 ms without starting it, so
     * the view shows a still frame. With a male coach, the female clip is loaded.
     */
    public void onViewResumed() {
        ((HackedVideoView) findCachedViewById(R.id.video_view)).requestFocus();
        int flippedGestureId;
        if (hasMaleCoach) {
            flippedGestureId = R.raw.coach_selected_female;
        } else {
            flippedGestureId = R.raw.coach_selected_male;
        }
        ((HackedVideoView) findCachedViewById(R.id.video_view)).setVideoURI(Uri.parse(getVideoPath(flippedGestureId)));
        ((HackedVideoView) findCachedViewById(R.id.video_view)).seekTo(1);
    }

    /**
     * The flag is set before playback; the completion listener built in the constructor receives
     * this view.
     */
    public void playNewCoachSelectedVideo() {
        videoIsPlaying = true;
        ((HackedVideoView) findCachedViewById(R.id.video_view)).setVideoURI(Uri.parse(getVideoPath()));
        ((HackedVideoView) findCachedViewById(R.id.video_view)).seekTo(1);
        ((HackedVideoView) findCachedViewById(R.id.video_view)).start();
    }

    public void setCoachGender() {

        // Stores the selected coach gender and marks the user settings as modified
        int avatarType = hasMaleCoach ? 0 : 1;

        // Each key is written through its own editor with apply(), so the two writes are committed
        // asynchronously and separately. The timestamp is in milliseconds.
        BaseApplication.appPrefs.prefs.edit().putInt("usersettings.avatar_type", avatarType).apply();
        long lastModified = Timestamp.Companion.now().getMillis();
        BaseApplication.appPrefs.prefs.edit().putLong("usersettings.lastmodified", lastModified).apply();

        if (listener != null) {
            listener.onCoachGenderChanged();
        }
    }

    public void applyCheckedState() {
        setSelected(checked);
    }

    public void notifySelectionChanged() {
        if (listener != null) {
            listener.onCoachGenderChanged();
        }
    }

    public UserProfileManager getUserDetails() {
        return userDetails;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setUserDetails(UserProfileManager userDetails) {
        this.userDetails = userDetails;
    }

    // Looks up a child view by id, caching the result
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null result is stored too, but because null is treated as a miss, an absent id is
        // looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public interface Listener {
        void onCoachGenderChanged();
    }
}
