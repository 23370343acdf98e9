package app.core.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DiffUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

/**
 * The app's shared view, number and Rx helpers, called as static methods from Java and Kotlin.
 * The Kotlin extension forms (view.show(), view.hide() ...) in ViewExtensions.kt hand on to these.
 */
public final class ViewUtils {
    private static final String TAG = "ViewUtils";

    /** The application's component, set once by the Application class at its start. */
    private static app.di2.Component component;

    private ViewUtils() {
    }

    public static void setComponent(app.di2.Component appComponent) {
        component = appComponent;
    }

    /** The application's graph (an AppGraph) as the caller's type; null until the Application set it. */
    @SuppressWarnings("unchecked")
    public static <T> T getAppGraph() {
        return (T) component;
    }

    /** The answer to a view-scoped pro offer, as the built on-demand overview gives it (no pro screen). */
    public static app.intent.ResultCallback provideProNavigator(app.di.module.EmptyModule module) {
        return new app.di.module.UnprovidedErrorHandler();
    }

    /** The activity a view-scoped component's view lives in (its context, unwrapped). */
    public static androidx.fragment.app.FragmentActivity getActivity(app.di.module.ViewContextModule module) {
        Context context = module.context;
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof androidx.fragment.app.FragmentActivity) {
                return (androidx.fragment.app.FragmentActivity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("The view is not attached to a FragmentActivity");
    }

    /** The application's context, from the application's graph. */
    public static Context getAppContext() {
        return ((app.di.component.AppComponentImpl) component).getContext();
    }

    /**
     * Moves the target up with the scroll position of the view scrolled under it, until it is out
     * of sight (its own height); scrolling back brings it back.
     */
    public static void translateOnSmoothScroll(View target, int scrollY, Context context) {
        target.setTranslationY(-Math.min(Math.max(scrollY, 0), target.getHeight()));
    }

    /** Shrinks the view's height to nothing, then hides it (gone). */
    public static void animateCollapse(final View view) {
        final int height = view.getMeasuredHeight();
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofInt(height, 0);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        animator.setDuration(300L).start();
    }

    /** The tag that marks a view whose content is to be refreshed. */
    public static final String REFRESH_TAG = "refresh";

    /** Marks the view with the refresh tag, for its screen to refresh its content. */
    public static void markWithRefreshTag(View view) {
        view.setTag(REFRESH_TAG);
    }

    public static Context getContext(app.di.module.ViewContextModule module) {
        return module.context;
    }

    /** Puts the text back to the given style of its font family (Typeface.NORMAL is 0), e.g. after a bold highlight. */
    public static void resetTextStyle(android.widget.TextView textView, int style) {
        textView.setTypeface(null, style);
    }

    /** Shows a dialog fragment over the activity that the given view (or dialog's host) is in. */
    public static void showDialog(androidx.fragment.app.DialogFragment dialog, View view) {
        Context context = view.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof androidx.fragment.app.FragmentActivity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        dialog.show(((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    // ---- visibility ----

    /** Posts the value on the relay (a click's event on the workout relays). */
    public static <T> void postEvent(rx.subjects.PublishSubject<T> relay, T value) {
        relay.onNext(value);
    }

    public static void show(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    public static void invisible(View view) {
        if (view != null) view.setVisibility(View.INVISIBLE);
    }

    public static void hideImmediately(View view) {
        view.animate().cancel();
        view.setAlpha(0f);
        hide(view);
    }

    /** Shows a view that its layout keeps hidden until it is set up (MuscleFilterBottomSheet's muscle-group figure, once its listeners are attached). */
    public static void initView(View view) {
        show(view);
    }

    public static void enable(View view) {
        view.setEnabled(true);
    }

    public static void disable(View view) {
        view.setEnabled(false);
    }

    public static void disableClicks(View view) {
        view.setClickable(false);
        view.setFocusable(false);
    }

    public static void makeClickable(View view) {
        view.setClickable(true);
        view.setFocusable(true);
    }

    /**
     * Puts the view back to fully shown: visible, opaque, unscaled and not translated.
     */
    public static void reset(View view) {
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    // ---- fades ----

    public static void fadeIn(View view) {
        fadeIn(view, 300L);
    }

    public static void fadeIn(View view, long duration) {
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(1f).setDuration(duration).start();
    }

    /**
     * The Kotlin default-argument form: bit 1 of mask means "use the default duration".
     */
    public static void fadeIn(View view, long duration, int mask) {
        fadeIn(view, (mask & 1) != 0 ? 300L : duration);
    }

    public static void fadeOut(View view) {
        fadeOut(view, 300L);
    }

    public static void fadeOut(View view, long duration) {
        fadeOutTo(view, duration, View.GONE);
    }

    public static void fadeOut(View view, long duration, int mask) {
        fadeOutTo(view, (mask & 1) != 0 ? 300L : duration, View.GONE);
    }

    public static void fadeOutToInvisible(View view, long duration, int mask) {
        fadeOutTo(view, (mask & 1) != 0 ? 300L : duration, View.INVISIBLE);
    }

    private static void fadeOutTo(final View view, long duration, final int endVisibility) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(endVisibility);
            }
        }).start();
    }

    // ---- inflating ----

    public static View inflate(ViewGroup parent, int layoutId) {
        return inflate(parent, layoutId, false);
    }

    public static View inflate(ViewGroup parent, int layoutId, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, attachToRoot);
    }

    /**
     * The Kotlin default-argument form: bit 2 of mask means "attachToRoot takes its default, false".
     */
    public static View inflate(ViewGroup parent, int layoutId, boolean attachToRoot, int mask) {
        return inflate(parent, layoutId, (mask & 2) == 0 && attachToRoot);
    }

    // ---- clicks ----

    public static void setClickListener(View view, final Function1<? super View, Unit> action) {
        view.setOnClickListener(action == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.invoke(v);
            }
        });
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOnClickListenerWithClickGuard(View view, Function1<? super View, Unit> action) {
        setThrottledClickListener(view, action, 1000);
    }

    /**
     * A click within intervalMillis of the last accepted one is ignored; the first one always counts.
     */
    public static void setThrottledClickListener(View view, final Function1<? super View, Unit> action, final int intervalMillis) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = android.os.SystemClock.elapsedRealtime();
                if (lastClick != 0 && now - lastClick < intervalMillis) return;
                lastClick = now;
                action.invoke(v);
            }
        });
    }

    // ---- sizes and insets ----

    public static int dpToPx(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    private static int systemDimension(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimension(context.getResources(), "status_bar_height");
    }

    /** Pads the view's top by the status bar's height, for a view drawn under a transparent status bar. */
    public static void addStatusBarHeightPadding(View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(view.getContext()), view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Pads the view's top by the toolbar's height (the theme's action bar size) and its top padding, so the view's content starts below the toolbar. */
    public static void addToolbarHeightPadding(View view, View toolbar) {
        android.util.TypedValue actionBarSize = new android.util.TypedValue();
        int height = toolbar.getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, actionBarSize, true)
                ? android.util.TypedValue.complexToDimensionPixelSize(actionBarSize.data, toolbar.getResources().getDisplayMetrics()) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + toolbar.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimension(context.getResources(), "navigation_bar_height");
    }

    /** The bottom system-window inset (the navigation bar) of dispatched insets. */
    public static int getBottomInset(android.view.WindowInsets insets) {
        return insets.getSystemWindowInsetBottom();
    }

    public static int getBottomInset(Context context) {
        return getNavigationBarHeight(context);
    }

    public static int getTopInset(Resources resources) {
        return systemDimension(resources, "status_bar_height");
    }

    /** Gives the view the theme's selectable item background (the ripple of a tap). */
    public static void setSelectableItemBackground(View view) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        view.setBackgroundResource(value.resourceId);
    }

    public static float getViewY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    public static void resetScroll(View scrollView) {
        scrollView.scrollTo(0, 0);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // ---- colours ----

    /**
     * Gives color with its alpha set to percent (0-100) of full opacity.
     */
    public static int withAlpha(int color, int percent) {
        return Color.argb(Math.round(255 * percent / 100f), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Parses a colour string such as "#ff0000"; an empty or malformed one gives fallback.
     */
    public static int parseColor(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public static void tintDrawable(Drawable drawable, int color) {
        if (drawable != null) drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static void tintDrawable(ImageView imageView, int color) {
        tintDrawable(imageView.getDrawable(), color);
    }

    public static void tint(Drawable drawable, int color) {
        if (drawable != null) DrawableCompat.setTint(DrawableCompat.wrap(drawable), color);
    }

    public static void tint(View view, int color) {
        if (view.getBackground() != null) tint(view.getBackground().mutate(), color);
    }

    // ---- numbers ----

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static String formatDecimal(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    public static String formatFloat(float value) {
        return formatDecimal(value);
    }

    public static String formatNumber(float value) {
        return formatNumber((double) value);
    }

    public static String formatNumber(double value) {
        return new DecimalFormat("#,##0.##").format(value);
    }

    public static double roundToDecimals(double value, int decimals) {
        // NaN and infinities stay as they are (a coach's weight is NaN until a client is picked).
        if (Double.isNaN(value) || Double.isInfinite(value)) return value;
        return new BigDecimal(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The Kotlin default-argument form of roundToDecimals: bit 1 of mask means "one decimal".
     */
    public static double roundToDefaultDecimals(double value, int decimals, int mask) {
        return roundToDecimals(value, (mask & 1) != 0 ? 1 : decimals);
    }

    public static float roundFloat(float value, int decimals, int mask) {
        return (float) roundToDefaultDecimals(value, decimals, mask);
    }

    public static int[] toIntArray(byte[] bytes) {
        if (bytes == null) return new int[0];
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        int[] result = new int[bytes.length / 4];
        for (int i = 0; i < result.length; i++) result[i] = buffer.getInt();
        return result;
    }

    public static float[] toFloatArray(byte[] bytes) {
        if (bytes == null) return new float[0];
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        float[] result = new float[bytes.length / 4];
        for (int i = 0; i < result.length; i++) result[i] = buffer.getFloat();
        return result;
    }

    public static byte[] intArrayToBytes(int[] values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 4);
        for (int v : values) buffer.putInt(v);
        return buffer.array();
    }

    public static byte[] intListToBytes(List<Integer> values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.size() * 4);
        for (Integer v : values) buffer.putInt(v);
        return buffer.array();
    }

    // ---- lists ----

    public static <T, R> List<R> mapEach(List<? extends T> items, Function1<? super T, ? extends R> mapper) {
        List<R> result = new ArrayList<>(items.size());
        for (T item : items) result.add(mapper.invoke(item));
        return result;
    }

    public static <T, R> List<R> mapList(List<? extends T> items, Function1<? super T, ? extends R> mapper) {
        return items == null ? null : mapEach(items, mapper);
    }

    /**
     * A DiffUtil callback from an "are these the same item" function; contents are compared with
     * equals. The int is the Kotlin default-argument mask.
     */
    public static <T> DiffUtil.ItemCallback<T> createItemCallback(final Function2<? super T, ? super T, Boolean> sameItem,
                                                                final Function2<? super T, ? super T, Boolean> sameContents, int mask) {
        return new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(T oldItem, T newItem) {
                return sameItem.invoke(oldItem, newItem);
            }

            @Override
            @android.annotation.SuppressLint("DiffUtilEquals")
            public boolean areContentsTheSame(T oldItem, T newItem) {
                return sameContents != null ? sameContents.invoke(oldItem, newItem) : oldItem.equals(newItem);
            }
        };
    }

    // ---- handlers ----

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void delayedAction(final Function0<Unit> action, long delayMillis) {
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                action.invoke();
            }
        }, delayMillis);
    }

    // ---- Rx ----

    private static final Action1<Throwable> LOG_ERROR = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            Log.w(TAG, "Rx error", throwable);
        }
    };

    private static <T> Action1<T> action(final Function1<? super T, Unit> function) {
        return new Action1<T>() {
            @Override
            public void call(T t) {
                function.invoke(t);
            }
        };
    }

    /** Subscribes on the io scheduler and delivers on the main thread. */
    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Single<T> applySchedulers(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Completable applySchedulers(Completable completable) {
        return completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Subscribes and delivers on the io scheduler. */
    public static <T> Observable<T> applyIoSchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    public static <T> Single<T> applyIoSchedulers(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    public static <T> Observable<T> observeOnMain(Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Single<T> observeOnMain(Single<T> single) {
        return single.observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Subscription subscribe(Observable<T> observable, Function1<? super T, Unit> onNext) {
        return observable.subscribe(ViewUtils.<T>action(onNext), LOG_ERROR);
    }

    public static <T> Subscription subscribe(Single<T> single, Function1<? super T, Unit> onSuccess) {
        return single.subscribe(ViewUtils.<T>action(onSuccess), LOG_ERROR);
    }

    public static <T> Subscription subscribe(Single<T> single, SingleSubscriber<? super T> subscriber) {
        return single.subscribe(subscriber);
    }

    public static <T> Subscription subscribe(Observable<T> observable, Subscriber<? super T> subscriber) {
        return observable.subscribe(subscriber);
    }

    public static <T> Subscription execute(Observable<T> observable, Function1<? super T, Unit> onNext) {
        return subscribe(applySchedulers(observable), onNext);
    }

    public static <T> Subscription execute(Single<T> single, Function1<? super T, Unit> onSuccess) {
        return subscribe(applySchedulers(single), onSuccess);
    }

    /** Subscribes on the io scheduler and ignores the value; errors are logged. */
    /** Subscribes with a Java action for the result; errors are logged. */
    public static <T> Subscription subscribeToResult(Single<T> single, Action1<? super T> onSuccess) {
        return single.subscribe(onSuccess, LOG_ERROR);
    }

    public static <T> Subscription subscribeInBackground(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).subscribe(ViewUtils.<T>noop(), LOG_ERROR);
    }

    public static <T> Subscription subscribeDisposable(Single<T> single) {
        return single.subscribe(ViewUtils.<T>noop(), LOG_ERROR);
    }

    public static <T> Subscription subscribeDisposable(Observable<T> observable) {
        return observable.subscribe(ViewUtils.<T>noop(), LOG_ERROR);
    }

    public static <T> Subscription subscribeAndForget(Single<T> single) {
        return subscribeInBackground(single);
    }

    public static <T> Subscription subscribeAndForget(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).subscribe(ViewUtils.<T>noop(), LOG_ERROR);
    }

    private static <T> Action1<T> noop() {
        return new Action1<T>() {
            @Override
            public void call(T t) {
            }
        };
    }

    public static Subscription runAfterDelay(final Function0<Unit> action, long delayMillis) {
        return Observable.timer(delayMillis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long ignored) {
                        action.invoke();
                    }
                }, LOG_ERROR);
    }

    public static <T> Single<T> toSingle(Observable<T> observable) {
        return observable.toSingle();
    }

    public static <T> Observable<T> asObservable(Single<T> single) {
        return single.toObservable();
    }

    /** Runs the singles together and gives their values in order. */
    @SuppressWarnings("unchecked")
    public static <T> Single<List<T>> zipSingles(List<? extends Single<? extends T>> singles) {
        if (singles.isEmpty()) return Single.just((List<T>) new ArrayList<T>());
        return Single.zip(singles, new FuncN<List<T>>() {
            @Override
            public List<T> call(Object... args) {
                List<T> result = new ArrayList<>(args.length);
                for (Object arg : args) result.add((T) arg);
                return result;
            }
        });
    }

    /** Zips the observables and gives their values in order. */
    @SuppressWarnings("unchecked")
    public static <T> Observable<List<T>> zipList(List<? extends Observable<? extends T>> observables) {
        if (observables.isEmpty()) return Observable.just((List<T>) new ArrayList<T>());
        return Observable.zip(observables, new FuncN<List<T>>() {
            @Override
            public List<T> call(Object... args) {
                List<T> result = new ArrayList<>(args.length);
                for (Object arg : args) result.add((T) arg);
                return result;
            }
        });
    }

    public static <T> Observable<T> mergeObservables(List<? extends Observable<? extends T>> observables) {
        return Observable.merge(observables);
    }

    // ---- edge-to-edge layout: system bar insets, toolbars over scrolling content ----

    private static final int TOOLBAR_ELEVATION_DP = 4;

    /** Pads the view's top by the status bar height, so its content starts below the bar. */
    public static void applyStatusBarPadding(View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(view.getContext()),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Pads the view's bottom by the navigation bar height; a scrolling view keeps drawing there. */
    public static void applyNavigationBarPadding(View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                view.getPaddingBottom() + getNavigationBarHeight(view.getContext()));
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setClipToPadding(false);
        }
    }

    /** Moves the view down by the status bar height. */
    public static void applyTopInsetMargin(View view) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin += getStatusBarHeight(view.getContext());
            view.setLayoutParams(params);
        }
    }

    /** Moves the view up by the navigation bar height. */
    public static void applyBottomInsetMargin(View view) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.bottomMargin += getNavigationBarHeight(view.getContext());
            view.setLayoutParams(params);
        }
    }

    /** Raises the toolbar above the content below it. */
    public static void elevate(View toolbar) {
        toolbar.setElevation(dpToPx(TOOLBAR_ELEVATION_DP, toolbar.getContext()));
    }

    /** The view casts the toolbar's shadow while its content is scrolled away from the top (scrollY above 0). */
    public static void applyScrollElevation(View view, int scrollY, Context context) {
        view.setElevation(scrollY > 0 ? dpToPx(TOOLBAR_ELEVATION_DP, context) : 0f);
    }

    private static void elevateWhen(View toolbar, boolean scrolled) {
        toolbar.setElevation(scrolled ? dpToPx(TOOLBAR_ELEVATION_DP, toolbar.getContext()) : 0f);
    }

    /** The toolbar casts a shadow while the scrolling view is scrolled away from its top. */
    public static void attachToolbarScroll(View scrollingView, final View toolbar) {
        if (scrollingView instanceof androidx.recyclerview.widget.RecyclerView) {
            ((androidx.recyclerview.widget.RecyclerView) scrollingView).addOnScrollListener(
                    new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                            elevateWhen(toolbar, recyclerView.canScrollVertically(-1));
                        }
                    });
        } else {
            final View view = scrollingView;
            view.getViewTreeObserver().addOnScrollChangedListener(() -> elevateWhen(toolbar, view.getScrollY() > 0));
        }
    }

    /**
     * Starts the scrolling content below the toolbar laid over it: once the toolbar is measured, the
     * view's top padding grows by the toolbar's height and the content scrolls under the toolbar.
     */
    public static void addToolbarOffset(final View scrollingView, final View toolbar) {
        final int initialTop = scrollingView.getPaddingTop();
        if (scrollingView instanceof ViewGroup) {
            ((ViewGroup) scrollingView).setClipToPadding(false);
        }
        toolbar.post(() -> scrollingView.setPadding(scrollingView.getPaddingLeft(), initialTop + toolbar.getHeight(),
                scrollingView.getPaddingRight(), scrollingView.getPaddingBottom()));
    }

    /** A grid under a toolbar: it starts below the toolbar, which casts a shadow once scrolled. */
    public static void setupGrid(View grid, View toolbar) {
        addToolbarOffset(grid, toolbar);
        attachToolbarScroll(grid, toolbar);
    }

    /** Gives the view the theme's borderless ripple as its touch feedback. */
    public static void makeRipple(View view) {
        TypedValue outValue = new TypedValue();
        view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
        view.setBackgroundResource(outValue.resourceId);
        view.setClickable(true);
    }

    /** Fills the button's background with the colour. */
    public static void setButtonColor(View button, int color) {
        button.setBackgroundTintList(android.content.res.ColorStateList.valueOf(color));
    }

    /** Adds the amount to the key's value (0 when the key is not there yet). */
    public static void increaseValue(java.util.Map<String, Integer> map, String key, int amount) {
        Integer value = map.get(key);
        map.put(key, (value == null ? 0 : value) + amount);
    }

    /** Fills the button with the club's brand colour (the primary colour of the app graph). */
    public static void applyBrandStyle(View button) {
        setButtonColor(button, ((app.di.component.AppComponentImpl) getAppGraph()).getHttpClient().getColor());
    }

    /**
     * Moves the button out of the sheet's content to the bottom of the shown bottom sheet dialog,
     * so it stays in sight while the content scrolls.
     */
    public static void addStickyButton(com.google.android.material.bottomsheet.BottomSheetDialog dialog, View button) {
        ViewGroup coordinator = dialog.findViewById(com.google.android.material.R.id.coordinator);
        if (coordinator == null || button.getParent() == coordinator) {
            return;
        }
        if (button.getParent() != null) {
            ((ViewGroup) button.getParent()).removeView(button);
        }
        androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams params = new androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = android.view.Gravity.BOTTOM;
        coordinator.addView(button, params);
    }

    /** Maps each row of the cursor and closes it. */
    public static <T> java.util.List<T> mapRows(android.database.Cursor cursor, app.core.util.MapperBase.CursorMapper<T> mapper) {
        return app.database.query.QueryExtensionsKt.mapAll(cursor, mapper);
    }
}
