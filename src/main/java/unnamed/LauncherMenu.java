/*
 * Joins the pad's layered menus (MenuNavigator in Preferences.navigator), which no first-commit
 * screen pushed a level on, to the launcher. MenuButton records each menu entry it draws (entry),
 * and the entry under the navigator's cursor is drawn in the launch button's colour. The
 * launcher's effect (run) keeps the back stack in step with the page shown: the launcher's menu is
 * the root level, a lazily loading ActionItem whose children are the enabled entries as
 * CommandItems (deciding one runs the entry's click); a page opened over it (settings, states,
 * ...) is one more level, and cancel, which pops the top level, closes it through its onClose: the
 * screen's back. Once the root is pushed, MenuSessionOrder.resetEditing hands on the presses that
 * PadInputDispatcher queued while no menu was shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LauncherMenu implements Function0<Unit> {
    /** Label -> {click, enabled} of each menu entry, in the order the launcher draws them. */
    private static final Map<String, Object[]> entries = new LinkedHashMap<>();
    private static ActionItem root;
    private static Context rootContext;

    public final Context context;
    public final boolean pageShown;

    /** pageShown: a page other than the launcher's home is drawn. */
    public LauncherMenu(Context context, boolean pageShown) {
        this.context = context;
        this.pageShown = pageShown;
    }

    /** Records a menu entry as drawn; true when it is the one under the pad's cursor. */
    public static boolean entry(String label, Function0 onClick, boolean enabled) {
        entries.put(label, new Object[]{onClick, enabled});
        MenuItem2 current = Preferences.navigator.currentItem();
        return current != null && label.equals(current.key);
    }

    /** The enabled entries as the root level's children. */
    static List children() {
        List items = new ArrayList();
        for (Map.Entry<String, Object[]> entry : entries.entrySet()) {
            if ((Boolean) entry.getValue()[1]) {
                items.add(new CommandItem(entry.getKey(), entry.getKey(), (Function0) entry.getValue()[0]));
            }
        }
        return items;
    }

    private Function0 back() {
        return () -> {
            ((Activity) context).onBackPressed();
            return Unit.INSTANCE;
        };
    }

    @Override
    public Unit invoke() {
        MenuNavigator navigator = Preferences.navigator;
        SnapshotStateList stack = navigator.backStack;
        if (rootContext != context || stack.isEmpty() || ((StackEntry) stack.get(0)).item != root) {
            stack.clear();
            rootContext = context;
            root = new ActionItem("", "launcher", ItemMode.LIST, LauncherMenu::children, true, null, CollectionsKt.emptyList(), back());
            navigator.openItem(root);
            MenuSessionOrder.resetEditing();
        }
        if (pageShown && stack.size() == 1) {
            navigator.openItem(new ActionItem("", "launcher.page", ItemMode.LIST, CollectionsKt::emptyList, true, null, CollectionsKt.emptyList(), back()));
        }
        while (!pageShown && stack.size() > 1) {
            stack.remove(stack.size() - 1);
        }
        return Unit.INSTANCE;
    }
}
