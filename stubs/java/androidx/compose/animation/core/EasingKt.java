/*
 * Stand-in for Compose animation-core's predefined easings (the app uses FastOutSlowIn and Linear).
 */
package androidx.compose.animation.core;

public final class EasingKt {
    private static final Easing FastOutSlowInEasing = fraction -> {
        float inverse = 1f - fraction;
        return 1f - inverse * inverse * inverse;
    };
    private static final Easing LinearEasing = fraction -> fraction;

    private EasingKt() {
    }

    public static Easing getFastOutSlowInEasing() {
        return FastOutSlowInEasing;
    }

    public static Easing getLinearEasing() {
        return LinearEasing;
    }
}
