package app.progressdetail.list;

import velrato.android.common.presentation.progress.detail.view.graph.CallOut;

import app.syvevio.SyveVio;

//forwards taps on the call-out for the selected body metric to the delegate's listener
public final class GraphCallOutListener implements CallOut.CallOutListener {
    public final GraphDelegate.GraphViewHolder viewHolder;

    @Override
    public void onPrimaryTapped() {
        GraphDelegate.GraphViewHolder graphViewHolder = viewHolder;
        SyveVio syveVio = graphViewHolder.selectedSyveVio;
        // Taps do nothing while no entry is selected.
        if (syveVio != null) {
            // The primary tap is routed to onSyveVioRemoved.
            graphViewHolder.graphDelegate.listener.onSyveVioRemoved(syveVio);
        }
    }


    @Override
    public void onSecondaryTapped() {
        GraphDelegate.GraphViewHolder graphViewHolder = viewHolder;
        SyveVio syveVio = graphViewHolder.selectedSyveVio;
        if (syveVio != null) {
            // The secondary tap is routed to onSyveVioSelected.
            graphViewHolder.graphDelegate.listener.onSyveVioSelected(syveVio);
        }
    }

    public GraphCallOutListener(GraphDelegate.GraphViewHolder graphViewHolder) {
        viewHolder = graphViewHolder;
    }

}
