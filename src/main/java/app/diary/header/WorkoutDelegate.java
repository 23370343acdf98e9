/*
 * Renders a diary workout item as a card in a RecyclerView list, with click handling passed to the
 * ItemListener given to the constructor. createViewHolder inflates the card, and each holder gets
 * its thumbnail loader from the view component found for its view. bindViewHolder stores the item
 * on the holder and then fills the image, title, progress count, multi-day line, done icon and
 * menu icon. Because a recycled holder may still show views from an earlier item, each branch
 * shows or hides its views explicitly. A card tap calls onItemClicked and a menu-icon tap calls
 * onItemSelected, each with the item the holder holds at the moment of the tap.
 */
package app.diary.header;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.image.loader.ImageQuality;
import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;
import app.diary.item.DiaryWorkoutItem;
import app.diary.header.DiaryAdapter.ItemListener;
import velrato.android.common.presentation.widget.image.RoundedCornersImageView;
import velrato.android.virtuagym.pro.pft.R;
import kotlin.text.StringsKt;

public final class WorkoutDelegate implements ListItemDelegate {
    /**
     * Shared by every holder this delegate binds; the inner click listener classes reach it
     * through the enclosing delegate.
     */
    public final ItemListener listener;

    public WorkoutDelegate(ItemListener itemListener) {
        this.listener = itemListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new WorkoutViewHolder(ViewUtils.inflate(viewGroup, R.layout.view_holder_calendar_workout, false, 2));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        WorkoutViewHolder workoutViewHolder = (WorkoutViewHolder) viewHolder;
        DiaryWorkoutItem diaryWorkoutItem = (DiaryWorkoutItem) listItem;
        // Stored first because the click listeners read holder.item when clicked, so a rebound
        // holder reports its newest item, not the one bound when the listener was made.
        workoutViewHolder.item = diaryWorkoutItem;
        CardView cardView = (CardView) workoutViewHolder.itemView.findViewById(R.id.card);
        // The item's full-grid flag is passed to the holder's keyline setting for the card.
        workoutViewHolder.setLeftKeyline(cardView, diaryWorkoutItem.isFullGrid());
        // An empty thumbnail id means there is nothing to request, so the fallback drawable is set
        // directly and the loader is not used.
        if (workoutViewHolder.item.planThumbId.length() == 0) {
            View view = workoutViewHolder.itemView;
            Drawable drawable = AppCompatResources.getDrawable(view.getContext(), R.drawable.workout_fallback_image);
            ((RoundedCornersImageView) workoutViewHolder.itemView.findViewById(R.id.background_picture)).setImageDrawable(drawable);
        } else {
            ThumbnailLoader thumbnailLoader = workoutViewHolder.imageLoader;
            DiaryWorkoutItem diaryWorkoutItem2 = workoutViewHolder.item;
            // The placeholder is the same fallback drawable, so both branches show that image
            // until a thumbnail arrives.
            ImageRequestBuilder createAndSetRequest = thumbnailLoader.loadThumbnail(diaryWorkoutItem2.planThumbId, ImageQuality.IMAGE_1280_720).placeholder(R.drawable.workout_fallback_image);
            RoundedCornersImageView roundedCornersImageView = (RoundedCornersImageView) workoutViewHolder.itemView.findViewById(R.id.background_picture);
            createAndSetRequest.into(roundedCornersImageView);
        }
        TextView textView = (TextView) workoutViewHolder.itemView.findViewById(R.id.title);
        DiaryWorkoutItem diaryWorkoutItem3 = workoutViewHolder.item;
        textView.setText(diaryWorkoutItem3.planName);
        // Progress is built as done/total, e.g. 3 done of 5 gives "3/5", which is then passed as
        // the argument of the activities-done string resource.
        StringBuilder activitiesDone = new StringBuilder();
        activitiesDone.append(workoutViewHolder.item.amountOfDoneActivities);
        activitiesDone.append('/');
        activitiesDone.append(workoutViewHolder.item.amountOfActivities);
        String sb = activitiesDone.toString();
        TextView textView2 = (TextView) workoutViewHolder.itemView.findViewById(R.id.subtitle);
        textView2.setText(workoutViewHolder.itemView.getResources().getString(R.string.training_details_activities_done, sb));
        // The day counter appears only for plans longer than one day; a one-day plan takes the
        // else branch and hides both the text and the icon.
        if (workoutViewHolder.item.planTotalDays > 1) {
            String string = workoutViewHolder.itemView.getResources().getString(R.string.day);
            StringBuilder sb2 = new StringBuilder();
            // The day string is capitalized before the counter is added, e.g. current day 2 of 4
            // gives the capitalized word followed by " 2/4".
            sb2.append(StringsKt.capitalize(string));
            sb2.append(' ');
            sb2.append(workoutViewHolder.item.planCurrentDay);
            sb2.append('/');
            sb2.append(workoutViewHolder.item.planTotalDays);
            String sb3 = sb2.toString();
            String dayName = workoutViewHolder.item.dayName;
            // A null or empty day name leaves only the counter; otherwise it is joined with " · ",
            // e.g. day name "Legs" turns the counter text into "… 2/4 · Legs".
            if (dayName != null && dayName.length() != 0) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append(sb3);
                sb4.append(" · ");
                sb4.append(workoutViewHolder.item.dayName);
                sb3 = sb4.toString();
            }
            TextView textView3 = (TextView) workoutViewHolder.itemView.findViewById(R.id.multiple_days_text);
            textView3.setText(sb3);
            TextView textView4 = (TextView) workoutViewHolder.itemView.findViewById(R.id.multiple_days_text);
            ViewUtils.show(textView4);
            ImageView imageView = (ImageView) workoutViewHolder.itemView.findViewById(R.id.multiple_days_icon);
            ViewUtils.show(imageView);
        } else {
            TextView textView5 = (TextView) workoutViewHolder.itemView.findViewById(R.id.multiple_days_text);
            ViewUtils.hide(textView5);
            ImageView imageView2 = (ImageView) workoutViewHolder.itemView.findViewById(R.id.multiple_days_icon);
            ViewUtils.hide(imageView2);
        }
        if (workoutViewHolder.item.isComplete) {
            ImageView imageView3 = (ImageView) workoutViewHolder.itemView.findViewById(R.id.done_icon);
            // Only animate when the done icon was hidden before (View.GONE)
            if (imageView3.getVisibility() == 8) {
                ImageView imageView4 = (ImageView) workoutViewHolder.itemView.findViewById(R.id.done_icon);
                ViewUtils.show(imageView4);
                ImageView imageView5 = (ImageView) workoutViewHolder.itemView.findViewById(R.id.done_icon);
                // Start state for the animation: the done icon is transparent at half size, and
                // the sparkles are fully opaque at zero size.
                imageView5.setAlpha(0.0f);
                ImageView imageView6 = (ImageView) workoutViewHolder.itemView.findViewById(R.id.done_icon);
                imageView6.setScaleX(0.5f);
                ImageView imageView7 = (ImageView) workoutViewHolder.itemView.findViewById(R.id.done_icon);
                imageView7.setScaleY(0.5f);
                ImageView imageView8 = (ImageView) workoutViewHolder.itemView.findViewById(R.id.sparkles);
                ViewUtils.show(imageView8);
                ImageView imageView9 = (ImageView) workoutViewHolder.itemView.findViewById(R.id.sparkles);
                imageView9.setScaleX(0.0f);
                ImageView imageView10 = (ImageView) workoutViewHolder.itemView.findViewById(R.id.sparkles);
                imageView10.setScaleY(0.0f);
                ImageView imageView11 = (ImageView) workoutViewHolder.itemView.findViewById(R.id.sparkles);
                imageView11.setAlpha(1.0f);
                ImageView imageView12 = (ImageView) workoutViewHolder.itemView.findViewById(R.id.done_icon);
                // The done icon grows to full size and opacity over 400 ms after a 250 ms delay,
                // and the overshoot interpolator makes it grow briefly past full size before
                // settling.
                ViewPropertyAnimator animateImageAlphaScale = imageView12.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f);
                animateImageAlphaScale.setDuration(400L);
                animateImageAlphaScale.setInterpolator(new OvershootInterpolator(3.0f));
                animateImageAlphaScale.setStartDelay(250);
                animateImageAlphaScale.start();
                ImageView imageView13 = (ImageView) workoutViewHolder.itemView.findViewById(R.id.sparkles);
                // The sparkles start 50 ms after the icon and spread to 1.8 times their size while
                // fading out over 800 ms.
                ViewPropertyAnimator animateImageAlphaScale2 = imageView13.animate().alpha(0.0f).scaleX(1.8f).scaleY(1.8f);
                animateImageAlphaScale2.setDuration(800L);
                animateImageAlphaScale2.setInterpolator(new DecelerateInterpolator());
                animateImageAlphaScale2.setStartDelay(300);
                // When the fade ends, the listener hides the sparkles, so a finished burst does
                // not stay in the layout.
                animateImageAlphaScale2.setListener(new SparklesAnimatorListener(workoutViewHolder));
                animateImageAlphaScale2.start();
            }
        } else {
            // Hiding the icon here clears a done state that a recycled holder may still show from
            // an earlier item.
            ImageView imageView14 = (ImageView) workoutViewHolder.itemView.findViewById(R.id.done_icon);
            ViewUtils.hide(imageView14);
        }
        CardView cardView2 = (CardView) workoutViewHolder.itemView.findViewById(R.id.card);
        ViewUtils.setClickListener(cardView2, new CardClickListener(workoutViewHolder));
        // The menu is hidden when the item has no menu actions or when every activity is external.
        // For example, 3 activities with 3 external hides it, and 4 with 1 external shows it,
        // provided menu actions exist.
        if (!workoutViewHolder.item.hasMenuActions || workoutViewHolder.item.amountOfActivities <= workoutViewHolder.item.amountOfExternalActivities) {
            ImageView imageView15 = (ImageView) workoutViewHolder.itemView.findViewById(R.id.menu_icon);
            ViewUtils.hide(imageView15);
            ImageView imageView16 = (ImageView) workoutViewHolder.itemView.findViewById(R.id.menu_icon);
            // The click listener is removed as well, so a hidden icon has no handler left from an
            // earlier bind.
            imageView16.setOnClickListener(null);
        } else {
            ImageView imageView17 = (ImageView) workoutViewHolder.itemView.findViewById(R.id.menu_icon);
            ViewUtils.show(imageView17);
            ImageView imageView18 = (ImageView) workoutViewHolder.itemView.findViewById(R.id.menu_icon);
            ViewUtils.setClickListener(imageView18, new MenuClickListener(workoutViewHolder));
            ImageView imageView19 = (ImageView) workoutViewHolder.itemView.findViewById(R.id.menu_icon);
            ViewUtils.makeClickable(imageView19);
        }
        // Runs after all content is set, so the enter animation starts with the card fully filled
        // in.
        workoutViewHolder.animateEnter(diaryWorkoutItem);
    }

    /**
     * An inner class, so its listener classes can reach the delegate's listener. It holds the
     * loader, which is set once per holder, and the item, which is replaced on every bind.
     */
    public final class WorkoutViewHolder extends AnimatedViewHolder {
        public ThumbnailLoader imageLoader;
        public DiaryWorkoutItem item;

        public WorkoutViewHolder(View view) {
            super(view);
            // The image loader comes from the component found for this view, so the view must
            // belong to a context that provides WelriNexHeaderComponent.
            WelriNexHeaderComponent welriNexHeaderComponent = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(view);
            this.imageLoader = welriNexHeaderComponent.provideCoachImageLoader();
        }
    }

    /** Hides the sparkles once their fade-out has run. */
    public static final class SparklesAnimatorListener extends android.animation.AnimatorListenerAdapter {
        /**
         * The holder is kept so the sparkles view is looked up when the animation ends, not when
         * the listener is created.
         */
        public final WorkoutViewHolder holder;

        public SparklesAnimatorListener(WorkoutViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationEnd(android.animation.Animator animation) {
            ViewUtils.hide(holder.itemView.findViewById(R.id.sparkles));
        }
    }

    /** A tap on the card opens the row's workout item through the listener. */
    public final class CardClickListener implements View.OnClickListener {
        public final WorkoutViewHolder holder;

        public CardClickListener(WorkoutViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // The item is read at click time, so the listener reports whatever item was last bound
            // to this holder.
            listener.onItemClicked(holder.item);
        }
    }

    /** A tap on the menu icon selects the row's workout item for the listener. */
    public final class MenuClickListener implements View.OnClickListener {
        public final WorkoutViewHolder holder;

        public MenuClickListener(WorkoutViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // This goes to the selection callback instead of the click callback, so the listener
            // can treat a menu tap differently from a card tap.
            listener.onItemSelected(holder.item);
        }
    }
}
