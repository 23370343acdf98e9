/*
 * Progress-stream action for the info fragment: ignores the event and stops the refresh spinner.
 */
package coach.client.info;

public final class SyncCompletedListener<T> implements rx.functions.Action1 {
    public final ClientInfoFragment fragment;

    @Override
    public void call(Object event) {
        ClientInfoFragment.stopRefreshing(this.fragment);
    }

    public SyncCompletedListener(ClientInfoFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
