/*
 * Opens one of five fixed web addresses through a BrowserLauncher, with the address chosen by the
 * index given at construction.
 */
package unnamed;

public final class ExternalLinkAction implements ValueSupplier {

    public final int index;

    public final BrowserLauncher opener;


    public ExternalLinkAction(BrowserLauncher opener, int i) {
        this.index = i;
        this.opener = opener;

    }

    @Override
    public final Object invoke() {

        // Indexes 0 to 3 swallow any exception from open, so a failed launch silently does
        // nothing. Every other index takes the default branch, where an exception from open
        // reaches the caller.
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        BrowserLauncher callback = this.opener;
        switch (i) {
            case 0:
                try {
                    callback.open("https://retroachievements.org/controlpanel.php");
                } catch (Throwable th) {
                }
                return unit;
            case 1:
                try {
                    callback.open("https://retroachievements.org");
                } catch (Throwable th) {
                }
                return unit;
            case 2:
                try {
                    callback.open("https://code.example/emulator");
                } catch (Throwable th) {
                }
                return unit;
            case 3:
                try {
                    callback.open("https://www.gnu.org/licenses/gpl-3.0.en.html");
                } catch (Throwable th) {
                }
                return unit;
            default:
                callback.open("https://chat.example/invite");
                return unit;
        }
    }
}
