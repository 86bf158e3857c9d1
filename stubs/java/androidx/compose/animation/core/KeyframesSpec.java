/*
 * Stand-in for Compose animation-core's keyframes spec: the builder that a keyframes { } block
 * fills (duration, values at time stamps, the easing after each). The host animates nothing; the
 * spec only records what the app's code builds.
 */
package androidx.compose.animation.core;

import java.util.LinkedHashMap;

public final class KeyframesSpec<T> {
    /** One value at one time stamp, with the easing used from it to the next keyframe. */
    public static final class KeyframeEntity<T> {
        public final T value;
        public Easing easing = EasingKt.getLinearEasing();

        public KeyframeEntity(T value) {
            this.value = value;
        }
    }

    public static final class KeyframesSpecConfig<T> {
        private int durationMillis = 300;
        public final LinkedHashMap<Integer, KeyframeEntity<T>> keyframes = new LinkedHashMap<>();

        public void setDurationMillis(int durationMillis) {
            this.durationMillis = durationMillis;
        }

        /** value at timeStamp (milliseconds); the infix `value at timeStamp` of the Kotlin API. */
        public KeyframeEntity<T> at(T value, int timeStamp) {
            KeyframeEntity<T> entity = new KeyframeEntity<>(value);
            keyframes.put(timeStamp, entity);
            return entity;
        }

        /** The infix `entity using easing` of the Kotlin API. */
        public KeyframeEntity<T> using(KeyframeEntity<T> entity, Easing easing) {
            entity.easing = easing;
            return entity;
        }
    }
}
