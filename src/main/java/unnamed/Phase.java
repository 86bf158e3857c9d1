/*
 * The step the bug report is at: KIND while the user picks what kind of problem to report (the
 * idle step a cleared report returns to), DESCRIBE while the user describes it.
 */
package unnamed;

public enum Phase {
    KIND,
    DESCRIBE
}
