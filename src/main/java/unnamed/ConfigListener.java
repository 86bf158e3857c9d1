/*
 * Callback whose fixed kind decides how accept reads its argument: 0 as a Configuration, 1 as an
 * Integer, 2 as a WindowModeChange and any other kind as a PictureModeChange. In each case it
 * walks the owner's callback listeners and calls Assertions.fail() at the first non-null one.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;

public final class ConfigListener implements Consumer {

    /**
     * Chosen at construction and never changed; values other than 0, 1 and 2 all take the default
     * branch.
     */
    public final int kind;

    public final CallbackOwner owner;

    public ConfigListener(CallbackOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        CallbackOwner owner = this.owner;
        switch (kind) {
            case 0: {
                Configuration configuration = (Configuration) obj;
                for (Object listener : owner.callbacks.listeners()) {
                    if (listener != null) {
                        Assertions.fail();
                        break;
                    }
                }
                return;
            }
            case 1:
                // Kind 1 returns at once unless the value is exactly 80.
                if (((Integer) obj).intValue() != 80) {
                    return;
                }
                for (Object listener : owner.callbacks.listeners()) {
                    if (listener != null) {
                        Assertions.fail();
                        return;
                    }
                }
                return;
            case 2: {
                boolean enabled = ((MultiWindowModeChangedInfo) obj).isInMultiWindowMode();
                for (Object listener : owner.callbacks.listeners()) {
                    if (listener != null) {
                        Assertions.fail();
                        break;
                    }
                }
                return;
            }
            default: {
                boolean enabled = ((PictureInPictureModeChangedInfo) obj).isInPictureInPictureMode();
                for (Object listener : owner.callbacks.listeners()) {
                    if (listener != null) {
                        Assertions.fail();
                        break;
                    }
                }
                return;
            }
        }
    }
}
