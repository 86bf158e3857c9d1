/*
 * An action that forwards its captured slot, scope, four states, two flags and completion action
 * to PauseMenuKt.validateSaveFile. All fields are fixed at construction. id chooses only the final
 * boolean argument: id 0 passes true, and any other id passes false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PersonaActionCallback implements Function0 {
    public final int id;

    public final Integer slot;

    public final boolean primaryFlag;

    public final boolean secondaryFlag;

    public final CoroutineScope scope;

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public final MutableState fourthState;

    public final Function0 onDone;

    public PersonaActionCallback(Integer slot, boolean primaryFlag, boolean secondaryFlag, CoroutineScope scope, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, Function0 onDone, int id) {
        this.id = id;
        this.slot = slot;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the same arguments in the same order. For example, id 1 or id 5
        // behaves like id 0 except that the last argument is false.
        switch (this.id) {
            case 0:
                Integer slotValue = this.slot;
                PauseMenuKt.validateSaveFile(slotValue, this.scope, this.onDone, this.firstState, this.secondState, this.thirdState, this.fourthState, this.primaryFlag, this.secondaryFlag, true);
                return Unit.INSTANCE;
            default:
                Integer slotValue2 = this.slot;
                PauseMenuKt.validateSaveFile(slotValue2, this.scope, this.onDone, this.firstState, this.secondState, this.thirdState, this.fourthState, this.primaryFlag, this.secondaryFlag, false);
                return Unit.INSTANCE;
        }
    }
}
