/*
 * The pad-confirm action of a remote skin's row: starts its download unless it is already
 * installing, the same as a click on the row. Kind 2 is that row; there is one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SkinDownloadClick implements Function0<Unit> {
    public final int kind;
    public final Function0<?> onDownload;
    public final boolean installing;

    public SkinDownloadClick(int kind, Function0<?> onDownload, boolean installing) {
        this.kind = kind;
        this.onDownload = onDownload;
        this.installing = installing;
    }

    @Override
    public final Unit invoke() {
        if (!this.installing) {
            this.onDownload.invoke();
        }
        return Unit.INSTANCE;
    }
}
