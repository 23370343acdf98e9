/*
 * Shows one day of the schedule timeline as a clickable cell with an unselected layout and a
 * selected layout, each holding a short day name, a day number and an indicator image. The
 * constructor inflates the layout, takes the brand primary color from the view component, fills
 * both layouts from the day timestamp, colors the text and sends container clicks through
 * DayClickHandler to the listener. showSelectedState cross-fades to the selected layout tinted
 * with that color, and setIndicatorState hides both indicators or swaps in an empty or filled
 * image. findCachedView finds each child view and keeps it in viewCache for later lookups.
 */
package app.schedule.timeline.day;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.virtuagym.pro.pft.R;

import app.core.di.support.ComponentFactory;
import app.common.domain.branding.ColorLabel;
import app.di.component.WelriNexHeaderComponent;
import app.units.Timestamp;
import app.units2.DateFormatter;
import app.core.view.ViewUtils;
import app.res.ViewIds;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import dagger.internal.Preconditions;

import java.util.HashMap;

/**
 * View for a single day in the timeline view.
 */
public final class TimelineDayView extends LinearLayout {

    /**
     * Set to true by showSelectedState; nothing here ever sets it back to false.
     */
    public boolean expanded;

    /**
     * Created lazily by findCachedView and keyed by boxed view id.
     */
    public HashMap viewCache;

    /**
     * Assigned in the constructor from the view component; used for today's text color and the
     * selected background tint.
     */
    @Inject
    public ColorLabel primaryColor;

    public TimelineDayView(@NotNull Context context, @NotNull Timestamp dayTimestamp, boolean isReadOnly) {
        super(context);
        o1.v.c.Intrinsics.e(context, "context");
        o1.v.c.Intrinsics.e(dayTimestamp, "dayTimestamp");
        // Must run before any findCachedView call so the child views exist to be found.
        View.inflate(context, R.layout.view_schedule_timeline_day, this);
        ColorLabel color = ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(this)).appComponent.primaryColor();
        // Fails with this message if the component returns a null color.
        Preconditions.checkNotNull(color, "Cannot return null from a non-@Nullable component method");
        primaryColor = color;
        // The constructor assigns a fresh instance here even though the field is marked for
        // injection.
        dateFormatter = new DateFormatter();
        this.dayTimestamp = dayTimestamp;
        // Read-only days hide both indicators; as a side effect this also sets both day number
        // text sizes.
        if (isReadOnly) {
            setIndicatorState(TimelineDayView.IndicatorState.INVISIBLE);
        }
        String dayOfWeekStr = dateFormatter.formatDateLocalized(DateFormatter.DatePattern._THU, dayTimestamp);
        // Keeps at most the first two characters of the localized weekday: an 8-character name
        // gives its first 2, a 1-character name stays whole, and an empty string stays empty.
        String shortDayOfWeek = dayOfWeekStr.substring(0, Math.min(2, dayOfWeekStr.length()));
        o1.v.c.Intrinsics.d(shortDayOfWeek, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        TextView day_name = (TextView) findCachedView(ViewIds.day_name);
        o1.v.c.Intrinsics.d(day_name, "day_name");
        day_name.setText(shortDayOfWeek);
        TextView day_number = (TextView) findCachedView(ViewIds.day_number);
        o1.v.c.Intrinsics.d(day_number, "day_number");
        // Both layouts get the same name and number so the cross-fade swaps only the styling.
        day_number.setText(dateFormatter.formatDate(DateFormatter.DatePattern._1, dayTimestamp));
        TextView selected_day_name = (TextView) findCachedView(ViewIds.selected_day_name);
        o1.v.c.Intrinsics.d(selected_day_name, "selected_day_name");
        selected_day_name.setText(shortDayOfWeek);
        TextView selected_day_number = (TextView) findCachedView(ViewIds.selected_day_number);
        o1.v.c.Intrinsics.d(selected_day_number, "selected_day_number");
        selected_day_number.setText(dateFormatter.formatDate(DateFormatter.DatePattern._1, dayTimestamp));
        // Runs only once here; setDayTimestamp does not recolor, so a caller that changes the day
        // must call this again.
        updateTextColors();
        ConstraintLayout day_container = (ConstraintLayout) findCachedView(ViewIds.day_container);
        o1.v.c.Intrinsics.d(day_container, "day_container");
        // The whole container is the click target; the listener must be set before the first
        // click.
        ViewUtils.setClickListener(day_container, new DayClickHandler(this));
    }

    /**
     * Marks the day expanded and fades out the unselected layout over 100 ms while the selected
     * layout fades in over 100 ms, giving it an oval background tinted with the primary color.
     */
    public final void showSelectedState() {
        expanded = true;
        LinearLayout unselected_state = (LinearLayout) findCachedView(ViewIds.unselected_state);
        o1.v.c.Intrinsics.d(unselected_state, "unselected_state");
        ViewUtils.fadeOut(unselected_state, 100L);
        LinearLayout selected_state = (LinearLayout) findCachedView(ViewIds.selected_state);
        o1.v.c.Intrinsics.d(selected_state, "selected_state");
        // The selected layout starts fully transparent before it is faded in.
        selected_state.setAlpha(0.0F);
        LinearLayout selected_state2 = (LinearLayout) findCachedView(ViewIds.selected_state);
        o1.v.c.Intrinsics.d(selected_state2, "selected_state");
        // The background and tint are set again on every call, so a primary color changed through
        // setPrimaryColor is applied the next time.
        selected_state2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_corners_oval_layout));
        LinearLayout selected_state3 = (LinearLayout) findCachedView(ViewIds.selected_state);
        o1.v.c.Intrinsics.d(selected_state3, "selected_state");
        selected_state3.setBackgroundTintList(ColorStateList.valueOf(primaryColor.getColor()));
        LinearLayout selected_state4 = (LinearLayout) findCachedView(ViewIds.selected_state);
        o1.v.c.Intrinsics.d(selected_state4, "selected_state");
        ViewUtils.fadeIn(selected_state4, 100L);
    }

    /**
     * Colors only the unselected name and number; the selected layout's texts are left as the
     * layout defines them.
     */
    public final void updateTextColors() {
        Timestamp timestamp = dayTimestamp;
        // Throws if the timestamp field has been cleared.
        if (timestamp == null) {
            o1.v.c.Intrinsics.m("dayTimestamp");
            throw null;
        }
        if (timestamp.isToday()) {
            // Today uses the brand color for both the name and the number.
            final int color = primaryColor.getColor();
            ((TextView) this.findCachedView(ViewIds.day_name)).setTextColor(color);
            ((TextView) this.findCachedView(ViewIds.day_number)).setTextColor(color);
        } else {
            int dayNameColor = ContextCompat.getColor(getContext(), R.color.fg_text_secondary);
            // A future day gets a secondary name and a primary number; a past day gets the
            // secondary color for both, so past days look fully muted.
            int dayNumberColor = dayTimestamp.isInFuture() ? ContextCompat.getColor(getContext(), R.color.fg_text_primary) : dayNameColor;
            ((TextView) this.findCachedView(ViewIds.day_name)).setTextColor(dayNameColor);
            ((TextView) this.findCachedView(ViewIds.day_number)).setTextColor(dayNumberColor);
        }
    }

    @Inject
    @NotNull
    public DateFormatter dateFormatter;

    /**
     * Throws instead of returning null if no formatter is set; the constructor always assigns one.
     */
    @NotNull
    public final DateFormatter getDateFormatter() {
        DateFormatter formatter = dateFormatter;
        if (formatter == null) {
            o1.v.c.Intrinsics.m("dateFormatter");
            throw null;
        } else {
            return formatter;
        }
    }

    /**
     * Affects only later formatting; texts already shown keep their old format.
     */
    public final void setDateFormatter(@NotNull DateFormatter dateFormatter) {
        o1.v.c.Intrinsics.e(dateFormatter, "<set-?>");
        this.dateFormatter = dateFormatter;
    }

    @NotNull
    public Timestamp dayTimestamp;

    /**
     * Throws instead of returning null if the field has been cleared.
     */
    @NotNull
    public final Timestamp getDayTimestamp() {
        Timestamp timestamp = dayTimestamp;
        if (timestamp == null) {
            o1.v.c.Intrinsics.m("dayTimestamp");
            throw null;
        } else {
            return timestamp;
        }
    }

    /**
     * Changes only the stored day; the labels keep the old day, and the text colors stay until
     * updateTextColors runs.
     */
    public final void setDayTimestamp(@NotNull Timestamp dayTimestamp) {
        o1.v.c.Intrinsics.e(dayTimestamp, "<set-?>");
        this.dayTimestamp = dayTimestamp;
    }

    /**
     * Throws instead of returning null if no color is set.
     */
    @NotNull
    public final ColorLabel getPrimaryColor() {
        ColorLabel color = primaryColor;
        if (color == null) {
            o1.v.c.Intrinsics.m("primaryColor");
            throw null;
        } else {
            return color;
        }
    }

    /**
     * Already applied colors stay; only later calls to updateTextColors and showSelectedState use
     * the new color.
     */
    public final void setPrimaryColor(@NotNull ColorLabel primaryColor) {
        o1.v.c.Intrinsics.e(primaryColor, "<set-?>");
        this.primaryColor = primaryColor;
    }

    /**
     * Null until setListener is called; DayClickHandler dereferences it on each click.
     */
    public TimelineDayView.DayClickListener listener;

    public final void setListener(@NotNull TimelineDayView.DayClickListener listener) {
        o1.v.c.Intrinsics.e(listener, "listener");
        this.listener = listener;
    }

    /**
     * Every call first resets both day number texts to the body-1 size in pixels, whatever the
     * state.
     */
    public final void setIndicatorState(@NotNull TimelineDayView.IndicatorState indicatorState) {
        o1.v.c.Intrinsics.e(indicatorState, "indicatorState");
        final Resources resources = getResources();
        final float indicatorNumberFontSize = resources.getDimension(R.dimen.text_body_1);
        ((TextView) findCachedView(ViewIds.day_number)).setTextSize(TypedValue.COMPLEX_UNIT_PX, indicatorNumberFontSize);
        ((TextView) findCachedView(ViewIds.selected_day_number)).setTextSize(TypedValue.COMPLEX_UNIT_PX, indicatorNumberFontSize);
        // Switches on ordinal, so the case numbers follow the declaration order INVISIBLE, OPEN,
        // CLOSED; reordering the enum would change which case runs.
        switch (indicatorState.ordinal()) {
            case 0:
                BrandAwareImageView day_indicator = (BrandAwareImageView) findCachedView(ViewIds.day_indicator);
                o1.v.c.Intrinsics.d(day_indicator, "day_indicator");
                ViewUtils.hide(day_indicator);
                ImageView selected_day_indicator = (ImageView) findCachedView(ViewIds.selected_day_indicator);
                o1.v.c.Intrinsics.d(selected_day_indicator, "selected_day_indicator");
                ViewUtils.hide(selected_day_indicator);
                break;
            case 1:
                day_indicator = (BrandAwareImageView) findCachedView(ViewIds.day_indicator);
                // OPEN sets the empty image on both indicators before showing them.
                day_indicator.setImageResource(R.drawable.empty_indicator);
                selected_day_indicator = (ImageView) findCachedView(ViewIds.selected_day_indicator);
                selected_day_indicator.setImageResource(R.drawable.empty_indicator);
                day_indicator = (BrandAwareImageView) findCachedView(ViewIds.day_indicator);
                o1.v.c.Intrinsics.d(day_indicator, "day_indicator");
                ViewUtils.show(day_indicator);
                selected_day_indicator = (ImageView) findCachedView(ViewIds.selected_day_indicator);
                o1.v.c.Intrinsics.d(selected_day_indicator, "selected_day_indicator");
                ViewUtils.show(selected_day_indicator);
                break;
            case 2:
                day_indicator = (BrandAwareImageView) findCachedView(ViewIds.day_indicator);
                // CLOSED does the same with the filled image.
                day_indicator.setImageResource(R.drawable.filled_indicator);
                selected_day_indicator = (ImageView) findCachedView(ViewIds.selected_day_indicator);
                selected_day_indicator.setImageResource(R.drawable.filled_indicator);
                day_indicator = (BrandAwareImageView) findCachedView(ViewIds.day_indicator);
                o1.v.c.Intrinsics.d(day_indicator, "day_indicator");
                ViewUtils.show(day_indicator);
                selected_day_indicator = (ImageView) findCachedView(ViewIds.selected_day_indicator);
                o1.v.c.Intrinsics.d(selected_day_indicator, "selected_day_indicator");
                ViewUtils.show(selected_day_indicator);
                break;
        }
    }

    /** Looks up a child view by id, caching the result. */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A stored null reads as a miss, so an id that is not in the layout is searched again on
        // each call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Gets no argument, so it is not told which day was clicked; a caller must keep its own link
     * between listener and view.
     */
    public interface DayClickListener {
        void onDayClicked();
    }

    /**
     * Order matters, because setIndicatorState switches on ordinal().
     */
    public enum IndicatorState {
        INVISIBLE,
        OPEN,
        CLOSED
    }
}
