/*
 * Shows the live heart-rate chart and pairs it with a ChartMeasurementPresenter that receives
 * measurement events. onCreateView inflates the layout and builds the presenter from the
 * fragment's AppComponent. onViewCreated gives the presenter this fragment as its chart, along
 * with the user's maximum heart rate. onResume and onPause add and clear the presenter's event
 * subscriptions. Views are looked up once through a per-fragment map that is emptied when the view
 * is destroyed.
 */
package app.heartrate.graph;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.core.di.support.ComponentFactory;
import app.core.util.SingleRunner;
import app.di.component.AppComponent;
import app.heartrate.events.HeartRateEvents;
import app.heartrate.view.adapter.listener.ChartMeasurementPresenter;
import app.heartrate.view.adapter.listener.MeasurementSamplesSubscriber;
import app.heartrate.view.adapter.listener.MeasurementStartedSubscriber;
import app.heartrate.view.adapter.listener.MeasurementStoppedSubscriber;
import app.res.ViewIds;

import velrato.android.common.presentation.progress.detail.model.graph.TimestampedValue;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateGraphView;
import velrato.android.virtuagym.pro.pft.R;

import java.util.HashMap;
import java.util.List;

import o1.v.c.Intrinsics;

public final class HeartRateGraphFragment extends Fragment implements GraphView {
  /**
   * Maps a view id to the view found for it; created lazily by _$_findCachedViewById and emptied
   * in onDestroyView.
   */
  public HashMap cachedViews;
  /**
   * Built in onCreateView; onViewCreated, onResume and onPause throw if it is still null.
   */
  public ChartMeasurementPresenter presenter;

  /**
   * @see GraphView#setMinValue(int)
   */
  @Override
  public void setMinValue(int i) {
    HeartRateGraphView heartRateGraphView = (HeartRateGraphView) _$_findCachedViewById(ViewIds.graph);
    // Leaves a 10-unit margin below the lowest value; for example, a minimum of 62 puts the right
    // axis floor at 52.
    heartRateGraphView.getAxisRight().setAxisMinimum(i - 10F);
  }

  /**
   * @see GraphView#setMaxValue(int)
   */
  @Override
  public void setMaxValue(int i) {
    HeartRateGraphView heartRateGraphView = (HeartRateGraphView) _$_findCachedViewById(ViewIds.graph);
    // Same margin above: a maximum of 148 gives an axis ceiling of 158.
    heartRateGraphView.getAxisRight().setAxisMaximum(i + 10F);
  }

  /**
   * @see GraphView#setGraphEntries(List)
   */
  @Override
  public void setGraphEntries(List<TimestampedValue> graphEntries) {
    Intrinsics.e(graphEntries, "graphEntries");
    HeartRateGraphView heartRateGraphView = (HeartRateGraphView) _$_findCachedViewById(ViewIds.graph);
    heartRateGraphView.setHeartRates(graphEntries);
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState) {
    Intrinsics.e(inflater, "inflater");
    View view = inflater.inflate(R.layout.fragment_heart_rate_graph_page, container, false);
    AppComponent appComponent = (AppComponent) ComponentFactory.createFragmentComponent(this);
    // The presenter gets a fresh HeartRateEvents instance, the component's lifecycle and the user
    // profile; its chart is attached later, in onViewCreated.
    ChartMeasurementPresenter chartMeasurementPresenter = new ChartMeasurementPresenter();
    chartMeasurementPresenter.lifecycle = appComponent.lifecycleProvider.get();
    chartMeasurementPresenter.heartRateEvents = new HeartRateEvents();
    chartMeasurementPresenter.userProfile = appComponent.getUserDetails();
    this.presenter = chartMeasurementPresenter;
    RelativeLayout screenReference = (RelativeLayout) _$_findCachedViewById(ViewIds.screen_root);
    if (screenReference != null) {
      // Push the content below the status bar.
      Resources resources = getResources();
      // getIdentifier returns 0 when the platform has no such dimension, and the top padding then
      // stays as it was.
      int statusBarHeight = resources.getIdentifier(
        "status_bar_height",
        "dimen",
        "android");
      int padding = statusBarHeight > 0
        ? resources.getDimensionPixelSize(statusBarHeight)
        : 0;
      screenReference.setPadding(screenReference.getPaddingLeft(),
        screenReference.getPaddingTop() + padding, screenReference.getPaddingRight(),
        screenReference.getPaddingBottom());
    }
    return view;
  }

  /**
   * @see Fragment#onDestroyView()
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the cached views keeps later lookups from returning views of the destroyed
    // hierarchy once a new one is created.
    if (this.cachedViews != null) {
      this.cachedViews.clear();
    }
  }

  /**
   * @see Fragment#onPause()
   */
  @Override
  public void onPause() {
    super.onPause();
    ChartMeasurementPresenter chartMeasurementPresenter = this.presenter;
    if (chartMeasurementPresenter == null) {
      Intrinsics.m("presenter");
      throw null;
    }
    // clear() unsubscribes every subscriber but keeps the composite usable, so the next onResume
    // can add new ones; events sent while paused do not reach these subscribers.
    chartMeasurementPresenter.subscriptions.clear();
  }

  /**
   * @see Fragment#onResume()
   */
  @Override
  public void onResume() {
    super.onResume();
    ChartMeasurementPresenter chartMeasurementPresenter = this.presenter;
    if (chartMeasurementPresenter == null) {
      Intrinsics.m("presenter");
      throw null;
    }
    // Each resume registers three subscribers, for start, pause and sample events, and each holds
    // the presenter.
    rx.subscriptions.CompositeSubscription subscriptions = chartMeasurementPresenter.subscriptions;
    SingleRunner zoneCache = chartMeasurementPresenter.heartRateEvents;
    MeasurementStartedSubscriber startedSubscriber = new MeasurementStartedSubscriber(chartMeasurementPresenter);
    subscriptions.add(
      zoneCache.subscribeIo(HeartRateEvents.startEvent, startedSubscriber));
    rx.subscriptions.CompositeSubscription subscriptions1 = chartMeasurementPresenter.subscriptions;
    SingleRunner zoneCache1 = chartMeasurementPresenter.heartRateEvents;
    MeasurementStoppedSubscriber stoppedSubscriber = new MeasurementStoppedSubscriber(chartMeasurementPresenter);
    subscriptions1.add(
      zoneCache1.subscribeIo(HeartRateEvents.pauseEvent, stoppedSubscriber));
    rx.subscriptions.CompositeSubscription subscriptions2 = chartMeasurementPresenter.subscriptions;
    SingleRunner zoneCache2 = chartMeasurementPresenter.heartRateEvents;
    MeasurementSamplesSubscriber samplesSubscriber = new MeasurementSamplesSubscriber(chartMeasurementPresenter);
    subscriptions2.add(
      zoneCache2.subscribeIo(HeartRateEvents.samplesEvent, samplesSubscriber));
  }

  /**
   * @see Fragment#onViewCreated(View, Bundle)
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.e(view, "view");
    ChartMeasurementPresenter chartMeasurementPresenter = this.presenter;
    if (chartMeasurementPresenter == null) {
      Intrinsics.m("presenter");
      throw null;
    }
    chartMeasurementPresenter.chart = this;
    chartMeasurementPresenter.maxBpm = chartMeasurementPresenter.userProfile.getMaxHeartRate();
  }

  /**
   * Returns null without caching when the fragment has no view. Otherwise, the first lookup for an
   * id searches the view tree and later ones read the map. An id with no match stores null, which
   * reads as absent, so it is searched again next time.
   */
  public View _$_findCachedViewById(int viewId) {
    if (this.cachedViews == null) {
      this.cachedViews = new HashMap();
    }
    View cachedView = (View) this.cachedViews.get(viewId);
    if (cachedView == null) {
      View rootView = this.getView();
      if (rootView == null) {
        return null;
      }
      cachedView = rootView.findViewById(viewId);
      this.cachedViews.put(viewId, cachedView);
    }
    return cachedView;
  }
}
