/*
 * Stand-in for Compose foundation's LazyListState (the type of LazyColumn's state parameter; the
 * stand-in list keeps no scroll state).
 */
package androidx.compose.foundation.lazy;

public final class LazyListState {
}
