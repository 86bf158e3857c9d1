/*
 * The game of the running emulator session, as a GameEntry built from what the core reports
 * (title, serial, CRC and boot path); null while no VM is running.
 */
package unnamed;

import kr.co.iefriends.pcsx2.NativeApp;

public final class GameSessions {

    private GameSessions() {
    }

    public static GameEntry current(AppHelper application) {
        if (!NativeApp.hasActiveVM()) {
            return null;
        }
        String serial = NativeApp.getGameSerial();
        String title = NativeApp.getPauseGameTitle();
        String crc = NativeApp.getGameCRC();
        String path = NativeApp.getBootPath();
        return new GameEntry(null, title, serial, 0, "ISO", Platform.PS2, crc == null ? "" : crc, path == null ? "" : path);
    }
}
