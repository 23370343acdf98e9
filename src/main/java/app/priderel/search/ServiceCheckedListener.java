/*
 * Rx action that applies a checkbox change to the dialog's service list. The ClubService at the
 * event's position takes the new selected value, then the adapter is pointed at the dialog's list
 * and fully rebound. The value must be a CheckedChangeEvent or the cast throws, and a position
 * outside the list throws IndexOutOfBoundsException.
 */
package app.priderel.search;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceCheckedListener<T> implements rx.functions.Action1 {
    public final PrideRelSearchDialog presenter;

    public ServiceCheckedListener(PrideRelSearchDialog prideRelSearchDialog) {
        this.presenter = prideRelSearchDialog;
    }

    @Override
    public void call(Object value) {
        ServiceViewHolder.CheckedChangeEvent checkedChangeEvent = (ServiceViewHolder.CheckedChangeEvent) value;
        Intrinsics.checkNotNullParameter(checkedChangeEvent, "event");
        PrideRelSearchDialog prideRelSearchDialog = this.presenter;
        prideRelSearchDialog.services.get(checkedChangeEvent.position).selected = checkedChangeEvent.checked;
        ServiceAdapter serviceAdapter = prideRelSearchDialog.adapter;
        Intrinsics.checkNotNull(serviceAdapter);
        serviceAdapter.services = (List<ClubService>) prideRelSearchDialog.services;
        // Rebinding every row re-runs onBindViewHolder, which clears the listener before
        // setChecked, so the refresh does not trigger this action again.
        serviceAdapter.notifyDataSetChanged();
    }
}
