package velrato.android.ui.activity.presentation.widget.activity.strength;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import velrato.android.app.ui.activity.R;
import app.common.domain.branding.ColorItem;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import app.di.component.WelriNexHeaderComponent;
import app.core.di.support.ComponentFactory;
import app.activity.playlist.PlayerBus;
import app.activity.strength.StrengthDataInfoClickListener;
import app.activity.strength.StrengthDataPlayerBusClickListener;
import app.activity.strength.StrengthDataViewClickListener;
import app.activity.strength.StrengthValueChangedListener;
import app.deeplink.Navigator;
import velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer.StrengthSetContainerView;
import velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer.set.UnitTextView;
import velrato.android.ui.activity.presentation.widget.dialog.strength.set.StrengthSetDialogFactory;

import java.util.HashMap;

import kotlin.Metadata;
import o1.v.c.Intrinsics;

import dagger.internal.Preconditions;

@Metadata(bv = {1, 0, 3}, d1 = "\0n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0015\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u000b\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0019\b\u0016\u0012\u0006\u0010b\u001a\u00020a\u0012\u0006\u0010d\u001a\u00020c\u00a2\u0006\u0004\be\u0010fB!\b\u0016\u0012\u0006\u0010b\u001a\u00020a\u0012\u0006\u0010d\u001a\u00020c\u0012\u0006\u0010g\u001a\u00020&\u00a2\u0006\u0004\be\u0010hJ\r\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0003\u0010\u0004J\u000f\u0010\u0006\u001a\u00020\u0002H\0\u00a2\u0006\u0004\b\u0005\u0010\u0004J\u000f\u0010\b\u001a\u00020\u0002H\0\u00a2\u0006\u0004\b\u0007\u0010\u0004J\r\u0010\t\u001a\u00020\u0002\u00a2\u0006\u0004\b\t\u0010\u0004J\u000f\u0010\u000b\u001a\u00020\u0002H\0\u00a2\u0006\u0004\b\n\u0010\u0004J\u000f\u0010\r\u001a\u00020\u0002H\0\u00a2\u0006\u0004\b\f\u0010\u0004J%\u0010\u0013\u001a\u00020\u00022\u0006\u0010\u000f\u001a\u00020\u000e2\u0006\u0010\u0011\u001a\u00020\u00102\u0006\u0010\u0012\u001a\u00020\u0010\u00a2\u0006\u0004\b\u0013\u0010\u0014J\r\u0010\u0015\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0015\u0010\u0004J\r\u0010\u0016\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0016\u0010\u0004J\u000f\u0010\u0018\u001a\u00020\u0002H\0\u00a2\u0006\u0004\b\u0017\u0010\u0004J\r\u0010\u0019\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0019\u0010\u0004J\r\u0010\u001a\u001a\u00020\u0002\u00a2\u0006\u0004\b\u001a\u0010\u0004J\u000f\u0010\u001b\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u001b\u0010\u0004J\u000f\u0010\u001c\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u001c\u0010\u0004J\u000f\u0010\u001d\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u001d\u0010\u0004J\u000f\u0010\u001e\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u001e\u0010\u0004J\u000f\u0010\u001f\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u001f\u0010\u0004J\u000f\u0010 \u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b \u0010\u0004J\u000f\u0010!\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b!\u0010\u0004J\u0015\u0010\"\u001a\u00020\u00022\u0006\u0010\u000f\u001a\u00020\u000e\u00a2\u0006\u0004\b\"\u0010#J\r\u0010$\u001a\u00020\u0002\u00a2\u0006\u0004\b$\u0010\u0004J\r\u0010%\u001a\u00020\u0002\u00a2\u0006\u0004\b%\u0010\u0004J\u0019\u0010*\u001a\u00020\u00022\b\u0010'\u001a\u0004\u0018\u00010&H\0\u00a2\u0006\u0004\b(\u0010)J\u0017\u0010/\u001a\u00020\u00022\u0006\u0010,\u001a\u00020+H\0\u00a2\u0006\u0004\b-\u0010.J\u0017\u00102\u001a\u00020\u00022\u0006\u00100\u001a\u00020+H\0\u00a2\u0006\u0004\b1\u0010.J\u0017\u00106\u001a\u00020\u00022\u0006\u00103\u001a\u00020&H\0\u00a2\u0006\u0004\b4\u00105J#\u0010<\u001a\u00020\u00022\f\u00109\u001a\b\u0012\u0004\u0012\u000208072\u0006\u0010;\u001a\u00020:\u00a2\u0006\u0004\b<\u0010=J\u001d\u0010>\u001a\u00020\u00022\u0006\u0010\u0011\u001a\u00020\u00102\u0006\u0010\u0012\u001a\u00020\u0010\u00a2\u0006\u0004\b>\u0010?J\r\u0010@\u001a\u00020\u0002\u00a2\u0006\u0004\b@\u0010\u0004J\u0017\u0010E\u001a\u00020\u00022\u0006\u0010B\u001a\u00020AH\0\u00a2\u0006\u0004\bC\u0010DJ\r\u0010F\u001a\u00020\u0002\u00a2\u0006\u0004\bF\u0010\u0004J\r\u0010G\u001a\u00020\u0002\u00a2\u0006\u0004\bG\u0010\u0004J\u000f\u0010I\u001a\u00020\u0002H\0\u00a2\u0006\u0004\bH\u0010\u0004J\r\u0010J\u001a\u00020\u0002\u00a2\u0006\u0004\bJ\u0010\u0004J\r\u0010K\u001a\u00020\u0002\u00a2\u0006\u0004\bK\u0010\u0004R\"\u0010M\u001a\u00020L8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\bM\u0010N\u001a\u0004\bO\u0010P\"\u0004\bQ\u0010RR\"\u0010T\u001a\u00020S8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\bT\u0010U\u001a\u0004\bV\u0010W\"\u0004\bX\u0010YR\"\u0010[\u001a\u00020Z8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b[\u0010\\\u001a\u0004\b]\u0010^\"\u0004\b_\u0010`\u00a8\u0006i", d2 = {"Ldigifit/android/ui/activity/presentation/widget/activity/strength/ActivityStrengthDataView;",
        "Landroid/widget/RelativeLayout;", "", "disableEditing", "()V", "disableEditingMainSet$activity_ui_release",
        "disableEditingMainSet", "disableEditingSets$activity_ui_release", "disableEditingSets", "enableEditing",
        "enableEditingMainSet$activity_ui_release", "enableEditingMainSet", "enableEditingSets$activity_ui_release",
        "enableEditingSets", "Ldigifit/android/activity_core/domain/model/activityinfo/ActivityInfo;", "activityInfo",
        "", "isWorkoutNoteEditable", "isPersonalNoteEditable", "goToNotes",
        "(Ldigifit/android/activity_core/domain/model/activityinfo/ActivityInfo;ZZ)V", "hideCurrentSet", "hideNote",
        "hideSetsWeights$activity_ui_release", "hideSetsWeights", "hideSkipPlaylistItem", "hideWeights",
        "inflateLayout", "init", "initActivityNote", "initMainStat", "initSkipButton", "initStrengthSets", "inject",
        "loadActivityInfoData", "(Ldigifit/android/activity_core/domain/model/activityinfo/ActivityInfo;)V",
        "onViewPaused", "onViewResumed", "", "position", "selectSet$activity_ui_release", "(Ljava/lang/Integer;)V",
        "selectSet", "", "text", "setMainSetTitleText$activity_ui_release", "(Ljava/lang/String;)V",
        "setMainSetTitleText", "unit", "setMainSetUnit$activity_ui_release", "setMainSetUnit", "value",
        "setMainSetValue$activity_ui_release", "(I)V", "setMainSetValue", "",
        "Ldigifit/android/activity_core/domain/model/activity/set/StrengthSet;", "sets",
        "Ldigifit/android/activity_core/domain/model/activity/set/SetType;", "setType", "setSets",
        "(Ljava/util/List;Ldigifit/android/activity_core/domain/model/activity/set/SetType;)V",
        "setStrengthActivityNote", "(ZZ)V", "showCurrentSet", "Landroid/app/Dialog;", "dialog",
        "showDialog$activity_ui_release", "(Landroid/app/Dialog;)V", "showDialog", "showEmptyNoteState",
        "showFilledNoteState", "showSetsWeights$activity_ui_release", "showSetsWeights", "showSkipPlaylistItem",
        "showWeights", "Ldigifit/android/common/domain/branding/AccentColor;", "accentColor",
        "Ldigifit/android/common/domain/branding/AccentColor;", "getAccentColor",
        "()Ldigifit/android/common/domain/branding/AccentColor;", "setAccentColor",
        "(Ldigifit/android/common/domain/branding/AccentColor;)V",
        "Ldigifit/android/ui/activity/presentation/navigation/NavigatorActivityUI;", "navigator",
        "Ldigifit/android/ui/activity/presentation/navigation/NavigatorActivityUI;", "getNavigator",
        "()Ldigifit/android/ui/activity/presentation/navigation/NavigatorActivityUI;", "setNavigator",
        "(Ldigifit/android/ui/activity/presentation/navigation/NavigatorActivityUI;)V",
        "Ldigifit/android/ui/activity/presentation/widget/activity/strength/ActivityStrengthDataPresenter;",
        "presenter",
        "Ldigifit/android/ui/activity/presentation/widget/activity/strength/ActivityStrengthDataPresenter;",
        "getPresenter",
        "()Ldigifit/android/ui/activity/presentation/widget/activity/strength/ActivityStrengthDataPresenter;",
        "setPresenter",
        "(Ldigifit/android/ui/activity/presentation/widget/activity/strength/ActivityStrengthDataPresenter;)V",
        "Landroid/content/Context;", "context", "Landroid/util/AttributeSet;", "attrs", "<init>",
        "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "defStyleAttr",
        "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "activity-ui_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class ActivityStrengthDataView extends RelativeLayout {
	public ColorItem accentColor;
	public Navigator navigator;
	public ActivityStrengthDataPresenter presenter;
	public HashMap viewCache;
	
	public ActivityStrengthDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Intrinsics.e(context, "context");
		Intrinsics.e(attrs, "attrs");
		LayoutInflater.from(getContext()).inflate(R.layout.widget_activity_meta_data_strength, this, true);

		// Inject the presenter and the view's dependencies
		WelriNexHeaderComponent component = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(this);
		ActivityStrengthDataPresenter dataPresenter = new ActivityStrengthDataPresenter();
		dataPresenter.model = new ActivityStrengthDataModel();
		Preconditions.checkNotNull(component.appComponent.context(), "Cannot return null from a non-@Nullable component method");
		dataPresenter.resourceProvider = component.appComponent.resourceRetriever();
		dataPresenter.dialogFactory = new StrengthSetDialogFactory();
		dataPresenter.playerBus = new app.video.playback.VideoEventBus();
		dataPresenter.navigator = component.provideCoachDetailsPresenter();
		component.appComponent.resourceRetriever();
		this.presenter = dataPresenter;
		ColorItem color = component.appComponent.accentColor();
		Preconditions.checkNotNull(color, "Cannot return null from a non-@Nullable component method");
		this.accentColor = color;
		this.navigator = component.provideCoachDetailsPresenter();

		((LinearLayout) findCachedView(R.id.main_stat_holder)).setOnClickListener(new StrengthDataInfoClickListener(this));
		((StrengthSetContainerView) findCachedView(R.id.sets)).setOnSetClickedListener(new StrengthValueChangedListener(this));
		((ImageButton) findCachedView(R.id.activity_note)).setOnClickListener(new StrengthDataViewClickListener(this));
		((BrandAwareImageView) findCachedView(R.id.button_skip)).setOnClickListener(new StrengthDataPlayerBusClickListener(this));
	}
	
	public View findCachedView(int i) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}
		View localView = (View)viewCache.get(Integer.valueOf(i));
		if (localView == null) {
			localView = findViewById(i);
			viewCache.put(Integer.valueOf(i), localView);
		}
		return localView;
	}
	
	public final ColorItem getAccentColor() {
		ColorItem localAccentColor = this.accentColor;
		if (localAccentColor == null) {
			Intrinsics.m("accentColor");
			throw null;
		}
		return localAccentColor;
	}
	
	public final Navigator getNavigator() {
		Navigator localNavigator = this.navigator;
		if (localNavigator == null) {
			Intrinsics.m("navigator");
			throw null;
		}
		return localNavigator;
	}
	
	public final ActivityStrengthDataPresenter getPresenter() {
		ActivityStrengthDataPresenter localPresenter = this.presenter;
		if (localPresenter == null) {
			Intrinsics.m("presenter");
			throw null;
		}
		return localPresenter;
	}
	
	public final void setAccentColor(ColorItem paramAccentColor) {
		Intrinsics.e(paramAccentColor, "<set-?>");
		accentColor = paramAccentColor;
	}
	
	public final void setMainSetTitleText$activity_ui_release(String paramString) {
		Intrinsics.e(paramString, "text");
		TextView localTextView = (TextView)findCachedView(R.id.main_stat_title);
		Intrinsics.d(localTextView, "main_stat_title");
		localTextView.setText(paramString);
	}
	
	public final void setMainSetUnit$activity_ui_release(String paramString) {
		Intrinsics.e(paramString, "unit");
		((UnitTextView)findCachedView(R.id.main_stat_value)).setUnit(paramString);
	}
	
	public final void setMainSetValue$activity_ui_release(int paramInt) {
		((UnitTextView)findCachedView(R.id.main_stat_value)).setAmount(paramInt);
	}
	
	public final void setNavigator(Navigator paramNavigator) {
		Intrinsics.e(paramNavigator, "<set-?>");
		navigator = paramNavigator;
	}
	
	public final void setPresenter(ActivityStrengthDataPresenter paramPresenter) {
		Intrinsics.e(paramPresenter, "<set-?>");
		presenter = paramPresenter;
	}
}
