/*
 * Holds one shared observable Boolean state that starts as false.
 */
package unnamed;

public abstract class FlagHolder {
   public static final MutableStateHolder flag = StateFactory.mutableStateOf(Boolean.FALSE);
}
