/*
 * Tracks pointer gestures on a touch overlay and turns them into emulated pad input. padInputLoop
 * follows a single finger from its first press until every finger lifts, keeping its id and
 * position in the collector. personaTouchLoop assigns each new touch to a layout zone and keeps
 * live touches in the controller. After every event it rebuilds the full set of buttons and stick
 * values and sends only the differences to NativeApp on port 0. The other helpers handle a single
 * tap, report whether each event passes EventFilter, and repeat an action while a press is held.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import kr.co.iefriends.pcsx2.NativeApp

internal suspend fun AwaitPointerEventScope.padInputLoop(collector: PadInputCollector) {
    val pass = PointerEventPass.Main
    // The first press fixes the starting pointer, so the collector holds its id and position
    // before any further event is read.
    val firstDown = awaitFirst(2)
    collector.lastId = firstDown.id.value
    collector.lastValue = firstDown.position.packedValue
    var events = awaitPointerEvent(pass)

    // Each pass keeps only changes that are still pressed; once none are, lastId is reset to -1
    // and the loop returns, so the collector never keeps a stale id.
    while (true) {
        val list = ArrayList<PointerInputChange>(events.changes.size)
        for (pointerInputChange in events.changes) {
            if (pointerInputChange.pressed) {
                list.add(pointerInputChange)
            }
        }
        var found: PointerInputChange? = null
        for (pointerInputChange in list) {
            if (pointerInputChange.id.value == collector.lastId) {
                found = pointerInputChange
                break
            }
        }
        // Stay on the tracked pointer while it is down, else follow the first pressed one
        val chosen = found ?: list.firstOrNull()
        if (chosen != null) {
            collector.lastId = chosen.id.value
            collector.lastValue = chosen.position.packedValue
        }
        // Example: pointers 3 and 5 are down and 3 is tracked. When 3 lifts, 5 becomes lastId, and
        // when 5 lifts too the list is empty and the loop ends.
        if (list.isEmpty()) {
            collector.lastId = -1
            return
        }
        events = awaitPointerEvent(pass)
    }
}

/**
 * Runs until a pause touch is released. Each event first updates activeTouches, then the whole pad
 * state is recomputed from them.
 */
internal suspend fun AwaitPointerEventScope.personaTouchLoop(controller: PersonaTouchController) {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        var pauseReleased = false
        for (change in event.changes) {
            val pressed = change.pressed
            val position = change.position.packedValue
            val id = change.id
            // A touch counts as new only on the change from unpressed to pressed, and a change
            // already consumed elsewhere is left alone.
            if (pressed && !change.previousPressed) {
                if (!change.isConsumed) {
                    val touches = controller.activePads
                    val layout = controller.inputSource
                    // The layout must be enabled and the id not yet tracked. When zones overlap,
                    // the first zone that contains the point wins.
                    if (layout.laidOut && !touches.containsKey(id)) {
                        val zone = layout.buttons.firstOrNull { it.contains(position) }
                        // Touches outside every zone drive the camera
                        val type = zone?.kind ?: TouchRegion.CAMERA
                        // Only one touch per side: a further one on a taken side is ignored
                        val leftTaken = type == TouchRegion.LEFT &&
                            touches.values.any { it.type == TouchRegion.LEFT }
                        val rightTaken = (type == TouchRegion.RIGHT || type == TouchRegion.CAMERA) &&
                            touches.values.any { it.type == TouchRegion.RIGHT || it.type == TouchRegion.CAMERA }
                        if (!leftTaken && !rightTaken) {
                            val ordinal = type.ordinal
                            // Touches of ordinal 1 or 2 that have a zone measure from the zone
                            // centre, so landing off centre already deflects the stick; all other
                            // touches measure from where the finger landed.
                            val origin = if (ordinal != 1 && ordinal != 2 || zone == null) position else zone.center
                            touches[id] = ActiveTouch(zone, type, origin, position)
                        }
                    }
                }
            } else if (!pressed) {
                val touch = controller.activePads.remove(id)
                if (touch != null && touch.type == TouchRegion.PAUSE) {
                    val zone = touch.zone
                    if (zone != null && zone.contains(position)) {
                        pauseReleased = true
                    }
                }
            } else {
                val touch = controller.activePads[id]
                if (touch != null) {
                    touch.current = position
                }
            }
            // Every change is consumed, including ignored ones, so later handlers see it as
            // consumed.
            change.consume()
        }
        // A pause takes priority over the pad update: all input is released and the loop exits
        // without sending new values for this event.
        if (pauseReleased) {
            controller.releaseAll()
            Log.i("PersonaTouch", "PERSONA_TOUCH_PAUSE")
            AppHelper.pauseEmulation()
            return
        }
        val layout = controller.inputSource
        val pressedButtons = controller.pendingButtons
        // buttons is rebuilt from scratch on every event, so a key stays pressed only while some
        // touch still produces it.
        val buttons = HashMap<Int, Int>()
        var leftStick = 0L
        var rightStick = 0L
        for (touch in controller.activePads.values) {
            val origin = touch.origin
            val type = touch.type
            val zone = touch.zone
            when (type.ordinal) {
                0 -> {
                    val keyCode = zone?.keyCode ?: 0
                    if (keyCode != 0) {
                        buttons[keyCode] = 0
                    }
                }
                1 -> {
                    val delta = PackedPoint.subtract(touch.current, origin)
                    // The range is the zone width, or 65 times the layout scale when there is no
                    // zone, times 0.83076924; with no zone and scale 1 that gives about 54.
                    leftStick = controller.applyDeadzone((zone?.radius ?: (65.0f * layout.scale)) * 0.83076924f, delta, false)
                    PersonaTouchController.putStickAxes(buttons, leftStick, true)
                }
                2, 5 -> {
                    // For RIGHT the range is the zone width or 48 × scale, times 0.875, which is
                    // 42 at scale 1; other types here use 90 × scale, and the range is then
                    // divided by the viewport scale.
                    val range = if (type == TouchRegion.RIGHT) {
                        (zone?.radius ?: (48.0f * layout.scale)) * 0.875f
                    } else {
                        90.0f * layout.scale
                    }
                    val delta = PackedPoint.subtract(touch.current, origin)
                    rightStick = controller.applyDeadzone(range / controller.settings.sensitivity, delta, true)
                    PersonaTouchController.putStickAxes(buttons, rightStick, false)
                }
                3 -> {
                    if (zone != null) {
                        val center = zone.center
                        // Positions are packed into a Long with x float bits in the upper 32 bits
                        // and y in the lower 32. Offsets are divided by the zone size, so with
                        // width 100 a finger 30 right of centre gives dx 0.3 and passes the 0.25
                        // threshold; a diagonal can press two keys.
                        val dx = (Float.fromBits((touch.current shr 32).toInt()) -
                            Float.fromBits((center shr 32).toInt())) / zone.radius
                        val dy = (Float.fromBits((touch.current and 0xffffffffL).toInt()) -
                            Float.fromBits((center and 0xffffffffL).toInt())) / zone.halfHeight
                        // Android D-pad key codes: up, down, left, right
                        if (dy < -0.25f) {
                            buttons[19] = 0
                        }
                        if (dy > 0.25f) {
                            buttons[20] = 0
                        }
                        if (dx < -0.25f) {
                            buttons[21] = 0
                        }
                        if (dx > 0.25f) {
                            buttons[22] = 0
                        }
                    }
                }
                4 -> {}
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Release buttons that are no longer held
        for (keyCode in pressedButtons.keys.toList()) {
            if (!buttons.containsKey(keyCode)) {
                NativeApp.setPadButtonForPort(0, keyCode, 0, false)
                pressedButtons.remove(keyCode)
            }
        }
        // Send only buttons whose value changed
        for ((keyCode, value) in buttons) {
            val previous = pressedButtons[keyCode]
            if (previous == null || previous != value) {
                // The stored value is updated right after sending, so the next event compares
                // against what the native side last received.
                NativeApp.setPadButtonForPort(0, keyCode, value, true)
                pressedButtons[keyCode] = value
            }
        }
        // Only entries whose value is 0 count as held keys in the published state; the stick
        // values are reported separately.
        val heldKeys = buttons.filter { it.value == 0 }.keys.toSet()
        controller.stateFlow.value = PersonaPadVisual(heldKeys, leftStick, rightStick)
    }
}

/**
 * Acts on press rather than on release: the transform runs with the down position before the
 * release is awaited, and the release is consumed only if awaitRelease returns one.
 */
internal suspend fun AwaitPointerEventScope.handleTap(onTap: Transformer) {
    val down = awaitPress()
    down.consume()
    onTap.transform(PackedPoint(down.position.packedValue))
    val up = awaitRelease(PointerEventPass.Main)
    up?.consume()
}

/**
 * Never returns. On every Initial-pass event it tells the tracker whether EventFilter rejects the
 * event, and it consumes nothing.
 */
internal suspend fun AwaitPointerEventScope.trackActivity(tracker: PressTracker): Nothing {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        tracker.update(!EventFilter.matches(event))
    }
}

/**
 * For a long hold the action runs at 0, 420, 490 and 560 ms, and so on. A timeout yields null,
 * which counts as not done, so only a step result of true ends the loop.
 */
internal suspend fun AwaitPointerEventScope.repeatWhileHeld(callback: State<*>) {
    awaitFirst(3).consume()
    viewConfiguration
    (callback.value as Function0<*>).invoke()
    // First repeat after a longer delay, then at a fixed rate until the step reports true
    var done = withTimeoutOrNull(420L) { awaitRelease(PointerEventPass.Main); true }
    while (done != true) {
        viewConfiguration
        (callback.value as Function0<*>).invoke()
        done = withTimeoutOrNull(70L) { awaitRelease(PointerEventPass.Main); true }
    }
}

/**
 * Waits for the first pointer to go down. With bit 0 of defaults set (the default) only a press
 * that nothing has consumed counts; otherwise any press does.
 */
private suspend fun AwaitPointerEventScope.awaitFirst(defaults: Int): PointerInputChange {
    val requireUnconsumed = (defaults and 1) != 0
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        val down = event.changes.firstOrNull {
            if (requireUnconsumed) it.changedToDown() else it.pressed && !it.previousPressed
        }
        if (down != null) {
            return down
        }
    }
}

/** Waits for the first unconsumed press. */
private suspend fun AwaitPointerEventScope.awaitPress(): PointerInputChange = awaitFirst(3)

/**
 * Waits until every pointer is up and returns the last one lifted, or null when a pointer is
 * consumed or leaves the area first.
 */
private suspend fun AwaitPointerEventScope.awaitRelease(pass: PointerEventPass): PointerInputChange? {
    while (true) {
        val event = awaitPointerEvent(pass)
        if (event.changes.all { it.changedToUp() }) {
            return event.changes[0]
        }
        if (event.changes.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
            return null
        }
    }
}
