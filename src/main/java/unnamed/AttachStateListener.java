/*
 * An attach-state listener whose behavior is picked by the integer code passed along with the
 * wrapped object. Code 0 keeps component callbacks registered on the application context exactly
 * while the view is attached. Codes 1 and 2 remove a global layout listener when the view
 * detaches. Code 3 runs a release action on detach unless an ancestor is marked as a pooling
 * container, and any other code cancels the wrapped object on detach. Every code except 0 and 3
 * unregisters this listener during detach, so its detach work happens once.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import java.util.Iterator;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.StandardMenuPopup;
import androidx.compose.ui.platform.AbstractComposeView;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;

import org.persona3fes.player.R;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int $observerClass;
    public final Object $wrappedListener;

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.$observerClass) {
            case 0: {
                ComponentHolder holder = (ComponentHolder) $wrappedListener;
                Context ctx = view.getContext();

                // The registered flag keeps register and unregister paired, so a second attach
                // without a detach does not register twice.
                if (!holder.registered) {
                    ctx.getApplicationContext().registerComponentCallbacks(holder.callbacks);
                    holder.registered = true;
                }

                return;
            }

            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.$observerClass) {
            case 0: {
                ComponentHolder holder = (ComponentHolder) $wrappedListener;
                Context ctx = view.getContext();

                if (holder.registered) {
                    ctx.getApplicationContext().unregisterComponentCallbacks(holder.callbacks);
                    holder.registered = false;
                }

                return;
            }

            case 1: {
                StandardMenuPopup holder = (StandardMenuPopup) $wrappedListener;
                ViewTreeObserver observer = holder.mTreeObserver;
                if (observer != null) {

                    // Methods on a ViewTreeObserver that is no longer alive throw
                    // IllegalStateException, so a dead stored observer is first replaced with the
                    // view's current one.
                    if (!observer.isAlive()) {
                        holder.mTreeObserver = view.getViewTreeObserver();
                    }

                    holder.mTreeObserver.removeGlobalOnLayoutListener(holder.mGlobalLayoutListener);
                }

                // With this listener removed, a later reattach and detach will not repeat the
                // cleanup.
                view.removeOnAttachStateChangeListener(this);
                return;
            }

            case 2: {
                CascadingMenuPopup holder = (CascadingMenuPopup) $wrappedListener;
                ViewTreeObserver observer = holder.mTreeObserver;

                if (observer != null) {
                    if (!observer.isAlive()) {
                        holder.mTreeObserver = view.getViewTreeObserver();
                    }

                    holder.mTreeObserver.removeGlobalOnLayoutListener(holder.mGlobalLayoutListener);
                }

                view.removeOnAttachStateChangeListener(this);
                return;
            }

            case 3: {
                AbstractComposeView l = (AbstractComposeView) $wrappedListener;
                // Walks the ancestors of the holder's parent that pass parentPredicate. The first
                // View whose is_pooling_container_tag is Boolean true stops the walk and skips
                // run; a missing or non-Boolean tag counts as false.
                Iterator iterator = SequencesKt.generateSequence(l.getParent(), (Function1<ViewParent, ViewParent>) ViewParent::getParent).iterator();

                while (iterator.hasNext()) {
                    ViewParent ancestor = (ViewParent) iterator.next();
                    if (!(ancestor instanceof View)) {
                        continue;
                    }

                    View ancestorView = (View) ancestor;
                    ancestorView.getClass();

                    Object poolingTag = ancestorView.getTag(R.id.is_pooling_container_tag);
                    Boolean poolingValue = null;

                    if (poolingTag instanceof Boolean) {
                        poolingValue = (Boolean) poolingTag;
                    }

                    if (poolingValue != null ? poolingValue.booleanValue() : false) {
                        return;
                    }
                }

                l.disposeComposition();
                return;
            }

            default: {
                // Unregisters before cancelling, and passes null to cancel.
                view.removeOnAttachStateChangeListener(this);
                ((Job) $wrappedListener).cancel(null);
                return;
            }
        }
    }

    private final void onAttachNoop(View view) {
    }

    private final void onDetachNoop(View view) {
    }

    private final void onLayoutNoop(View view) {
    }

    private final void onDrawNoop(View view) {
    }

    public AttachStateListener(int arg, Object arg2) {
        this.$observerClass = arg;
        this.$wrappedListener = arg2;
    }
}
