/*
 * Three strictness levels, each carrying a lowercase label string.
 */
package unnamed;

public enum StrictnessMode {
  IGNORE("ignore"),
  WARN("warn"),
  STRICT("strict");

  public final String label;

  StrictnessMode(String label) {
    this.label = label;
  }
}
