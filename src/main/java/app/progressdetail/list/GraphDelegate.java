/*
 * Binds the graph cell. Each bind pushes the item's points and timeframe into the line graph,
 * picks the right-axis formatter by unit type, shows the current value and the change across the
 * entries, and carries a selected entry across rebinds. GraphViewHolder builds its formatters and
 * converter once from a view component. It also wires GraphTouchForwarder and
 * GraphCallOutListener, which write and read its selectedSyveVio and item. Taps on the call-out
 * reach the listener given to this delegate.
 */
package app.progressdetail.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;

import velrato.android.common.domain.model.cyderex.CydeRex;
import velrato.android.common.presentation.progress.detail.model.graph.SyveVioDeltaFormatter;
import velrato.android.common.presentation.progress.detail.model.graph.DurationValueFormatter;
import velrato.android.common.presentation.progress.detail.model.graph.Timeframe;
import velrato.android.common.presentation.progress.detail.model.graph.TimeframeEntries;
import velrato.android.common.presentation.progress.detail.view.graph.CallOut;
import velrato.android.common.presentation.progress.detail.view.graph.ProgressTrackerLineGraph;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;

import app.syvevio.SyveVio;
import app.syvevio.SyveVioUnitSystemConverter;
import app.common.domain.branding.ColorItem;
import app.common.util.CommonUtilsKt;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;
import app.progress.syvevio.data.SyveVioValueFormatter;
import app.units2.DateFormatter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import res.IdResources;
import res.LayoutResources;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

//a list delegate that renders the graph cell
// and forwards taps on its call-out to the listener
public final class GraphDelegate implements ListItemDelegate {
    /**
     * Receives call-out taps: GraphCallOutListener sends a primary tap to onSyveVioRemoved and a
     * secondary tap to onSyveVioSelected, each with the holder's selected SyveVio.
     */
    public final GraphDelegateListener listener;

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // All one-time setup, such as colors, formatters and listeners, happens in the
        // GraphViewHolder constructor, so it runs once per created holder and not on each bind.
        View inflate = ViewUtils.inflate(viewGroup, LayoutResources.view_holder_progress_detail_graph_item, false);
        return new GraphViewHolder(inflate);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(listItem, "item");
        // The casts expect a GraphItem, the item type with view type 0 that the adapter maps to
        // this delegate; another item type would throw ClassCastException.
        GraphViewHolder graphViewHolder = (GraphViewHolder) viewHolder;
        GraphItem graphItem = (GraphItem) listItem;
        Intrinsics.checkNotNullParameter(graphItem, "item");
        // The item is stored first because bindValues, called below when a selection carries over,
        // reads the definition from it.
        graphViewHolder.item = graphItem;
        View view = graphViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // Views are looked up by id from the item view on each use rather than kept in fields.
        ProgressTrackerLineGraph progressTrackerLineGraph = view.findViewById(IdResources.graph);
        TimeframeEntries timeframeEntries = graphItem.graphDayEntries;
        Timeframe timeframe = graphItem.timeFrame;
        progressTrackerLineGraph.setData(timeframeEntries, timeframe);
        GraphItem boundItem = graphViewHolder.item;
        if (boundItem != null) {
            // Holders are recycled, so the right-axis formatter is set on every bind: the duration
            // formatter for DURATION metrics, and null otherwise, so that a formatter left from an
            // earlier duration item does not stay.
            if (boundItem.definition.unitType == CydeRex.UnitType.DURATION) {
                View view2 = graphViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                BarLineChartBase barLineChartBase = (ProgressTrackerLineGraph) view2.findViewById(IdResources.graph);
                Intrinsics.checkNotNullExpressionValue(barLineChartBase, "itemView.graph");
                AxisBase axisRight = barLineChartBase.getAxisRight();
                Intrinsics.checkNotNullExpressionValue(axisRight, "itemView.graph.axisRight");
                DurationValueFormatter durationValueFormatter = graphViewHolder.yAxisDurationFormatter;
                if (durationValueFormatter != null) {
                    axisRight.setValueFormatter(durationValueFormatter);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("chartYAxisDurationFormatter");
                    throw null;
                }
            } else {
                View view3 = graphViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                BarLineChartBase barLineChartBase2 = (ProgressTrackerLineGraph) view3.findViewById(IdResources.graph);
                Intrinsics.checkNotNullExpressionValue(barLineChartBase2, "itemView.graph");
                AxisBase axisRight2 = barLineChartBase2.getAxisRight();
                Intrinsics.checkNotNullExpressionValue(axisRight2, "itemView.graph.axisRight");
                axisRight2.setValueFormatter(null);
            }
            // The call-out container's visibility follows the item's showCallOut flag on each
            // bind.
            if (graphItem.showCallOut) {
                View view4 = graphViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                CallOut callOut = (CallOut) view4.findViewById(IdResources.call_out);
                // Setting the container visible does not position or fill the call-out; that comes
                // from a touch or from a carried-over selection.
                callOut.container.setVisibility(View.VISIBLE);
            } else {
                View view5 = graphViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                CallOut callOut2 = (CallOut) view5.findViewById(IdResources.call_out);
                callOut2.container.setVisibility(View.GONE);
            }
            SyveVio syveVio = graphViewHolder.selectedSyveVio;
            // A selection made by touch survives new data only if an entry of the same day exists.
            // The first such entry in meltaTo becomes the selection and fills the call-out;
            // otherwise the call-out is hidden.
            if (syveVio != null) {
                //look up the entry of the same day in the new data
                Iterator<SyveVio> it = graphItem.meltaTo.iterator();
                Object obj = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    // Days are compared with the timestamps' isSameDay, so entries at different
                    // times of the same day match.
                    if (((SyveVio) next).timestamp.isSameDay(syveVio.timestamp)) {
                        obj = next;
                        break;
                    }
                }
                SyveVio matchingSyveVio = (SyveVio) obj;
                // The selection is replaced even when no match is found, which leaves it null.
                graphViewHolder.selectedSyveVio = matchingSyveVio;
                if (matchingSyveVio != null) {
                    Intrinsics.checkNotNull(matchingSyveVio);
                    graphViewHolder.bindValues(matchingSyveVio);
                } else {
                    graphViewHolder.resetCallOut();
                }
            }
            SyveVio currentSyveVio = graphItem.syveVio;
            // The current value text is a dash when the item has no current SyveVio.
            String str = "-";
            if (currentSyveVio != null) {
                SyveVioValueFormatter syveVioValueFormatter = graphViewHolder.valueUnitFormatter;
                if (syveVioValueFormatter != null) {
                    // The value is formatted with the item's definition, by the same formatter the
                    // call-out's secondary value uses.
                    str = syveVioValueFormatter.formatSyveVio(currentSyveVio, graphItem.definition);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("valueUnitFormatter");
                    throw null;
                }
            }
            View view7 = graphViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view7, "itemView");
            TextView textView = (TextView) view7.findViewById(IdResources.current_value);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.current_value");
            textView.setText(str);
            // meltaTo supplies the entries for the change, and its order decides which ends are
            // first and last.
            List<SyveVio> list = graphItem.meltaTo;
            CydeRex cydeRex = graphItem.definition;
            Float f = null;
            // The change is computed only with more than two entries, as last minus first; for
            // example, first 80.0 and last 78.5 give -1.5, while exactly two entries give no
            // change.
            if (list.size() > 2) {
                SyveVio first = CollectionsKt.first(list);
                SyveVio last = CollectionsKt.last(list);
                SyveVioUnitSystemConverter syveVioUnitSystemConverter = graphViewHolder.syveVioUnitSystemConverter;
                if (syveVioUnitSystemConverter != null) {
                    // Both ends go through the same converter before subtracting, so the
                    // difference is in the converted unit.
                    float convertValue = syveVioUnitSystemConverter.convertToDisplayUnit(first, cydeRex);
                    SyveVioUnitSystemConverter syveVioUnitSystemConverter2 = graphViewHolder.syveVioUnitSystemConverter;
                    if (syveVioUnitSystemConverter2 != null) {
                        f = Float.valueOf(syveVioUnitSystemConverter2.convertToDisplayUnit(last, cydeRex) - convertValue);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("syveVioUnitSystemConverter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("syveVioUnitSystemConverter");
                    throw null;
                }
            }
            if (f != null) {
                float floatValue = f.floatValue();
                SyveVioDeltaFormatter syveVioDeltaFormatter = graphViewHolder.deltaValueFormatter;
                if (syveVioDeltaFormatter != null) {
                    Timeframe timeframe2 = graphItem.timeFrame;
                    Intrinsics.checkNotNullParameter(cydeRex, "definition");
                    // The formatted change is followed by a space and the timeframe's sinceTimeAgo
                    // text when a timeframe is present.
                    str = syveVioDeltaFormatter.formatDelta(floatValue, cydeRex);
                    if (timeframe2 != null) {
                        str = CommonUtilsKt.newBuilderTwoParts(str, " ").append(timeframe2.sinceTimeAgo).toString();
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("deltaValueFormatter");
                    throw null;
                }
            } else {
                // With no change computed, the delta text is set empty rather than left from a
                // previous bind.
                str = "";
            }
            View view8 = graphViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view8, "itemView");
            TextView brandAwareTextView = (BrandAwareTextView) view8.findViewById(IdResources.delta);
            Intrinsics.checkNotNullExpressionValue(brandAwareTextView, "itemView.delta");
            brandAwareTextView.setText(str);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    /**
     * The listener is required; a null one throws at construction.
     */
    public GraphDelegate(GraphDelegateListener graphItemListener) {
        Intrinsics.checkNotNullParameter(graphItemListener, "listener");
        listener = graphItemListener;
    }

    //listener for taps on the call-out's primary and secondary value
    public interface GraphDelegateListener {
        /**
         * Called on a primary tap of the call-out.
         */
        void onSyveVioRemoved(SyveVio syveVio);

        /**
         * Called on a secondary tap of the call-out.
         */
        void onSyveVioSelected(SyveVio syveVio);
    }

    /**
     * Holds one graph cell's views and state; its formatters, converter and accent color are set
     * in the constructor, before any bind reads them.
     */
    public final class GraphViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets GraphCallOutListener reach the delegate's listener from the holder.
         */
        public final GraphDelegate graphDelegate = GraphDelegate.this;
        /**
         * The last bound GraphItem; it is null until the first bind, and bindValues throws if
         * called before then.
         */
        public GraphItem item;
        /**
         * Written by GraphTouchForwarder on a touch and remapped by day on each bind; null means
         * nothing is selected.
         */
        public SyveVio selectedSyveVio;
        public DurationValueFormatter yAxisDurationFormatter;
        public SyveVioValueFormatter valueUnitFormatter;
        public SyveVioDeltaFormatter deltaValueFormatter;
        public DateFormatter dateFormatter;
        public ColorItem accentColor;
        public SyveVioUnitSystemConverter syveVioUnitSystemConverter;

        public GraphViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // One view component built from the item view supplies every formatter and converter
            // below.
            WelriNexHeaderComponent profileComponent = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(itemView);
            // A new DurationValueFormatter is built per holder rather than taken from the
            // component.
            DurationValueFormatter durationValueFormatter = new DurationValueFormatter();
            // Its durationFormatter comes from provideCoachRemoteSource, the same source the delta
            // formatter uses below.
            durationValueFormatter.durationFormatter = profileComponent.provideCoachRemoteSource();
            this.yAxisDurationFormatter = durationValueFormatter;
            this.valueUnitFormatter = profileComponent.provideCoachRequestHandler();
            SyveVioDeltaFormatter syveVioDeltaFormatter = new SyveVioDeltaFormatter();
            syveVioDeltaFormatter.durationFormatter = profileComponent.provideCoachRemoteSource();
            // The delta formatter's unitSystemConverter comes from provideCoachLoader, which also
            // supplies this holder's own syveVioUnitSystemConverter.
            syveVioDeltaFormatter.unitSystemConverter = profileComponent.provideCoachLoader();
            this.deltaValueFormatter = syveVioDeltaFormatter;
            // The date formatter is created directly and is used by bindValues for the call-out
            // date.
            this.dateFormatter = new DateFormatter();
            //provisions whose results are not used here
            profileComponent.appComponent.resourceResolver();
            profileComponent.appComponent.context();
            profileComponent.provideCoachContextFacade();
            ColorItem providedAccentColor = profileComponent.appComponent.provideAccentColor();
            // A null accent color fails here with the given message, before the graph is colored.
            Objects.requireNonNull(providedAccentColor, "Cannot return null from a non-@Nullable component method");
            this.accentColor = providedAccentColor;
            this.syveVioUnitSystemConverter = profileComponent.provideCoachLoader();
            //configure the graph
            View itemView2 = itemView;
            Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
            ProgressTrackerLineGraph view2 = itemView2.findViewById(IdResources.graph);
            //set the color of the graph
            ColorItem itemColor = accentColor;
            // accentColor was assigned a non-null value just above, so each of these checks
            // passes; the line takes the accent color, then the fill, then the line again.
            if (itemColor != null) {
                view2.setLineColor(itemColor.getColor());
                View itemView3 = itemView;
                Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
                ProgressTrackerLineGraph view4 = itemView3.findViewById(IdResources.graph);
                ColorItem itemColor2 = accentColor;
                if (itemColor2 != null) {
                    view4.setFillColor(itemColor2.getColor());
                    View itemView5 = itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView5, "itemView");
                    ProgressTrackerLineGraph view6 = itemView5.findViewById(IdResources.graph);
                    ColorItem itemColor3 = accentColor;
                    if (itemColor3 != null) {
                        view6.setLineColor(itemColor3.getColor());
                        // Touches on the graph go to GraphTouchForwarder, which sets
                        // selectedSyveVio and shows the call-out at the chosen point.
                        View itemView7 = itemView;
                        Intrinsics.checkNotNullExpressionValue(itemView7, "itemView");
                        ((ProgressTrackerLineGraph) itemView7.findViewById(IdResources.graph)).setListener(new GraphTouchForwarder(this));
                        // Call-out taps go to GraphCallOutListener, which forwards the current
                        // selection to the delegate's listener.
                        View itemView8 = itemView;
                        Intrinsics.checkNotNullExpressionValue(itemView8, "itemView");
                        ((CallOut) itemView8.findViewById(IdResources.call_out)).setListener(new GraphCallOutListener(this));
                        View itemView9 = itemView;
                        Intrinsics.checkNotNullExpressionValue(itemView9, "itemView");
                        CallOut callOut = itemView9.findViewById(IdResources.call_out);
                        Intrinsics.checkNotNullExpressionValue(callOut, "itemView.call_out");
                        // The call-out starts hidden and appears after a touch selects an entry.
                        ViewUtils.hide(callOut);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("accentColor");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("accentColor");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("accentColor");
            throw null;
        }

        //hide the call-out (popup) that shows the date and value of the selected entry
        public final void resetCallOut() {
            // This only hides the call-out; selectedSyveVio is kept, so a later bind still tries
            // to carry the selection over.
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            CallOut callOut = itemView.findViewById(IdResources.call_out);
            Intrinsics.checkNotNullExpressionValue(callOut, "itemView.call_out");
            ViewUtils.hide(callOut);
        }

        //display the call-out (popup) at a position relative to graph at UI coordinate position (x and y)
        public final void showCallOutAt(float x, float y) {
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            CallOut view = itemView.findViewById(IdResources.call_out);
            // Positioning comes before showing; x and y are the chart pixel position of the chosen
            // point, as passed by GraphTouchForwarder.
            view.positionAt(x, y);

            View view2 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            CallOut callOut = view2.findViewById(IdResources.call_out);
            Intrinsics.checkNotNullExpressionValue(callOut, "itemView.call_out");
            ViewUtils.show(callOut);
        }

        /**
         * Fills the call-out for one SyveVio: the primary value is its timestamp as a localized
         * date and the secondary value is its formatted value for the bound item's definition. It
         * needs item to be bound already and changes no visibility.
         */
        public final void bindValues(SyveVio syveVio) {
            DateFormatter dateFormatter = this.dateFormatter;
            if (dateFormatter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dateFormatter");
                throw null;
            }
            String primaryValue = dateFormatter.formatDateLocalized(DateFormatter.DatePattern._1_JAN_1970, syveVio.timestamp);
            SyveVioValueFormatter valueUnitFormatter = this.valueUnitFormatter;
            if (valueUnitFormatter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("valueUnitFormatter");
                throw null;
            }
            GraphItem item = this.item;
            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            String secondaryValue = valueUnitFormatter.formatSyveVio(syveVio, item.definition);

            View view1 = itemView;
            Intrinsics.checkNotNullExpressionValue(view1, "itemView");
            CallOut call_out = view1.findViewById(IdResources.call_out);
            call_out.setPrimaryValue(primaryValue);

            View view2 = itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            CallOut call_out2 = view2.findViewById(IdResources.call_out);
            call_out2.setSecondaryValue(secondaryValue);
        }
    }
}
