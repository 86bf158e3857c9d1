/*
 * Pad navigation tags for the menus: tag marks a modifier with the name that the pad navigator
 * finds an element by and with the action that confirming the element runs (the same action a
 * click runs). The other parameters of the compiled call (a focus requester, extra key handlers
 * and the defaults mask of the unused ones) carry nothing the stand-in host needs.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class FocusTags {

    private FocusTags() {
    }

    /** The name and confirm action of one navigable element. */
    public static final class Tagged implements Modifier.Element {
        public final String tag;
        public final Function0<?> onActivate;

        public Tagged(String tag, Function0<?> onActivate) {
            this.tag = tag;
            this.onActivate = onActivate;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Tagged && ((Tagged) other).tag.equals(tag) && Objects.equals(((Tagged) other).onActivate, onActivate);
        }

        @Override
        public int hashCode() {
            return tag.hashCode();
        }
    }

    public static Modifier tag(Modifier modifier, String tag, Object focusRequester, Function0<?> onActivate, Object onLeft, Object onRight, Object onFocus, int defaults) {
        return modifier.then(new Tagged(tag, onActivate));
    }
}
