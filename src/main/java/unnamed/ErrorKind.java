/*
 * The kind of problem a bug report is about. Graphics and slowness reports of a detailed report
 * include logs and the emulator state by default; a crash report is made after a crash.
 */
package unnamed;

public enum ErrorKind {
    CRASH,
    SLOW,
    GRAPHICS
}
