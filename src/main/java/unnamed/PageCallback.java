/*
 * One-argument callbacks of the launcher bound to its page state. Variant 25 is the content of
 * the legal notices list: given the LazyListScope it declares the notices page's items (heading,
 * one item per notice, the links and BACK). Variant 26 is the settings pages' navigation: given a
 * page name it makes that page current.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageCallback implements Function1<Object, Object>, Transformer {
    public final MutableState pageState;
    public final int variant;

    public PageCallback(MutableState pageState, int variant) {
        this.pageState = pageState;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 25: {
                LazyListScope scope = (LazyListScope) argument;
                scope.item("title", null, new LegalNoticesItem(this.pageState, null, 0));
                for (DocumentEntry entry : LegalNoticesItem.NOTICES) {
                    scope.item(entry.title, null, new LegalNoticesItem(this.pageState, entry, 1));
                }
                scope.item("links", null, new LegalNoticesItem(this.pageState, null, 2));
                return Unit.INSTANCE;
            }
            default:
                this.pageState.setValue((String) argument);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object transform(Object argument) {
        return invoke(argument);
    }
}
