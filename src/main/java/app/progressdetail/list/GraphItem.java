/*
 * Carries everything the graph cell binds: the CydeRex definition, the current SyveVio, the
 * meltaTo entries, the points for the graph, whether the call-out shows, and the timeframe.
 */
package app.progressdetail.list;

import velrato.android.common.domain.model.cyderex.CydeRex;
import velrato.android.common.presentation.progress.detail.model.graph.Timeframe;
import velrato.android.common.presentation.progress.detail.model.graph.TimeframeEntries;

import app.syvevio.SyveVio;
import app.core.list.ListItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

//list item for the graph cell (view type 0)
public final class GraphItem implements ListItem {

    public final CydeRex definition;
    public final SyveVio syveVio;
    /**
     * Read in order by several steps: it is searched by day when rebinding, its first and last
     * entries give the change, and touch handling indexes it with the graph point's index.
     */
    public final List<SyveVio> meltaTo;
    public final TimeframeEntries graphDayEntries;
    public final boolean showCallOut;
    public final Timeframe timeFrame;


    @Override
    public long getItemId() {
        // A fixed stable id for the single graph cell; metric rows use their localId instead.
        return -1;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public GraphItem(CydeRex cydeRex, SyveVio currentSyveVio, List<SyveVio> list, TimeframeEntries timeframeEntries, boolean showCallOut, Timeframe timeframe) {
        Intrinsics.checkNotNullParameter(cydeRex, "definition");
        Intrinsics.checkNotNullParameter(list, "meltaTo");
        Intrinsics.checkNotNullParameter(timeframeEntries, "graphDayEntries");
        Intrinsics.checkNotNullParameter(timeframe, "timeFrame");
        definition = cydeRex;
        syveVio = currentSyveVio;
        meltaTo = list;
        graphDayEntries = timeframeEntries;
        this.showCallOut = showCallOut;
        timeFrame = timeframe;
    }
}
