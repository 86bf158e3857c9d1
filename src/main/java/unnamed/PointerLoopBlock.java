/*
 * The body of the touch pad's pointer handlers, run inside awaitPointerEventScope: it repeats one
 * suspending step for as long as the pointer input lives. Kind 0 runs the pad's touch loop for a
 * controller (PadInputCoroutine's personaTouchLoop, which returns after a pause touch), kind 1
 * consumes every pointer event (the editor's backdrop, so touches stop there), and kind 2 follows
 * one finger at a time into a PadInputCollector (padInputLoop), for dragging in the editor. It is
 * written the way the Kotlin compiler writes a suspend lambda: label 1 means a step has suspended
 * and its result arrives in invokeSuspend.
 */
package unnamed;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PointerLoopBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;
    private AwaitPointerEventScope scope;
    private int label;

    public PointerLoopBlock(int kind, Object target, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PointerLoopBlock block = new PointerLoopBlock(this.kind, this.target, completion);
        block.scope = (AwaitPointerEventScope) value;
        return block;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PointerLoopBlock) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        if (this.label == 1) {
            afterStep(result);
        }
        while (true) {
            this.label = 1;
            Object stepResult = step();
            if (stepResult == suspended) {
                return suspended;
            }
            afterStep(stepResult);
        }
    }

    private Object step() {
        switch (this.kind) {
            case 0:
                return PadInputCoroutineKt.personaTouchLoop(this.scope, (PersonaTouchController) this.target, this);
            case 1:
                return this.scope.awaitPointerEvent(PointerEventPass.Main, this);
            case 2:
                return PadInputCoroutineKt.padInputLoop(this.scope, (PadInputCollector) this.target, this);
            default:
                throw new IllegalStateException("unknown pointer loop " + this.kind);
        }
    }

    private void afterStep(Object stepResult) {
        if (this.kind == 1 && stepResult instanceof PointerEvent) {
            for (PointerInputChange change : ((PointerEvent) stepResult).getChanges()) {
                change.consume();
            }
        }
    }
}
