package velrato.android.features.habits.presentation.widget.habitweek.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;
import app.intent.ActionCallback;
import app.units.Timestamp;
import velrato.android.features.habits.R;
import app.habit.model.HabitActivity;
import velrato.habits.widget.habitweek.click.HabitWeekOpenListener;
import velrato.habits.widget.habitweek.model.HabitWeekItem;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u000e\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001:\u00014B\u0011\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b.\u0010\u0006B\u0019\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0002\u0012\u0006\u00100\u001a\u00020/\u00a2\u0006\u0004\b.\u00101B!\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0002\u0012\u0006\u00100\u001a\u00020/\u0012\u0006\u00102\u001a\u00020\u000b\u00a2\u0006\u0004\b.\u00103J\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u000f\u0010\u0007\u001a\u00020\u0004H\u0002\u00a2\u0006\u0004\b\u0007\u0010\bJ\u0017\u0010\t\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\t\u0010\u0006J\u000f\u0010\n\u001a\u00020\u0004H\u0002\u00a2\u0006\u0004\b\n\u0010\bJ\u001f\u0010\u000f\u001a\u00020\u00042\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\rH\u0002\u00a2\u0006\u0004\b\u000f\u0010\u0010J\u001d\u0010\u0013\u001a\u00020\u00042\u0006\u0010\u000e\u001a\u00020\r2\u0006\u0010\u0012\u001a\u00020\u0011\u00a2\u0006\u0004\b\u0013\u0010\u0014J'\u0010\u0018\u001a\u00020\u00042\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010\u0015\u001a\u00020\u000b2\u0006\u0010\u0017\u001a\u00020\u0016H\u0002\u00a2\u0006\u0004\b\u0018\u0010\u0019J\u000f\u0010\u001a\u001a\u00020\u0004H\u0002\u00a2\u0006\u0004\b\u001a\u0010\bJ\u0017\u0010\u001b\u001a\u00020\u00042\u0006\u0010\u000e\u001a\u00020\rH\u0002\u00a2\u0006\u0004\b\u001b\u0010\u001cJ\u001f\u0010\u001d\u001a\u00020\u00042\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010\u0017\u001a\u00020\u0016H\u0002\u00a2\u0006\u0004\b\u001d\u0010\u001eJ\u001f\u0010\u001f\u001a\u00020\u00042\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\rH\u0002\u00a2\u0006\u0004\b\u001f\u0010\u0010J\u0017\u0010 \u001a\u00020\u00042\u0006\u0010\u000e\u001a\u00020\rH\u0002\u00a2\u0006\u0004\b \u0010\u001cJ\u0017\u0010!\u001a\u00020\u00042\u0006\u0010\u000e\u001a\u00020\rH\u0002\u00a2\u0006\u0004\b!\u0010\u001cJ\u0017\u0010\"\u001a\u00020\u00042\u0006\u0010\u000e\u001a\u00020\rH\u0002\u00a2\u0006\u0004\b\"\u0010\u001cJ\u0017\u0010#\u001a\u00020\u00042\u0006\u0010\u000e\u001a\u00020\rH\u0002\u00a2\u0006\u0004\b#\u0010\u001cJ\u0017\u0010$\u001a\u00020\u00042\u0006\u0010\u000e\u001a\u00020\rH\u0002\u00a2\u0006\u0004\b$\u0010\u001cR\"\u0010&\u001a\u00020%8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b&\u0010'\u001a\u0004\b(\u0010)\"\u0004\b*\u0010+R\u0016\u0010\u0012\u001a\u00020\u00118\u0002@\u0002X\u0082.\u00a2\u0006\u0006\n\u0004\b\u0012\u0010,R\u0016\u0010\u000e\u001a\u00020\r8\u0002@\u0002X\u0082.\u00a2\u0006\u0006\n\u0004\b\u000e\u0010-\u00a8\u00065", d2 = {"Ldigifit/android/features/habits/presentation/widget/habitweek/view/HabitWeekWidgetView;", "Landroid/widget/RelativeLayout;", "Landroid/content/Context;", "context", "", "init", "(Landroid/content/Context;)V", "initClickListener", "()V", "initView", "inject", "", "index", "Ldigifit/android/features/habits/presentation/widget/habitweek/model/HabitWeekWidgetItem;", "widget", "setClickListener", "(ILdigifit/android/features/habits/presentation/widget/habitweek/model/HabitWeekWidgetItem;)V", "Ldigifit/android/features/habits/presentation/widget/habitweek/view/HabitWeekWidgetView$Listener;", "listener", "setHabitWidget", "(Ldigifit/android/features/habits/presentation/widget/habitweek/model/HabitWeekWidgetItem;Ldigifit/android/features/habits/presentation/widget/habitweek/view/HabitWeekWidgetView$Listener;)V", "firstDayOfWeek", "Ldigifit/android/features/habits/domain/model/habit/HabitDay;", "habitDay", "setLabelAsDay", "(IILdigifit/android/features/habits/domain/model/habit/HabitDay;)V", "setStepsCallToAction", "updateCallToAction", "(Ldigifit/android/features/habits/presentation/widget/habitweek/model/HabitWeekWidgetItem;)V", "updateDayCheck", "(ILdigifit/android/features/habits/domain/model/habit/HabitDay;)V", "updateDayProgress", "updateDays", "updateIcon", "updateSubtitle", "updateTitle", "updateTitleClickListener", "Ldigifit/android/common/presentation/navigation/IConnectionDevicesNavigator;", "devicesNavigator", "Ldigifit/android/common/presentation/navigation/IConnectionDevicesNavigator;", "getDevicesNavigator", "()Ldigifit/android/common/presentation/navigation/IConnectionDevicesNavigator;", "setDevicesNavigator", "(Ldigifit/android/common/presentation/navigation/IConnectionDevicesNavigator;)V", "Ldigifit/android/features/habits/presentation/widget/habitweek/view/HabitWeekWidgetView$Listener;", "Ldigifit/android/features/habits/presentation/widget/habitweek/model/HabitWeekWidgetItem;", "<init>", "Landroid/util/AttributeSet;", "attrs", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "defStyleAttr", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "Listener", "habits_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class HabitWeekWidgetView extends RelativeLayout {
    public HashMap _$_findViewCache;
    public Listener listener;
    public HabitWeekItem widget;
    public ActionCallback devicesNavigator;

    public interface Listener {
        void onDayClicked(Timestamp timestamp);

        void onItemClicked(HabitActivity activity);
    }

    public HabitWeekWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        init(context);
    }

    private final void initClickListener() {
        getCachedView(R.id.title_button).setOnClickListener(new HabitWeekOpenListener(this));
    }

    public final ActionCallback getDevicesNavigator() {
        ActionCallback actionCallback = this.devicesNavigator;
        if (actionCallback != null) {
            return actionCallback;
        }
        Intrinsics.throwUninitializedPropertyAccessException("devicesNavigator");
        throw null;
    }

    private final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_habit_week, this, true);
        inject();
        initClickListener();
    }

    // The devices navigator is the view component's Navigator, whose action opens the connections
    // overview.
    private final void inject() {
        WelriNexHeaderComponent component = ComponentFactory.createViewComponent(this);
        devicesNavigator = component.provideCoachDetailsPresenter();
    }

    public View getCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final void setDevicesNavigator(ActionCallback actionCallback) {
        Intrinsics.checkParameterIsNotNull(actionCallback, "<set-?>");
        this.devicesNavigator = actionCallback;
    }
}
