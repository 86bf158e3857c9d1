/*
 * A node whose drawing mode can be switched (SwitchedFunction 12 sets mode 0, 15 mode 1).
 */
package unnamed;

public interface ModalNode {
    void setMode(int mode);
}
