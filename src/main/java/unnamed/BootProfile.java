/*
 * The boot profile of a game session: the disc serial, the normalized CRC, whether the Japanese
 * voice ELF was booted, whether texture replacements were on, the built-in patch names that were
 * enabled, the external patch files as "folder/name:sha256" entries, and whether the profile can
 * be restored automatically. StateProfileManager builds it at launch, writes it into each save
 * state's sidecar and compares the two by equals before a state is loaded.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class BootProfile {
    public final String serial;
    public final String crc;
    public final boolean japanese;
    public final boolean hd;
    public final Set patches;
    public final List patchFiles;
    public final boolean automaticRestore;

    public BootProfile(String serial, String crc, boolean japanese, boolean hd, Set patches, List patchFiles, boolean automaticRestore) {
        this.serial = serial;
        this.crc = crc;
        this.japanese = japanese;
        this.hd = hd;
        this.patches = patches;
        this.patchFiles = patchFiles;
        this.automaticRestore = automaticRestore;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BootProfile)) {
            return false;
        }
        BootProfile profile = (BootProfile) other;
        return serial.equals(profile.serial) && crc.equals(profile.crc) && japanese == profile.japanese && hd == profile.hd
                && patches.equals(profile.patches) && patchFiles.equals(profile.patchFiles) && automaticRestore == profile.automaticRestore;
    }

    @Override
    public int hashCode() {
        int result = serial.hashCode();
        result = result * 31 + crc.hashCode();
        result = result * 31 + Boolean.hashCode(japanese);
        result = result * 31 + Boolean.hashCode(hd);
        result = result * 31 + patches.hashCode();
        result = result * 31 + patchFiles.hashCode();
        return result * 31 + Boolean.hashCode(automaticRestore);
    }

    @Override
    public String toString() {
        return "BootProfile(serial=" + serial + ", crc=" + crc + ", japanese=" + japanese + ", hd=" + hd + ", patches=" + patches
                + ", patchFiles=" + patchFiles + ", automaticRestore=" + automaticRestore + ")";
    }
}
