/*
 * Part of the Compose host stand-in: gives a node's view what Compose UI's onSizeChanged and
 * pointerInput modifiers get on a device. The view's laid-out size reaches the node's
 * onSizeChanged callbacks (as an IntSize, once per new size), and touches on the view reach the
 * node's pointerInput handler as PointerEvents (one change per finger, each new finger with a new
 * PointerId, as Compose numbers them). The handler runs in a scope that the host implements with a
 * proxy, because the scope's members have mangled names that Java cannot declare; the handler
 * starts when its node is first shown and starts again when the modifier's keys change.
 */
package composehost;

import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import androidx.compose.ui.unit.IntSize;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Turns a node's view into Compose input: each layout change passes the packed size to the node's
 * onSizeChanged callbacks when it differs from the last size recorded for that node. Each
 * MotionEvent becomes a PointerEvent that resumes the handler waiting in awaitPointerEvent. That
 * handler runs in a Session that is kept per node until the pointerInput element changes.
 */
public final class PointerInputs {

    private static final Map<LayoutNode, Session> sessions = new WeakHashMap<>();
    private static final Map<LayoutNode, Long> sizes = new WeakHashMap<>();
    private static long nextPointerId;

    private PointerInputs() {
    }

    /** Feeds the node's size callbacks and pointer handler from the view that shows it. */
    public static void attach(View view, LayoutNode node) {
        List<Function1<Object, ?>> sizeCallbacks = new ArrayList<>();
        SuspendPointerInputElement[] pointer = new SuspendPointerInputElement[1];
        node.modifier.foldIn(null, (Object unused, Modifier.Element element) -> {
            // Only the first pointerInput element in the chain gets a session and later ones are
            // ignored, unlike Compose, which runs every pointerInput modifier on the node.
            if (element instanceof SuspendPointerInputElement && pointer[0] == null) {
                pointer[0] = (SuspendPointerInputElement) element;
            } else if (element.getClass().getName().equals("androidx.compose.ui.layout.OnSizeChangedModifier")) {
                sizeCallbacks.add(sizeCallback(element));
            }
            return null;
        });
        if (pointer[0] == null && sizeCallbacks.isEmpty()) {
            return;
        }
        Session session = pointer[0] == null ? null : session(node, pointer[0]);
        if (session != null) {
            view.setOnTouchListener((touched, event) -> session.onTouch(event));
        }
        view.addOnLayoutChangeListener((changed, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            long size = (long) (right - left) << 32 | (bottom - top) & 0xffffffffL;
            if (session != null) {
                session.size = size;
            }
            Long fed = sizes.get(node);
            if (fed == null || fed != size) {
                sizes.put(node, size);
                for (Function1<Object, ?> callback : sizeCallbacks) {
                    callback.invoke(boxed(IntSize.class, size));
                }
            }
        });
    }

    /** True when the modifier has a pointerInput handler or an onSizeChanged callback. */
    public static boolean carriesInput(Modifier modifier) {
        return modifier.any(element -> element instanceof SuspendPointerInputElement
                || element.getClass().getName().equals("androidx.compose.ui.layout.OnSizeChangedModifier"));
    }

    @SuppressWarnings("unchecked")
    private static Function1<Object, ?> sizeCallback(Modifier.Element element) {
        try {
            Field field = element.getClass().getDeclaredField("onSizeChanged");
            field.setAccessible(true);
            return (Function1<Object, ?>) field.get(element);
        } catch (ReflectiveOperationException failure) {
            throw new IllegalStateException(failure);
        }
    }

    /** A Compose value class (IntSize) boxed from its packed long. */
    private static Object boxed(Class<?> type, long packed) {
        try {
            return type.getMethod("box-impl", long.class).invoke(null, packed);
        } catch (ReflectiveOperationException failure) {
            throw new IllegalStateException(failure);
        }
    }

    /** A touch change; Compose's constructor takes value classes, so Java reaches it by reflection. */
    private static PointerInputChange change(long id, long time, long position, boolean pressed, long previousTime, long previousPosition,
            boolean previousPressed) {
        try {
            return PointerInputChange.class.getConstructor(long.class, long.class, long.class, boolean.class, long.class, long.class,
                    boolean.class, boolean.class, int.class, long.class, kotlin.jvm.internal.DefaultConstructorMarker.class)
                    .newInstance(id, time, position, pressed, previousTime, previousPosition, previousPressed, false, 1, 0L, null);
        } catch (ReflectiveOperationException failure) {
            throw new IllegalStateException(failure);
        }
    }

    private static Session session(LayoutNode node, SuspendPointerInputElement element) {
        Session session = sessions.get(node);
        if (session == null || !session.element.equals(element)) {
            session = new Session(element, session == null ? 0L : session.size);
            sessions.put(node, session);
            session.start();
        }
        return session;
    }

    /** One run of a pointerInput handler: the scope it awaits events in and the fingers down. */
    private static final class Session implements InvocationHandler, Continuation<Object> {
        final SuspendPointerInputElement element;
        long size;
        private Continuation<Object> waiting;
        private PointerEvent current = new PointerEvent(new ArrayList<>());
        /** Finger (MotionEvent pointer id) to {PointerId, packed position, uptime}. */
        private final Map<Integer, long[]> fingers = new LinkedHashMap<>();
        private final Object scope = Proxy.newProxyInstance(PointerInputs.class.getClassLoader(),
                new Class<?>[] {PointerInputScope.class, AwaitPointerEventScope.class}, this);

        Session(SuspendPointerInputElement element, long size) {
            this.element = element;
            this.size = size;
        }

        void start() {
            element.getPointerInputEventHandler().invoke((PointerInputScope) scope, this);
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable {
            switch (method.getName()) {
                case "awaitPointerEventScope":
                    return ((Function2<Object, Object, Object>) args[0]).invoke(proxy, args[1]);
                case "awaitPointerEvent":
                    // The pass argument (args[0]) is ignored, so the handler resumes once, on the
                    // next touch, whereas Compose delivers each event through its Initial, Main
                    // and Final passes.
                    waiting = (Continuation<Object>) args[1];
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                case "getCurrentEvent":
                    return current;
                case "getSize-YbymL2g":
                    return size;
                case "getExtendedTouchPadding-NH-jbRc":
                    return 0L;
                case "getDensity":
                    return android.content.res.Resources.getSystem().getDisplayMetrics().density;
                case "getFontScale":
                    // Fixed at 1 here, unlike Compose, which reports the device's font scale.
                    return 1.0F;
                case "getViewConfiguration":
                    // Null here, unlike Compose, which gives the platform's ViewConfiguration
                    // (touch slop, timeouts), so a handler that reads it gets null.
                    return null;
                case "getInterceptOutOfBoundsChildEvents":
                    return false;
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return "PointerInputScope(host)";
                default:
                    if (method.isDefault()) {
                        return InvocationHandler.invokeDefault(proxy, method, args);
                    }
                    return null;
            }
        }

        boolean onTouch(MotionEvent event) {
            int action = event.getActionMasked();
            int actionId = event.getPointerId(event.getActionIndex());
            long time = event.getEventTime();
            List<PointerInputChange> changes = new ArrayList<>();
            for (int index = 0; index < event.getPointerCount(); index++) {
                int finger = event.getPointerId(index);
                long position = (long) Float.floatToRawIntBits(event.getX(index)) << 32 | Float.floatToRawIntBits(event.getY(index)) & 0xffffffffL;
                long[] previous = fingers.get(finger);
                boolean lifted = action == MotionEvent.ACTION_CANCEL || (finger == actionId
                        && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP));
                long id = previous != null ? previous[0] : nextPointerId++;
                changes.add(change(id, time, position, !lifted, previous != null ? previous[2] : time,
                        previous != null ? previous[1] : position, previous != null));
                if (lifted) {
                    fingers.remove(finger);
                } else {
                    fingers.put(finger, new long[] {id, position, time});
                }
            }
            current = new PointerEvent(changes);
            Continuation<Object> resumed = waiting;
            waiting = null;
            if (resumed != null) {
                resumed.resumeWith(current);
            }
            return true;
        }

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            if (result instanceof Result.Failure) {
                throw new IllegalStateException("pointer input handler failed", ((Result.Failure) result).exception);
            }
        }
    }
}
