/*
 * The state of the external (imported) PNACH mod: how many patch lines the imported file holds,
 * whether a file is imported, whether the combined patch is on disk (installed) and whether the
 * game's INI enables it.
 */
package unnamed;

public final class ModStatus {
    public final int instructions;
    public final boolean imported;
    public final boolean installed;
    public final boolean enabled;

    public ModStatus(int instructions, boolean imported, boolean installed, boolean enabled) {
        this.instructions = instructions;
        this.imported = imported;
        this.installed = installed;
        this.enabled = enabled;
    }
}
