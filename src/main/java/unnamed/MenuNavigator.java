/*
 * Drives pad-style navigation of a layered menu UI: a back stack of frames plus nullable state
 * slots for menu, popup, overlay, dialog, panel and loading. Cursor moves and cancel check the
 * layers in a fixed priority (menu, popup, overlay, dialog, then the stack's top frame), so the
 * highest non-null layer takes all the input. Effective actions are reported to ActionLog as a
 * PadAction. A non-null loading state, or a dialog when the code reaches it, trips
 * Assertions.fail.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class MenuNavigator {

    /**
     * cancelAction treats a lone root frame whose key is in this set like the browser root. It
     * only stamps lastActionTime there and never pops the frame.
     */
    public static final Set systemKeys = SetsKt.setOf("sysconf");
    /**
     * Frames of opened ActionItems; the last entry is the current level read by currentItem,
     * getCurrentMode, getCurrentChildren, resolveOption, moveCursor and setCursor.
     */
    public final SnapshotStateList backStack = new SnapshotStateList();
    public final MutableState overlay = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState popup = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState dialog = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState menu = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState panel = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState loading = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Zero means no leave request has been stamped yet. cancelAction at a root frame stores
     * System.nanoTime() here, and only while the value is still 0.
     */
    public final MutableState lastActionTime = SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy());

    // Index of the first item that is not a separator, or 0 if there is none.
    public static int countLeadingSpacers(List list) {
        // Example: [Separator, Separator, A] breaks at i = 2 and returns 2. For an empty or
        // all-separator list the iterator runs out, i becomes -1, and the guard below maps that to
        // 0.
        Iterator iterator = list.iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            if (!((MenuItem2) iterator.next() instanceof SeparatorItem)) {
                break;
            }
            i++;
        }
        if (i < 0) {
            return 0;
        }
        return i;
    }

    /**
     * Closes the topmost layer: a menu (then runs its onDismiss), a popup, or an overlay. With no
     * layer open it either handles the root frame specially or pops the top frame and runs its
     * onClose. Closing paths end by recording CANCEL. The leave prompt records OPTION instead, and
     * an empty stack records nothing.
     */
    public final void cancelAction() {
        final SnapshotStateList stack = this.backStack;
        if (this.loading.getValue() == null) {
            this.getPanel();
            PromptMenu menu = this.getMenu();
            ActionItem closed = null;
            if (menu != null) {
                PromptMenu menuState = this.getMenu();
                // The menu slot is cleared before onDismiss runs, so a callback that opens another
                // menu keeps it open.
                this.setMenu(null);
                if (menuState != null) {
                    Function0 onCancel = menuState.onDismiss;
                    if (onCancel != null) {
                        onCancel.invoke();
                    }
                }
            } else if (this.getPopup() != null) {
                this.setPopup(null);
            } else if (this.getOverlay() != null) {
                this.overlay.setValue(null);
                // Closing an overlay also resets StateAccessor.lastChange to 0.
                OverlayTiming.elapsed.setLongValue(0L);
            } else {
                if (this.dialog.getValue() != null) {
                    Assertions.fail();
                    return;
                }
                // At a lone "browser" root with SettingsFlag off, cancel does not pop. It either
                // shows a yes/no leave prompt (when askOnLeave is set) or stamps lastActionTime,
                // and only while no time is stamped yet.
                if (stack.size() == 1 && ((StackEntry) stack.get(0)).item.key.equals("browser") && !(Boolean) SettingsFlag.enabled.getValue()) {
                    if (((Number) this.lastActionTime.getValue()).longValue() == 0L) {
                        if ((Boolean) SettingsHolder.askOnLeave.getValue()) {
                            String title = LayoutHelpers.joinThree(Translations.getString("ps2.browser.leaveAsk"), "\n", Translations.getString("ps2.browser.leaveHint"));
                            MenuHandler handler = new MenuHandler(this, 0);
                            // 0x1e & 2 equals 2, so this condition is always true and the yes
                            // label is always loaded.
                            String yes = (0x1e & 2) != 0 ? Translations.getString("action.yes") : null;
                            String no = Translations.getString("action.no");
                            int logId = ActionLog.token;
                            ActionLog.log(PadAction.OPTION);
                            // The "no" button gets DeferredAction(26), whose invoke does nothing
                            // and returns Unit.
                            this.setMenu(new PromptMenu(title, CollectionsKt.listOf(new ButtonOption[]{new ButtonOption(yes, handler), new ButtonOption(no, new DeferredAction(26))}), 1, null));
                            return;
                        }
                        if (((Number) this.lastActionTime.getValue()).longValue() == 0L) {
                            long time = System.nanoTime();
                            this.lastActionTime.setValue(time);
                            LoggerDisplay display = LoggerDisplay.instance;
                            synchronized (display) {
                                synchronized (display) {
                                }
                            }
                        }
                    }
                } else if (stack.size() == 1 && systemKeys.contains(((StackEntry) stack.get(0)).item.key) && !(Boolean) SettingsFlag.enabled.getValue()) {
                    if (((Number) this.lastActionTime.getValue()).longValue() == 0L) {
                        long time2 = System.nanoTime();
                        this.lastActionTime.setValue(time2);
                    }
                } else {
                    // An empty stack returns before the CANCEL record below, so nothing is logged.
                    if (stack.isEmpty()) {
                        return;
                    }
                    // Pops the current frame. Only an ActionItem carries an onClose callback, and
                    // it runs after the frame is already removed.
                    MenuItem2 removed = ((StackEntry) stack.remove(stack.size() - 1)).item;
                    if (removed instanceof ActionItem) {
                        closed = (ActionItem) removed;
                    }
                    if (closed != null) {
                        Function0 back = closed.onClose;
                        if (back != null) {
                            back.invoke();
                        }
                    }
                }
            }
            ActionLog.log(PadAction.CANCEL);
            return;
        }
        Assertions.fail();
    }

    /**
     * Clamps the top frame's stored cursor down to the last child index. Example: cursor 5 with 3
     * children gives last = 2, so the item at 2 is returned. The stored cursor itself is not
     * changed.
     */
    public final MenuItem2 currentItem() {
        StackEntry frame = (StackEntry) CollectionsKt.lastOrNull((List) this.backStack);
        if (frame != null) {
            List raw = frame.children();
            int cursor = frame.cursor.getIntValue();
            int last = CollectionsKt.getLastIndex(raw);
            int idx = cursor > last ? last : cursor;
            MenuItem2 found = (MenuItem2) CollectionsKt.getOrNull(raw, idx);
            return found;
        }
        return null;
    }

    /**
     * Returns true when an overlay, popup or menu is open, or when FeatureFlags.active is set. A
     * non-null dialog or loading state calls Assertions.fail and returns false.
     */
    public final boolean hasActiveUi() {
        if (this.getOverlay() == null && this.getPopup() == null) {
            if (dialog.getValue() == null) {
                if (getMenu() == null && !(Boolean) FeatureFlags.active.getValue()) {
                    getPanel();
                    if (loading.getValue() == null) {
                        return false;
                    }
                    Assertions.fail();
                    return false;
                }
                return true;
            }
            Assertions.fail();
            return false;
        } else {
            return true;
        }
    }

    public final PromptMenu getMenu() {
        return (PromptMenu) menu.getValue();
    }

    public final OverlayState getOverlay() {
        return (OverlayState) overlay.getValue();
    }

    /**
     * Gives the mode of the top frame's item when it is an ActionItem. It returns null for an
     * empty stack or any other item type.
     */
    public final ItemMode getCurrentMode() {
        StackEntry frame = (StackEntry) CollectionsKt.lastOrNull((List) this.backStack);
        MenuItem2 item = null;
        if (frame != null) {
            item = frame.item;
        }
        ActionItem t = item instanceof ActionItem ? (ActionItem) item : null;
        if (t != null) {
            return t.mode;
        }
        return null;
    }

    public final PopupState getPopup() {
        return (PopupState) popup.getValue();
    }

    public final PanelState getPanel() {
        return (PanelState) panel.getValue();
    }

    /** Clears the draw cache: the side panel drawn over the levels, which no input reads. */
    public final void clearDrawCache() {
        panel.setValue(null);
    }

    /**
     * Reads the ActionItem's own children field, not the frame's children() list. The result is
     * never null: a missing list becomes EmptyLists.instance.
     */
    public final List getCurrentChildren() {
        StackEntry listObj = (StackEntry) CollectionsKt.lastOrNull((List) this.backStack);
        List list = null;
        MenuItem2 item = null;
        if (listObj != null) {
            item = listObj.item;
        }
        ActionItem t = item instanceof ActionItem ? (ActionItem) item : null;
        if (t != null) {
            list = t.children;
        }
        if (list == null) {
            return CollectionsKt.emptyList();
        }
        return list;
    }

    /**
     * Searches the top frame's children for one with the same key as the overlay's item and
     * returns it when it is an OptionItem. Otherwise it falls back to the item stored in the
     * overlay, so the caller always gets an option.
     */
    public final OptionItem resolveOption(OverlayState state) {
        OptionItem dummy = state.item;
        StackEntry entry = (StackEntry) CollectionsKt.lastOrNull((List) this.backStack);
        OptionItem target = null;
        Iterable childList;
        MenuItem2 actual;
        if (entry != null && (childList = entry.children()) != null) {
            Iterator iterator = childList.iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    // Running out of children sets the candidate to null, which fails the
                    // OptionItem check and leads to the fallback.
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((MenuItem2) candidate).key.equals(dummy.key));
            actual = (MenuItem2) candidate;
        } else {
            actual = null;
        }
        if (actual instanceof OptionItem) {
            target = (OptionItem) actual;
        }
        if (target == null) {
            return dummy;
        }
        return target;
    }

    /**
     * Moves the cursor of the topmost layer. Each layer clamps the target into its own index range
     * and records CURSOR only when the cursor actually changes, so pushing against an edge logs
     * nothing.
     */
    public final void moveCursor(int deltaY, int deltaX, int stickTicks) {
        this.getPanel();
        if (this.loading.getValue() == null) {
            int logId = ActionLog.token;
            if (deltaY == 0) {
                this.getMenu();
            }
            PromptMenu menu = this.getMenu();
            PadAction cursor = PadAction.CURSOR;
            if (menu != null) {
                MutableIntState state = menu.cursor;
                // A menu uses the vertical delta and falls back to the horizontal one. Example:
                // cursor 2 with 3 options and step +1 gives target 3, which clamps to 2, so
                // nothing changes or is logged.
                int step = deltaY == 0 ? deltaX : deltaY;
                int target = state.getIntValue() + step;
                int maxIndex = menu.options.size() - 1;
                // Raising a negative maxIndex to 0 keeps the clamp range valid when the option
                // list is empty.
                int clamped = RangesKt.coerceIn(target, 0, maxIndex < 0 ? 0 : maxIndex);
                if (clamped != state.getIntValue()) {
                    state.setIntValue(clamped);
                    ActionLog.log(cursor);
                    return;
                }
            } else {
                PopupState popup = this.getPopup();
                if (popup != null) {
                    MutableIntState cursor2 = popup.cursor;
                    // A popup only reacts to horizontal movement and ignores deltaY.
                    if (deltaX != 0) {
                        int wrapped = cursor2.getIntValue() + deltaX;
                        int last = popup.items.size() - 1;
                        int target = RangesKt.coerceIn(wrapped, 0, last < 0 ? 0 : last);
                        if (target != cursor2.getIntValue()) {
                            cursor2.setIntValue(target);
                            ActionLog.log(cursor);
                            return;
                        }
                    }
                } else {
                    OverlayState overlay = this.getOverlay();
                    if (overlay != null) {
                        MutableIntState cursor3 = overlay.cursor;
                        OptionCallback opt = this.resolveOption(overlay).option;
                        // Callback options take no cursor movement. An error option has two
                        // positions, and a list option has one position per choice.
                        if (!(opt instanceof CallbackOption)) {
                            boolean isList = opt instanceof ListOption;
                            if (!isList && !(opt instanceof ErrorOption)) {
                                Logger.unexpected();
                                return;
                            }
                            int itemCount = isList ? ((ListOption) opt).choices.size() : 2;
                            int directionalStep = deltaY;
                            if (directionalStep == 0) {
                                directionalStep = deltaX;
                            }
                            if (directionalStep != 0) {
                                int wCur = cursor3.getIntValue() + directionalStep;
                                int maxIndex = itemCount - 1;
                                int clamped2 = RangesKt.coerceIn(wCur, 0, maxIndex < 0 ? 0 : maxIndex);
                                if (clamped2 != cursor3.getIntValue()) {
                                    cursor3.setIntValue(clamped2);
                                    ActionLog.log(cursor);
                                    return;
                                }
                            }
                        }
                    } else {
                        if (this.dialog.getValue() != null) {
                            Assertions.fail();
                            return;
                        }
                        StackEntry e = (StackEntry) CollectionsKt.lastOrNull((List) this.backStack);
                        if (e != null) {
                            MutableIntState entryCursor = e.cursor;
                            // With stickTicks above 1, deltaY moves one step and takes precedence,
                            // while deltaX moves deltaX * stickTicks. Example: cursor 3 of 10 with
                            // deltaX 1 and stickTicks 4 goes to 7. A target outside 0..size-1
                            // leaves the cursor where it is.
                            if (stickTicks > 1) {
                                int size = e.children().size();
                                if (size != 0) {
                                    int current = RangesKt.coerceIn(entryCursor.getIntValue(), 0, size - 1);
                                    int target;
                                    if (deltaY != 0) {
                                        target = current + deltaY;
                                    } else {
                                        target = current + deltaX * stickTicks;
                                    }
                                    if (target >= 0 && target < size) {
                                        this.setCursor(target);
                                        return;
                                    }
                                }
                            } else if (deltaX != 0) {
                                List items = e.children();
                                int start = entryCursor.getIntValue();
                                int last = items.size() - 1;
                                int index = RangesKt.coerceIn(start, 0, last < 0 ? 0 : last);
                                // Step over separators.
                                do {
                                    // Steps repeatedly so separators are never selected. Example:
                                    // [A, Separator, B] with cursor 0 and deltaX 1 lands on index
                                    // 1, skips it, and sets the cursor to 2.
                                    index += deltaX;
                                } while (index >= 0 && index < items.size() && items.get(index) instanceof SeparatorItem);
                                if (index >= 0 && index < items.size()) {
                                    this.setCursor(index);
                                    return;
                                }
                                // When stepping runs off either end in TEXT mode, it scrolls
                                // instead of moving. It adds deltaX * 64 to the offset stored
                                // under the frame item's key, so with no stored offset deltaX -1
                                // stores -64.
                                if (this.getCurrentMode() == ItemMode.TEXT) {
                                    String label = e.item.key;
                                    Map offsets = Preferences.scrollOffsets;
                                    Float oldVal = (Float) offsets.get(label);
                                    offsets.put(label, deltaX * 64.0F + (oldVal != null ? oldVal.floatValue() : 0.0F));
                                    ActionLog.log(cursor);
                                }
                                return;
                            }
                        }
                    }
                }
            }
            return;
        }
        Assertions.fail();
    }

    /**
     * Acts on an activated item by its type: it runs commands, pushes a frame for ActionItems, and
     * opens input or an overlay for options. Separators are ignored, and any other type is logged
     * as unexpected.
     */
    public final void openItem(MenuItem2 item) {
        boolean command = item instanceof CommandItem;
        PadAction decide = PadAction.DECIDE;
        if (command) {
            int logId = ActionLog.token;
            ActionLog.log(decide);
            ((CommandItem) item).command.invoke();
            return;
        }

        if (item instanceof ActionItem) {
            ActionItem ai = (ActionItem) item;
            Function0 actLoader = ai.loader;
            if (ai.mode == ItemMode.TEXT) {
                // Opening a TEXT item drops its stored scroll offset, so it starts at offset 0
                // again.
                Preferences.scrollOffsets.remove(item.key);
            }
            boolean lazy = ai.loadsLazily;
            SnapshotStateList stack = this.backStack;
            // A lazy item runs its loader at once and turns any failure into an ErrorResult. The
            // frame it pushes has an empty list and keeps the loader. The spacer count comes from
            // the loaded list, or from an empty list on failure, which gives 0.
            if (lazy) {
                int logId = ActionLog.token;
                ActionLog.log(decide);
                Object loaded;
                try {
                    loaded = (List) ((ActionItem) item).loader.invoke();
                } catch (Throwable t) {
                    loaded = kotlin.ResultKt.createFailure(t);
                }
                boolean failed = loaded instanceof kotlin.Result.Failure;
                List empty = CollectionsKt.emptyList();
                int leading = countLeadingSpacers((List) (failed ? empty : loaded));
                StackEntry e = new StackEntry(item, empty, leading, actLoader);
                e.navigator = this;
                stack.add(e);
                return;
            }
            // An eager item with an empty result records ERROR and pushes no frame, so the user
            // stays on the current level.
            List result = (List) actLoader.invoke();
            if (result.isEmpty()) {
                ActionLog.log(PadAction.ERROR);
                return;
            }
            ActionLog.log(decide);
            StackEntry two = new StackEntry(item, result, countLeadingSpacers(result), null);
            two.navigator = this;
            stack.add(two);
            return;
        }
        if (item instanceof OptionItem) {
            OptionItem o = (OptionItem) item;
            OptionCallback oc = o.option;
            boolean cb = oc instanceof CallbackOption;
            // A callback option opens an input prompt with the item's title, wrapping the option
            // in CallbackWrapper(22, oc).
            if (cb) {
                String title = item.title;
                String gt = FeatureFlags.currentText();
                CallbackWrapper callback = new CallbackWrapper(22, oc);
                int logId = ActionLog.token;
                ActionLog.log(decide);
                FeatureFlags.configure(gt, new SelectorFunction(9), title, false, callback, 16);
                return;
            }

            int logId = ActionLog.token;
            ActionLog.log(decide);
            if (oc instanceof ErrorOption) {
                throw null;
            }
            if (oc instanceof ListOption) {
                ListOption lo = (ListOption) oc;
                int last = lo.choices.size() - 1;
                // Opens an overlay whose cursor is the option's current selection clamped into the
                // choice range. Example: selection 7 with 5 choices gives 4.
                OverlayState overlay = new OverlayState(o,
                        RangesKt.coerceIn(((Number) lo.selection.invoke()).intValue(), 0, last < 0 ? 0 : last), 0.0f);
                this.overlay.setValue(overlay);
                return;
            }
            // Any option type other than callback, error or list ends here.
            if (!cb) {
                Logger.unexpected();
                return;
            }
        } else if (!(item instanceof SeparatorItem)) {
            Logger.unexpected();
            return;
        }
    }

    public final void setMenu(PromptMenu confirm) {
        menu.setValue(confirm);
    }

    /**
     * Clamps the index into 0..max(last, 0) of the top frame's children and records CURSOR only on
     * a real change. It does nothing when the stack is empty.
     */
    public final void setCursor(int index) {
        StackEntry e = (StackEntry) CollectionsKt.lastOrNull((List) this.backStack);
        if (e != null) {
            MutableIntState cursor = e.cursor;
            int last = e.children().size() - 1;
            int resolved = 0;
            if (last >= 0) {
                resolved = last;
            }
            int clipped = RangesKt.coerceIn(index, 0, resolved);
            if (clipped != cursor.getIntValue()) {
                cursor.setIntValue(clipped);
                int logId = ActionLog.token;
                ActionLog.log(PadAction.CURSOR);
            }
        }
    }

    public final void setPopup(PopupState popupState) {
        popup.setValue(popupState);
    }
}
