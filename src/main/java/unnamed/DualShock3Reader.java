/*
 * Reads a DualShock 3 controller plugged in over USB (a claimed HID interface) and feeds it to one
 * emulated pad port: DispatchRunnable 9, run on a thread of its own, waits for 49-byte input
 * reports on the interrupt IN endpoint, and each accepted report is turned into pad presses through
 * NativeApp.setPadButtonForPort (Android key codes for buttons, axis codes 110-113 / 120-123 for
 * the sticks, as the touch pad sends them). Output reports (player LED, rumble) are sent when
 * outputPending is set. connectListener is told once, at the first valid report; closeListener
 * when the loop has ended.
 */
package unnamed;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import androidx.core.util.Consumer;

import java.nio.ByteBuffer;

import kr.co.iefriends.pcsx2.NativeApp;

public final class DualShock3Reader {
    public static final int REPORT_SIZE = 49;

    /** Android key codes of the digital buttons, by [byte index - 2][bit]. */
    private static final int[][] BUTTON_KEYS = {
            // byte 2: select, L3, R3, start, up, right, down, left
            {109, 106, 107, 108, 19, 22, 20, 21},
            // byte 3: L2, R2, L1, R1, triangle, circle, cross, square
            {104, 105, 102, 103, 100, 97, 96, 99},
    };

    public final UsbDeviceConnection connection;
    public final UsbInterface usbInterface;
    public final UsbEndpoint inEndpoint;
    public final UsbRequest request;
    public final ByteBuffer buffer = ByteBuffer.allocate(64);
    public final byte[] report = new byte[REPORT_SIZE];
    public final int port;
    public final Consumer connectListener;
    public final Consumer closeListener;
    public volatile boolean active = true;
    public volatile boolean connected;
    public volatile boolean outputPending = true;
    /** Rumble strengths 0-255 (the small motor is on/off). */
    public volatile int smallMotor;
    public volatile int largeMotor;
    private boolean queued;
    private final boolean[] held = new boolean[16];
    private final int[] axes = new int[8];

    public DualShock3Reader(UsbDeviceConnection connection, UsbInterface usbInterface, UsbEndpoint inEndpoint, int port,
            Consumer connectListener, Consumer closeListener) {
        this.connection = connection;
        this.usbInterface = usbInterface;
        this.inEndpoint = inEndpoint;
        this.port = port;
        this.connectListener = connectListener;
        this.closeListener = closeListener;
        this.request = new UsbRequest();
        this.request.initialize(connection, inEndpoint);
    }

    /** Queues the read request for the next report. */
    public void queueRequest() {
        buffer.clear();
        queued = request.queue(buffer);
    }

    /**
     * Whether the loop goes on. The read request is queued again unless it was queued just before
     * (and has not completed since: a completed read moves the buffer position), so each wait has
     * one request outstanding.
     */
    public boolean isRunning() {
        if (!active) {
            return false;
        }
        // A request queued just before this call (at start, or by the retry after a timeout) that
        // has not completed yet is the outstanding one.
        if (!queued || buffer.position() > 0) {
            queueRequest();
        }
        queued = false;
        return true;
    }

    /** Turns the report in report[] into pad presses and stick values for the port. */
    public void processReport() {
        for (int row = 0; row < BUTTON_KEYS.length; row++) {
            int bits = report[2 + row] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                int index = row * 8 + bit;
                boolean pressed = (bits & (1 << bit)) != 0;
                if (pressed != held[index]) {
                    held[index] = pressed;
                    NativeApp.setPadButtonForPort(port, BUTTON_KEYS[row][bit], pressed ? 255 : 0, pressed);
                }
            }
        }
        // Sticks: bytes 6-9 are LX, LY, RX, RY (0-255, 128 at rest).
        setStick(report[6] & 0xFF, report[7] & 0xFF, true);
        setStick(report[8] & 0xFF, report[9] & 0xFF, false);
    }

    private void setStick(int x, int y, boolean left) {
        int base = left ? 110 : 120;
        float dx = (x - 128) / 127.0f;
        float dy = (y - 128) / 127.0f;
        // up, right, down, left
        setAxis(base, left ? 0 : 4, dy < 0 ? -dy : 0f);
        setAxis(base + 1, left ? 1 : 5, dx > 0 ? dx : 0f);
        setAxis(base + 2, left ? 2 : 6, dy > 0 ? dy : 0f);
        setAxis(base + 3, left ? 3 : 7, dx < 0 ? -dx : 0f);
    }

    private void setAxis(int code, int slot, float amount) {
        int value = Math.round(Math.min(1f, amount) * 32767f);
        // A small dead zone keeps a resting stick from jittering.
        if (value < 1600) {
            value = 0;
        }
        if (value != axes[slot]) {
            axes[slot] = value;
            NativeApp.setPadButtonForPort(port, code, value, value != 0);
        }
    }

    /** Sends the output report: the LED of the port (LED 1-4) and the rumble motors. */
    public void sendOutput() {
        outputPending = false;
        byte[] output = new byte[36];
        output[0] = 0x01;
        output[2] = (byte) 0xff;
        output[3] = (byte) (smallMotor > 0 ? 1 : 0);
        output[4] = (byte) 0xff;
        output[5] = (byte) largeMotor;
        output[10] = (byte) (1 << ((port % 4) + 1));
        for (int led = 0; led < 4; led++) {
            int at = 11 + led * 5;
            output[at] = (byte) 0xff;
            output[at + 1] = 0x27;
            output[at + 2] = 0x10;
            output[at + 3] = 0x00;
            output[at + 4] = 0x32;
        }
        // SET_REPORT, output report 1.
        connection.controlTransfer(0x21, 0x09, 0x0201, usbInterface.getId(), output, output.length, 1000);
    }

    /** Stops reading and releases every button and stick of the port that the reader holds down. */
    public void stop() {
        active = false;
        connected = false;
        for (int row = 0; row < BUTTON_KEYS.length; row++) {
            for (int bit = 0; bit < 8; bit++) {
                int index = row * 8 + bit;
                if (held[index]) {
                    held[index] = false;
                    NativeApp.setPadButtonForPort(port, BUTTON_KEYS[row][bit], 0, false);
                }
            }
        }
        for (int slot = 0; slot < axes.length; slot++) {
            if (axes[slot] != 0) {
                axes[slot] = 0;
                NativeApp.setPadButtonForPort(port, (slot < 4 ? 110 : 120) + (slot % 4), 0, false);
            }
        }
    }
}
