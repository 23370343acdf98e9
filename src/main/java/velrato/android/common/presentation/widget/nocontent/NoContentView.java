package velrato.android.common.presentation.widget.nocontent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import velrato.android.common.presentation.widget.image.RoundedCornersImageView;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;

import app.di.component.WelriNexHeaderComponent;
import app.common.domain.branding.ColorLabel;
import app.common.domain.branding.HasColor;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import app.android.common.presentation.widget.nocontent.ActionClickListener;
import res.IdResources;
import res.LayoutResources;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Preconditions;

@Metadata(bv = {1, 0, 3}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0013\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0011\b\u0016\u0012\u0006\u0010+\u001a\u00020*\u00a2\u0006\u0004\b,\u0010-B\u0019\b\u0016\u0012\u0006\u0010+\u001a\u00020*\u0012\u0006\u0010/\u001a\u00020.\u00a2\u0006\u0004\b,\u00100B!\b\u0016\u0012\u0006\u0010+\u001a\u00020*\u0012\u0006\u0010/\u001a\u00020.\u0012\u0006\u00101\u001a\u00020\u000f\u00a2\u0006\u0004\b,\u00102J\r\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0003\u0010\u0004J\r\u0010\u0005\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0004J\u000f\u0010\u0006\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u0006\u0010\u0004J\u000f\u0010\u0007\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u0007\u0010\u0004J\u000f\u0010\b\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\b\u0010\u0004J'\u0010\r\u001a\u00020\u00022\b\u0010\n\u001a\u0004\u0018\u00010\t2\f\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00020\u000bH\u0002\u00a2\u0006\u0004\b\r\u0010\u000eJ%\u0010\u0012\u001a\u00020\u00022\n\b\u0001\u0010\u0010\u001a\u0004\u0018\u00010\u000f2\n\b\u0001\u0010\u0011\u001a\u0004\u0018\u00010\u000f\u00a2\u0006\u0004\b\u0012\u0010\u0013J#\u0010\u0012\u001a\u00020\u00022\n\b\u0001\u0010\u0010\u001a\u0004\u0018\u00010\u000f2\b\u0010\u0011\u001a\u0004\u0018\u00010\t\u00a2\u0006\u0004\b\u0012\u0010\u0014J;\u0010\u0012\u001a\u00020\u00022\n\b\u0001\u0010\u0010\u001a\u0004\u0018\u00010\u000f2\b\u0010\u0011\u001a\u0004\u0018\u00010\t2\b\u0010\n\u001a\u0004\u0018\u00010\t2\f\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00020\u000b\u00a2\u0006\u0004\b\u0012\u0010\u0015J\u001d\u0010\u0018\u001a\u00020\u00022\u0006\u0010\u0016\u001a\u00020\u000f2\u0006\u0010\u0017\u001a\u00020\u000f\u00a2\u0006\u0004\b\u0018\u0010\u0019J\u0019\u0010\u001a\u001a\u00020\u00022\b\u0010\u0010\u001a\u0004\u0018\u00010\u000fH\u0002\u00a2\u0006\u0004\b\u001a\u0010\u001bJ\u0015\u0010\u001d\u001a\u00020\u00022\u0006\u0010\u001c\u001a\u00020\u000f\u00a2\u0006\u0004\b\u001d\u0010\u001eJ\u0015\u0010\u001d\u001a\u00020\u00022\u0006\u0010\u001f\u001a\u00020\t\u00a2\u0006\u0004\b\u001d\u0010 J\u0019\u0010!\u001a\u00020\u00022\b\u0010\u0011\u001a\u0004\u0018\u00010\u000fH\u0002\u00a2\u0006\u0004\b!\u0010\u001bJ\u0019\u0010!\u001a\u00020\u00022\b\u0010\u0011\u001a\u0004\u0018\u00010\tH\u0002\u00a2\u0006\u0004\b!\u0010 J\r\u0010\"\u001a\u00020\u0002\u00a2\u0006\u0004\b\"\u0010\u0004R\"\u0010$\u001a\u00020#8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b$\u0010%\u001a\u0004\b&\u0010'\"\u0004\b(\u0010)\u00a8\u00063", d2 = {"Ldigifit/android/common/presentation/widget/nocontent/NoContentView;",
        "Landroid/widget/RelativeLayout;", "", "applyPrimaryColorToImage", "()V", "hide", "init", "initView", "inject",
        "", "actionText", "Lkotlin/Function0;", "actionClick", "setAction", "(Ljava/lang/String;Lkotlin/Function0;)V",
        "", "drawableResId", "noContentText", "setContent", "(Ljava/lang/Integer;Ljava/lang/Integer;)V",
        "(Ljava/lang/Integer;Ljava/lang/String;)V",
        "(Ljava/lang/Integer;Ljava/lang/String;Ljava/lang/String;Lkotlin/jvm/functions/Function0;)V", "heightInPx",
        "widthInPx", "setImageSize", "(II)V", "setImageView", "(Ljava/lang/Integer;)V", "resId", "setText", "(I)V",
        "newText", "(Ljava/lang/String;)V", "setTextView", "show",
        "Ldigifit/android/common/domain/branding/PrimaryColor;", "primaryColor",
        "Ldigifit/android/common/domain/branding/PrimaryColor;", "getPrimaryColor",
        "()Ldigifit/android/common/domain/branding/PrimaryColor;", "setPrimaryColor",
        "(Ldigifit/android/common/domain/branding/PrimaryColor;)V", "Landroid/content/Context;", "context", "<init>",
        "(Landroid/content/Context;)V", "Landroid/util/AttributeSet;", "attrs",
        "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "defStyleAttr",
        "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "common_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class NoContentView extends RelativeLayout {
    public java.util.HashMap _$_findViewCache;
    public ColorLabel primaryColor;
    public final ColorLabel getPrimaryColor() {
        ColorLabel colorLabel = this.primaryColor;
        if (colorLabel != null) {
            return colorLabel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("primaryColor");
        throw null;
    }
    public final void setPrimaryColor(ColorLabel primaryColor) {
        Intrinsics.checkParameterIsNotNull(primaryColor, "<set-?>");
        this.primaryColor = primaryColor;
    }
    public NoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        View.inflate(getContext(), LayoutResources.widget_no_content, this);
        setVisibility(GONE);
        if (!isInEditMode()) {
            ColorLabel primaryColor = ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(this)).appComponent.colorLabel();
            Preconditions.checkNotNull(primaryColor, "Cannot return null from a non-@Nullable component method");
            this.primaryColor = primaryColor;
        }
    }
    public final void setContent(@DrawableRes Integer drawableResId, @StringRes Integer noContentText) {
        setImageView(drawableResId);
        setTextView(noContentText);
    }
    public final void setContent(@DrawableRes Integer drawableResId, String noContentText) {
        setImageView(drawableResId);
        setTextView(noContentText);
    }
    public final void setContent(@DrawableRes Integer drawableResId, String noContentText, String actionText, Function0<Unit> actionClick) {
        Intrinsics.checkParameterIsNotNull(actionClick, "actionClick");
        setImageView(drawableResId);
        setTextView(noContentText);
        if (actionText != null && actionText.length() != 0) {
            RoundedCornersImageView roundedCornersImageView = (RoundedCornersImageView) _$_findCachedViewById(IdResources.no_content_button);
            Intrinsics.checkExpressionValueIsNotNull(roundedCornersImageView, "no_content_button");
            ViewUtils.show(roundedCornersImageView);
            BrandAwareTextView brandAwareTextView = (BrandAwareTextView) _$_findCachedViewById(IdResources.no_content_button_text);
            Intrinsics.checkExpressionValueIsNotNull(brandAwareTextView, "no_content_button_text");
            ViewUtils.show(brandAwareTextView);
            ((BrandAwareTextView) _$_findCachedViewById(IdResources.no_content_button_text)).setText(actionText);
            RoundedCornersImageView roundedCornersImageView2 = (RoundedCornersImageView) _$_findCachedViewById(IdResources.no_content_button);
            Intrinsics.checkExpressionValueIsNotNull(roundedCornersImageView2, "no_content_button");
            ViewUtils.setOnClickListenerWithClickGuard(roundedCornersImageView2, new ActionClickListener(actionClick));
            return;
        }
        RoundedCornersImageView roundedCornersImageView3 = (RoundedCornersImageView) _$_findCachedViewById(IdResources.no_content_button);
        Intrinsics.checkExpressionValueIsNotNull(roundedCornersImageView3, "no_content_button");
        ViewUtils.hide(roundedCornersImageView3);
        BrandAwareTextView brandAwareTextView2 = (BrandAwareTextView) _$_findCachedViewById(IdResources.no_content_button_text);
        Intrinsics.checkExpressionValueIsNotNull(brandAwareTextView2, "no_content_button_text");
        ViewUtils.hide(brandAwareTextView2);
    }
    public final void setText(int resId) {
        ((TextView) _$_findCachedViewById(IdResources.text)).setText(resId);
    }
    public final void setText(String newText) {
        Intrinsics.checkParameterIsNotNull(newText, "newText");
        TextView textView = (TextView) _$_findCachedViewById(IdResources.text);
        Intrinsics.checkExpressionValueIsNotNull(textView, "text");
        textView.setText(newText);
    }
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
    public final void applyPrimaryColorToImage() {
        ImageView imageView = (ImageView) _$_findCachedViewById(IdResources.image);
        HasColor hasColor = this.primaryColor;
        if (hasColor != null) {
            imageView.setColorFilter(hasColor.getColor());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("primaryColor");
            throw null;
        }
    }
    private final void setImageView(Integer drawableResId) {
        if (drawableResId != null) {
            ImageView imageView = (ImageView) _$_findCachedViewById(IdResources.image);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "image");
            ViewUtils.show(imageView);
            ((ImageView) _$_findCachedViewById(IdResources.image)).setImageResource(drawableResId.intValue());
            return;
        }
        ImageView imageView2 = (ImageView) _$_findCachedViewById(IdResources.image);
        Intrinsics.checkExpressionValueIsNotNull(imageView2, "image");
        ViewUtils.hide(imageView2);
    }
    public final void setImageSize(int heightInPx, int widthInPx) {
        ImageView imageView = (ImageView) _$_findCachedViewById(IdResources.image);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "image");
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = heightInPx;
        layoutParams.width = widthInPx;
        ImageView imageView2 = (ImageView) _$_findCachedViewById(IdResources.image);
        Intrinsics.checkExpressionValueIsNotNull(imageView2, "image");
        imageView2.setLayoutParams(layoutParams);
    }
    private final void setTextView(Integer textResId) {
        if (textResId != null) {
            TextView textView = (TextView) _$_findCachedViewById(IdResources.text);
            Intrinsics.checkExpressionValueIsNotNull(textView, "text");
            ViewUtils.show(textView);
            ((TextView) _$_findCachedViewById(IdResources.text)).setText(textResId.intValue());
            return;
        }
        TextView textView2 = (TextView) _$_findCachedViewById(IdResources.text);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "text");
        ViewUtils.hide(textView2);
    }
    private final void setTextView(String text) {
        if (text != null) {
            TextView textView = (TextView) _$_findCachedViewById(IdResources.text);
            Intrinsics.checkExpressionValueIsNotNull(textView, "text");
            ViewUtils.show(textView);
            TextView textView2 = (TextView) _$_findCachedViewById(IdResources.text);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "text");
            textView2.setText(text);
            return;
        }
        TextView textView3 = (TextView) _$_findCachedViewById(IdResources.text);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "text");
        ViewUtils.hide(textView3);
    }
}
