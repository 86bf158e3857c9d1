/*
 * Builds a single main-thread dispatcher when the class loads. It takes the first factory from a
 * fixed one-element list and, if Looper.getMainLooper() is available, wraps a handler for that
 * looper in a MainLooperDispatcher. When the factory or the main looper is missing,
 * Logger.illegalState is called with the reason, and mainDispatcher is null if that call returns.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public abstract class MainDispatcherHolder {

    public static final HandlerContext mainDispatcher;

    static {
        Object factory = null;
        String property = null;
        try {
            // A SecurityException leaves the property null, the same as if it were unset.
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator iterator;
        try {
            iterator = Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            // A failure while building the factory list is rethrown as a
            // ServiceConfigurationError, which stops class initialisation.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        Iterator candidates = SequencesKt.toList(SequencesKt.asSequence(iterator)).iterator();
        if (candidates.hasNext()) {
            factory = candidates.next();
            // Only the first factory is used.
            while (candidates.hasNext()) {
                candidates.next();
            }
        }
        HandlerContext dispatcher = null;
        if (factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                dispatcher = new HandlerContext(HandlerDispatcherKt.asHandler(mainLooper, true), null);
            } else {
                Intrinsics.throwIllegalState("The main looper is not available");
            }
        } else {
            Intrinsics.throwIllegalState("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = dispatcher;
    }
}
