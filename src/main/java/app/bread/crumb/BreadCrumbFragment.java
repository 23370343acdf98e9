/*
 * Provides a base screen whose layout holds a title, a subtitle and a content frame inside a
 * scroll view. Subclasses supply the body through setContentView and fill the header with setTitle
 * and setSubtitle. Child views are found through findCachedViewById, which stores lookups in a map
 * that is emptied in onDestroyView, so it is meant for use only while the view exists. A resumed
 * flag follows onResume and onPause.
 */
package app.bread.crumb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsScreen;
import app.core.view.ViewUtils;

import res.R;

import java.util.HashMap;

public abstract class BreadCrumbFragment extends Fragment {

  public interface PageActions {
    void onBackPressed2();

    void onClose();
  }

  private HashMap viewCache;
  public PageActions listener;

  // True between onResume and onPause.
  private boolean resumed;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_bread_crumb, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The hierarchy returned by onCreateView is attached to the fragment by this point, so the
    // cached lookup can already find the scroll view.
    ScrollView scrollView = (ScrollView) findCachedViewById(R.id.scroll_view);
    ViewUtils.resetScroll(scrollView);
  }

  public abstract void initViews();

  public abstract void loadData();

  public abstract AnalyticsScreen createPresenter();

  /**
   * Replaces the body content with the given view.
   *
   * @param contentView The view to show as the body content.
   */
  public final void setContentView(View contentView) {
    //noinspection ConstantConditions
    ((FrameLayout) findCachedViewById(R.id.content)).removeAllViews();
    ((FrameLayout) findCachedViewById(R.id.content)).addView(contentView);
  }

  // Sets the title of the screen and shows it.
  public final void setTitle(@StringRes int titleId) {
    // getResources throws IllegalStateException when the fragment is not attached to a context.
    // The title is shown after its text is set, so a hidden title becomes visible once this is
    // called.
    String title = getResources().getString(titleId);
    TextView pageTitle = (TextView) findCachedViewById(R.id.page_title);
    pageTitle.setText(title);
    ViewUtils.show(pageTitle);
  }

  // Sets the sub title of the screen and shows it.
  public final void setSubtitle(@StringRes int subTitleId) {
    String subTitle = getResources().getString(subTitleId);
    TextView pageSubtitle = (TextView) findCachedViewById(R.id.page_subtitle);
    pageSubtitle.setText(subTitle);
    ViewUtils.show(pageSubtitle);
  }

  public final boolean isCoachSelectorVisible() {
    // Returns the resumed flag, so the result is true only while the fragment is resumed.
    return resumed;
  }

  public void onSetupComplete() {
    // Override in subclass if needed.
  }

  public boolean showsUpButton() {
    return true;
  }

  @Override public void onResume() {
    super.onResume();

    resumed = true;
  }

  @Override public void onPause() {
    super.onPause();

    resumed = false;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();

    // Without this, a later view hierarchy would be served views of the destroyed one from the
    // cache.
    clearCachedViews();
  }

  public void clearCachedViews() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  /**
   * Returns the child with the given id, or null when the fragment has no view. A miss is looked
   * up with findViewById on the root and stored. A stored null is looked up again on the next
   * call.
   */
  public View findCachedViewById(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View v = (View) viewCache.get(id);
    if (v == null) {
      View root = getView();
      if (root == null) {
        return null;
      }
      v = root.findViewById(id);
      viewCache.put(id, v);
    }
    return v;
  }
}
