/*
 * One mappable pad control of the settings screen: its preference id (used in the "pad.map.<id>"
 * keys), its label and the Android key code it has when nothing is mapped.
 */
package unnamed;

public final class PadProfile {
    public final String id;
    public final String label;
    public final int defaultKeyCode;

    public PadProfile(String id, String label, int defaultKeyCode) {
        this.id = id;
        this.label = label;
        this.defaultKeyCode = defaultKeyCode;
    }

    @Override
    public String toString() {
        return "PadProfile(" + id + ")";
    }
}
