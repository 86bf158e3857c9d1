/*
 * Opens one of five fixed web addresses through a UriHandler, with the address chosen by the
 * index given at construction.
 */
package unnamed;

import androidx.compose.ui.platform.UriHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExternalLinkAction implements Function0 {

    public final int index;

    public final UriHandler opener;


    public ExternalLinkAction(UriHandler opener, int i) {
        this.index = i;
        this.opener = opener;

    }

    @Override
    public final Object invoke() {

        // Indexes 0 to 3 swallow any exception from open, so a failed launch silently does
        // nothing. Every other index takes the default branch, which also swallows any
        // exception from open.
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        UriHandler callback = this.opener;
        switch (i) {
            case 0:
                try {
                    callback.openUri("https://retroachievements.org/controlpanel.php");
                } catch (Throwable th) {
                }
                return unit;
            case 1:
                try {
                    callback.openUri("https://retroachievements.org");
                } catch (Throwable th) {
                }
                return unit;
            case 2:
                try {
                    callback.openUri("https://code.example/emulator");
                } catch (Throwable th) {
                }
                return unit;
            case 3:
                try {
                    callback.openUri("https://www.gnu.org/licenses/gpl-3.0.en.html");
                } catch (Throwable th) {
                }
                return unit;
            default:
                try {
                    callback.openUri("https://chat.example/invite");
                } catch (Throwable th) {
                }
                return unit;
        }
    }
}
