/*
 * Serves several unrelated roles through one store field and one count field, and the constructor
 * chosen decides which role an instance can play. The Context constructor gathers dialog
 * parameters that build turns into a themed dialog. The duration constructor wraps a float tween,
 * which valueAt and velocityAt forward to. Kind 6 gives a fixed Object pool for add, and kind 7
 * gives a map of weakly held bitmaps grouped per key; get and put fill that map, trim prunes it,
 * and count tracks operations since the last trim. Every method casts store to the type its role
 * needs, so calling a method from another role throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.FloatTweenSpec;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;

import coil.memory.MemoryCache;
import coil.memory.WeakMemoryCache;

import kotlin.collections.CollectionsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ObjectCache implements WeakMemoryCache, VectorizedDurationBasedAnimationSpec {
    /**
     * Backing object of the current role: dialog parameters, a list, an Object array, a long
     * array, a map or a float vector spec.
     */
    public Object store;
    /**
     * Meaning depends on the role: theme id, tween duration, list position, used array length, or
     * cache operations since the last trim.
     */
    public int count;

    public ObjectCache(int count, Object source) {
        this.store = source;
        this.count = count;
    }

    /**
     * Either way the list is stored as given and count stays 0, so hasMore starts before the first
     * element.
     */
    public ObjectCache(int kind, ArrayList list) {
        switch (kind) {
            case 8:
                this.store = list;
                break;
            default:
                this.count = 0;
                this.store = list;
        }
    }

    /**
     * The theme id is resolved once from 0 and kept in count for build, then resolved again to
     * wrap the context held by the dialog parameters.
     */
    public ObjectCache(Context ctx) {
        int themeResId = AlertDialog.resolveDialogTheme(ctx, 0);
        this.store = new AlertController.AlertParams(new ContextThemeWrapper(ctx, AlertDialog.resolveDialogTheme(ctx, themeResId)));
        this.count = themeResId;
    }

    public ObjectCache(int duration, Easing curve) {
        this.count = duration;
        this.store = new VectorizedFloatAnimationSpec(new FloatTweenSpec(duration, 0, curve));
    }

    /**
     * Turns the collected parameters into a dialog themed by count. A custom title view takes
     * precedence, so title and icon are applied only when none is set.
     */
    public AlertDialog build() {
        AlertController.AlertParams params = (AlertController.AlertParams) this.store;
        AlertDialog dialog = new AlertDialog(params.mContext, this.count);
        View view = params.mCustomTitleView;
        AlertController alert;
        if (view != null) {
            alert = dialog.mAlert;
            alert.mCustomTitleView = view;
        } else {
            CharSequence s = params.mTitle;
            if (s != null) {
                alert = dialog.mAlert;
                alert.mTitle = s;
                TextView tv = alert.mTitleView;
                // The text is pushed into the title view only if that view already exists;
                // otherwise only the stored title changes.
                if (tv != null) {
                    tv.setText(s);
                }
            }
            Drawable icon = params.mIcon;
            if (icon != null) {
                alert = dialog.mAlert;
                alert.mIcon = icon;
                ImageView iconView = alert.mIconView;
                if (iconView != null) {
                    // 0 is View.VISIBLE, so setting an icon also shows its view.
                    iconView.setVisibility(View.VISIBLE);
                    alert.mIconView.setImageDrawable(icon);
                }
            }
        }
        if (params.mAdapter != null) {
            int layout;
            AlertController.RecycleListView listView = (AlertController.RecycleListView)
                    params.mInflater.inflate(dialog.mAlert.mListLayout, null);
            if (params.mIsSingleChoice) {
                layout = dialog.mAlert.mSingleChoiceItemLayout;
            } else {
                layout = dialog.mAlert.mListItemLayout;
            }
            ListAdapter adapter = params.mAdapter;
            if (adapter == null) {
                // 16908308 is android.R.id.text1
                adapter = new AlertController.CheckedItemAdapter(params.mContext, layout, 16908308, null);
            }
            dialog.mAlert.mAdapter = adapter;
            dialog.mAlert.mCheckedItem = params.mCheckedItem;
            if (params.mOnClickListener != null) {
                listView.setOnItemClickListener(new ItemClickHandler(params, dialog.mAlert));
            }
            if (params.mIsSingleChoice) {
                // 1 is ListView.CHOICE_MODE_SINGLE, which matches the single-choice item layout
                // picked above.
                listView.setChoiceMode(1);
            }
            dialog.mAlert.mListView = listView;
        }
        // The dialog is always cancelable, including by an outside touch, and has no cancel or
        // dismiss listener; only the key listener comes from the parameters.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogInterface.OnKeyListener keyListener = params.mOnKeyListener;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        return dialog;
    }

    /**
     * For the list role: true while count is below the list size, e.g. count 2 with 3 items gives
     * true.
     */
    public boolean hasMore() {
        return this.count < ((ArrayList) this.store).size();
    }

    /**
     * Fills the 256-slot array from kind 6 in order; once it is full, further entries are dropped.
     */
    public void add(PoolEntry s) {
        if (this.count < ((Object[]) this.store).length) {
            ((Object[]) this.store)[this.count++] = s;
        }
    }

    /**
     * Scans only the first count slots of the long array, so values past count are ignored.
     */
    public boolean contains(long s) {
        int size = this.count;

        for (int index = 0; index < size; ++index) {
            if (((long[]) this.store)[index] == s) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the first match and shifts later values left, keeping their order; e.g. [4, 7, 9]
     * minus 7 gives [4, 9] with count 2.
     */
    public void remove(long s) {
        int size = this.count;
        for (int index = 0; index < size; ++index) {
            if (s == ((long[]) this.store)[index]) {
                int last = this.count - 1;
                while (index < last) {
                    ((long[]) this.store)[index] = ((long[]) this.store)[index + 1];
                    ++index;
                }
                --this.count;
                break;
            }
        }
    }

    /**
     * Adds only absent values. The array grows to the larger of count + 1 and twice its length, so
     * an empty array grows to 1 and a full array of 4 grows to 8.
     */
    public void addValue(long s) {
        if (!contains(s)) {
            if (this.count >= ((long[]) this.store).length) {
                this.store = Arrays.copyOf((long[]) this.store, Math.max(this.count + 1, ((long[]) this.store).length * 2));
            }

            ((long[]) this.store)[this.count] = s;
            if (this.count >= this.count) {
                ++this.count;
            }
        }
    }

    public ObjectCache() {
    }

    /**
     * Kind 6 makes the Object pool and kind 7 the bitmap map; any other kind gives a one-element
     * list holding null, with count 1.
     */
    public ObjectCache(int kind) {
        switch (kind) {
            case 6:
                this.store = new Object[256];
                break;
            case 7:
                this.store = new LinkedHashMap<>();
                break;
            default:
                this.count = 1;
                this.store = Collections.singletonList(null);
        }
    }

    @Override
    public int getDurationMillis() {
        return this.count;
    }

    /**
     * Returns the first entry whose bitmap is still reachable, which is the largest live one
     * because put keeps entries largest first. Each call counts toward a trim that runs once count
     * was already 10, so every eleventh get or put prunes.
     */
    @Override
    public synchronized MemoryCache.Value get(MemoryCache.Key key) {
        ArrayList entries = (ArrayList) ((LinkedHashMap) this.store).get(key);
        MemoryCache.Value result = null;
        if (entries == null) {
            return null;
        }

        int size = entries.size();
        for (int i = 0; i < size; i++) {
            WeakEntry entry = (WeakEntry) entries.get(i);
            Bitmap bitmap = entry.bitmapRef.get();
            MemoryCache.Value value;
            if (bitmap != null) {
                value = new MemoryCache.Value(bitmap, entry.extras);
            } else {
                value = null;
            }

            if (value != null) {
                result = value;
                break;
            }
        }
        // check if should trim
        if (count++ >= 10) {
            trim();
        }
        return result;
    }

    @Override
    public int getDelayMillis() {
        return 0;
    }

    @Override
    public synchronized void trimMemory(int level) {
        // Trims for level 10 and above, except exactly 20; e.g. 15 and 40 trim, while 5 and 20 do
        // not.
        if (level >= 10 && level != 20) {
            trim();
        }
    }

    @Override
    public synchronized void set(MemoryCache.Key key, Bitmap bitmap, Map extras, int size) {
        LinkedHashMap map = (LinkedHashMap) this.store;
        Object existing = map.get(key);
        if (existing == null) {
            existing = new ArrayList<>();
            map.put(key, existing);
        }
        ArrayList entries = (ArrayList) existing;
        int identityHash = System.identityHashCode(bitmap);
        WeakEntry newEntry = new WeakEntry(identityHash, new WeakReference<>(bitmap), extras, size);
        int entryCount = entries.size();

        // entries stay sorted by size, largest first
        for (int index = 0; index < entryCount; ++index) {
            WeakEntry entry = (WeakEntry) entries.get(index);
            if (size < entry.size) {
                continue;
            }

            // The identity hash is a cheap first test; sameness is then confirmed by comparing the
            // referent itself.
            if (entry.identityHash == newEntry.identityHash && entry.bitmapRef.get() == bitmap) {
                entries.set(index, newEntry);
            } else {
                entries.add(index, newEntry);
            }

            if (count++ >= 10) {
                this.trim();
            }
            return;
        }

        // No entry was smaller or equal, so the new entry is the smallest and goes at the end.
        entries.add(newEntry);
        if (count++ >= 10) {
            this.trim();
        }
    }

    @Override
    public AnimationVector getValueFromNanos(long playTime, AnimationVector start, AnimationVector end, AnimationVector startVelocity) {
        return ((VectorizedFloatAnimationSpec) this.store).getValueFromNanos(playTime, start, end, startVelocity);
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTime, AnimationVector start, AnimationVector end, AnimationVector startVelocity) {
        return ((VectorizedFloatAnimationSpec) this.store).getVelocityFromNanos(playTime, start, end, startVelocity);
    }

    /**
     * Resets the operation count, drops keys whose single entry is cleared or whose list is empty,
     * and removes cleared entries from longer lists in place.
     */
    public void trim() {
        count = 0;
        Iterator it = ((LinkedHashMap) store).values().iterator();

        while (true) {
            while (it.hasNext()) {
                ArrayList entries = (ArrayList) it.next();
                if (entries.size() <= 1) {
                    WeakEntry entry = (WeakEntry) CollectionsKt.firstOrNull((java.util.List) entries);
                    if (entry != null && entry.bitmapRef.get() != null)
                        continue;
                    it.remove();
                }
                else {
                    int removed = 0;
                    int size = entries.size();
                    for (int i = 0; i < size; ++i) {
                        // Subtracting removed keeps index on the next unchecked entry; e.g. in
                        // [live, cleared, cleared] both cleared entries are found at index 1.
                        int index = i - removed;
                        if (((WeakEntry) entries.get(index)).bitmapRef.get() == null) {
                            entries.remove(index);
                            ++removed;
                        }
                    }
                    if (entries.isEmpty()) {
                        it.remove();
                    }
                }
            }
            return;
        }
    }
}
