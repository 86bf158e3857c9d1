/*
 * Slot operation that, inside an insert on the writer, stores at the anchor from argument 1 the
 * value that anchor resolves from the scope in argument 0.
 */
package unnamed;

import androidx.compose.runtime.Applier;

public final class DrawStep extends SlotOperation {
    public static final DrawStep INSTANCE = new DrawStep(0, 2, 1);

    public DrawStep(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void apply(OperationArgs cancellable, Applier applier, SlotEditor writer, ChangeTracker tracker, ErrorSink errors) {
        SlotAnchor modifier = (SlotAnchor) cancellable.get(1);
        ScopeRef cacheDrawScope = (ScopeRef) cancellable.get(0);
        // beginInsert and endInsert bracket the single set call.
        writer.beginInsert();
        cacheDrawScope.getClass();
        writer.set(modifier, modifier.resolve(cacheDrawScope));
        writer.endInsert();
    }
}
