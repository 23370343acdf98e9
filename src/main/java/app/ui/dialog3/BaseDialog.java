/*
 * Base for the app's dialogs. onCreate inflates an outer layout chosen by the subclass and places
 * the subclass's inner layout in its dialog_content holder. It then injects the theme color and
 * pixel converter and calls updateTitle and setupContent in that order. setTitle only stores the
 * title, updateTitle applies it, and show stretches the window to full width.
 */
package app.ui.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.common.domain.branding.ColorItem;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import app.units2.PixelConverter;

import dagger.internal.Preconditions;

import res.R;

public abstract class BaseDialog extends Dialog {

	/**
	 * Held here rather than on the window, so set it before onCreate for updateTitle to apply it.
	 */
	public CharSequence title;

	@Nullable
	public ColorItem theme;

	@Nullable
	public PixelConverter dimensions;

	@Nullable
	public View contentView;

	public BaseDialog(Context context) {
		super(context);
	}

	@LayoutRes
	public abstract int getInnerLayoutId();

	public abstract void setupContent();

	/**
	 * Usable only after onCreate has filled theme.
	 */
	public final int getThemeColor() {
		return theme.getColor();
	}

	@LayoutRes
	public abstract int getContentLayoutId();

	public void updateTitle() {
		TextView titleView = findViewById(R.id.title);
		if (TextUtils.isEmpty(title)) {
			// From Marshmallow on, the layout's own title view is used; without a title it is
			// hidden and the content gets a 24 dp margin on every side.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				titleView.setVisibility(View.GONE);
				RelativeLayout dialogContent = findViewById(R.id.dialog_content);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialogContent.getLayoutParams();
				int px = dimensions.dpToPx(24f);
				params.setMargins(px, px, px, px);
				dialogContent.setLayoutParams(params);
			} else {
				titleView.setVisibility(View.GONE);
			}
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				titleView.setText(title);
			} else {
				// Below Marshmallow the layout title stays hidden and the window title set next is
				// shown instead.
				titleView.setVisibility(View.GONE);
			}
			super.setTitle(title);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Inflated without a parent because setContentView attaches it later.
		View root = getLayoutInflater().inflate(getContentLayoutId(), null, false);
		RelativeLayout contentHolder = root.findViewById(R.id.dialog_content);
		contentView = LayoutInflater.from(getContext())
				.inflate(getInnerLayoutId(), contentHolder, false);
		contentHolder.addView(contentView, new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
		));

		// Below Marshmallow the window's own title is used, so drop it when there is none
		if (TextUtils.isEmpty(title) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		WelriNexHeaderComponent component = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(root);
		theme = component.appComponent.colorItem();
		Preconditions.checkNotNull(theme, "Cannot return null from a non-@Nullable component method");
		dimensions = component.appComponent.pixelConverter();
		Preconditions.checkNotNull(dimensions, "Cannot return null from a non-@Nullable component method");

		super.setContentView(root);
		super.onCreate(savedInstanceState);

		// Runs after the views and injected fields exist, so subclasses can look up views and the
		// theme color in these hooks.
		updateTitle();
		setupContent();
	}

	@Override
	public void setTitle(CharSequence title) {
		this.title = title;
	}

	@Override
	public void setTitle(@StringRes int titleId) {
		title = getContext().getText(titleId);
	}

	@Override
	public void show() {
		// The layout is applied after showing, once the window is set up: full width, height
		// wrapping the content, centred.
		super.show();
		Window window = getWindow();
		if (window != null) {
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			window.setGravity(Gravity.CENTER);
		}
	}
}
