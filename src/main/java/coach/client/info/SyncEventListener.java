/*
 * Error-stream action: whatever the event, stops the info fragment's refresh spinner.
 */
package coach.client.info;

public final class SyncEventListener<T> implements rx.functions.Action1 {
    public final ClientInfoFragment fragment;

    @Override
    public void call(Object event) {
        ClientInfoFragment.stopRefreshing(this.fragment);
    }

    public SyncEventListener(ClientInfoFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
