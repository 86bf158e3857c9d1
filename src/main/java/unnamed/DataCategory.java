/*
 * Five data categories; NONE is declared first, so its ordinal is 0.
 */
package unnamed;

public enum DataCategory {
    NONE,
    SYSCONF,
    ORBS,
    CARDS,
    CD
}
