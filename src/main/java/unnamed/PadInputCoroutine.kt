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
import kr.co.iefriends.pcsx2.NativeApp

internal suspend fun InputScope.padInputLoop(collector: PadInputCollector) {
    val pass = PointerEventPass.Main
    // The first press fixes the starting pointer, so the collector holds its id and position
    // before any further event is read.
    val firstDown = awaitFirst(2)
    collector.lastId = firstDown.id
    collector.lastValue = firstDown.position
    var events = awaitEvents(pass)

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
            if (pointerInputChange.id == collector.lastId) {
                found = pointerInputChange
                break
            }
        }
        // Stay on the tracked pointer while it is down, else follow the first pressed one
        val chosen = found ?: list.firstOrNull()
        if (chosen != null) {
            collector.lastId = chosen.id
            collector.lastValue = chosen.position
        }
        // Example: pointers 3 and 5 are down and 3 is tracked. When 3 lifts, 5 becomes lastId, and
        // when 5 lifts too the list is empty and the loop ends.
        if (list.isEmpty()) {
            collector.lastId = -1
            return
        }
        events = awaitEvents(pass)
    }
}

/**
 * Runs until a pause touch is released. Each event first updates activeTouches, then the whole pad
 * state is recomputed from them.
 */
internal suspend fun InputScope.personaTouchLoop(controller: TouchController) {
    while (true) {
        val event = awaitEvents(PointerEventPass.Initial)
        var pauseReleased = false
        for (change in event.changes) {
            val pressed = change.pressed
            val position = change.position
            val id = change.id
            // A touch counts as new only on the change from unpressed to pressed, and a change
            // already consumed elsewhere is left alone.
            if (pressed && !change.previousPressed) {
                if (!change.isConsumed) {
                    val touches = controller.activeTouches
                    val layout = controller.layout
                    // The layout must be enabled and the id not yet tracked. When zones overlap,
                    // the first zone that contains the point wins.
                    if (layout.enabled && !touches.containsKey(TouchId(id))) {
                        val zone = layout.zones.firstOrNull { it.contains(position) }
                        // Touches outside every zone drive the camera
                        val type = zone?.type ?: ControlType.CAMERA
                        // Only one touch per side: a further one on a taken side is ignored
                        val leftTaken = type == ControlType.LEFT &&
                            touches.values.any { it.type == ControlType.LEFT }
                        val rightTaken = (type == ControlType.RIGHT || type == ControlType.CAMERA) &&
                            touches.values.any { it.type == ControlType.RIGHT || it.type == ControlType.CAMERA }
                        if (!leftTaken && !rightTaken) {
                            val ordinal = type.ordinal
                            // Touches of ordinal 1 or 2 that have a zone measure from the zone
                            // centre, so landing off centre already deflects the stick; all other
                            // touches measure from where the finger landed.
                            val origin = if (ordinal != 1 && ordinal != 2 || zone == null) position else zone.center
                            touches[TouchId(id)] = ActiveTouch(zone, type, origin, position)
                        }
                    }
                }
            } else if (!pressed) {
                val touch = controller.activeTouches.remove(TouchId(id))
                if (touch != null && touch.type == ControlType.PAUSE) {
                    val zone = touch.zone
                    if (zone != null && zone.contains(position)) {
                        pauseReleased = true
                    }
                }
            } else {
                val touch = controller.activeTouches[TouchId(id)]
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
            PauseAction.trigger()
            return
        }
        val layout = controller.layout
        val pressedButtons = controller.pressedButtons
        // buttons is rebuilt from scratch on every event, so a key stays pressed only while some
        // touch still produces it.
        val buttons = HashMap<Int, Int>()
        var leftStick = 0L
        var rightStick = 0L
        for (touch in controller.activeTouches.values) {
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
                    leftStick = controller.stickValue((zone?.width ?: (65.0f * layout.scale)) * 0.83076924f, delta, false)
                    TouchController.applyStick(buttons, leftStick, true)
                }
                2, 5 -> {
                    // For RIGHT the range is the zone width or 48 × scale, times 0.875, which is
                    // 42 at scale 1; other types here use 90 × scale, and the range is then
                    // divided by the viewport scale.
                    val range = if (type == ControlType.RIGHT) {
                        (zone?.width ?: (48.0f * layout.scale)) * 0.875f
                    } else {
                        90.0f * layout.scale
                    }
                    val delta = PackedPoint.subtract(touch.current, origin)
                    rightStick = controller.stickValue(range / controller.viewport.scale, delta, true)
                    TouchController.applyStick(buttons, rightStick, false)
                }
                3 -> {
                    if (zone != null) {
                        val center = zone.center
                        // Positions are packed into a Long with x float bits in the upper 32 bits
                        // and y in the lower 32. Offsets are divided by the zone size, so with
                        // width 100 a finger 30 right of centre gives dx 0.3 and passes the 0.25
                        // threshold; a diagonal can press two keys.
                        val dx = (Float.fromBits((touch.current shr 32).toInt()) -
                            Float.fromBits((center shr 32).toInt())) / zone.width
                        val dy = (Float.fromBits((touch.current and 0xffffffffL).toInt()) -
                            Float.fromBits((center and 0xffffffffL).toInt())) / zone.height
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
        controller.state.value = TouchState(heldKeys, leftStick, rightStick)
    }
}

/**
 * Acts on press rather than on release: the transform runs with the down position before the
 * release is awaited, and the release is consumed only if awaitRelease returns one.
 */
internal suspend fun InputScope.handleTap(onTap: Transformer) {
    val down = awaitPress()
    down.consume()
    onTap.transform(PackedPoint(down.position))
    val up = awaitRelease(PointerEventPass.Main)
    up?.consume()
}

/**
 * Never returns. On every Initial-pass event it tells the tracker whether EventFilter rejects the
 * event, and it consumes nothing.
 */
internal suspend fun InputScope.trackActivity(tracker: PressTracker): Nothing {
    while (true) {
        val event = awaitEvents(PointerEventPass.Initial)
        tracker.update(!EventFilter.matches(event))
    }
}

/**
 * For a long hold the action runs at 0, 420, 490 and 560 ms, and so on. A timeout yields null,
 * which counts as not done, so only a step result of true ends the loop.
 */
internal suspend fun InputScope.repeatWhileHeld(callback: CallbackHolder) {
    awaitFirst(3).consume()
    RepeatDefaults.instance
    (callback.value as Action).run()
    // First repeat after a longer delay, then at a fixed rate until the step reports true
    var done = withTimeoutOrNull(420L, PointerStep(1, null))
    while (done != true) {
        RepeatDefaults.instance
        (callback.value as Action).run()
        done = withTimeoutOrNull(70L, PointerStep(1, null))
    }
}
