/*
 * Ties a BindingHost to a SyncResult built with code 6, and forwards each update and apply call to
 * the matching static BindingHost method.
 */
package unnamed;

public class HostBinding extends SyncResult {
    public final BindingHost host;

    public HostBinding(BindingHost host) {
        super(6, host);
        this.host = host;
    }

    @Override
    public final void update(int i) {
        BindingHost.update(this.host, i);
    }

    @Override
    public final void apply(int i) {
        BindingHost.apply(this.host, i);
    }
}
