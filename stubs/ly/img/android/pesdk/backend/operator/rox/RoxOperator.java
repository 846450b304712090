// Stand-in for the renderer of the editor SDK: renders a stack of operations. It draws nothing; it records
// the stack and the frames it was asked for, and an export render ends the export after one pass.
package ly.img.android.pesdk.backend.operator.rox;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.model.state.EditorSaveState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class RoxOperator {
    public final StateHandler stateHandler;
    public final boolean export;
    public final List<RoxOperation> operations = new ArrayList<>();
    public final java.util.Map<Object, Object> f = new java.util.LinkedHashMap<>();
    public int frames;

    public RoxOperator(StateHandler stateHandler, boolean export) {
        this.stateHandler = stateHandler;
        this.export = export;
    }

    /** Sets the stack: one operation of each class, each bound to the StateHandler. */
    public void setOperationStack(List<? extends Class<? extends RoxOperation>> operationClasses, boolean replace) {
        if (replace) {
            operations.clear();
        }
        for (Class<? extends RoxOperation> type : operationClasses) {
            try {
                RoxOperation operation = type.getDeclaredConstructor().newInstance();
                operation.stateHandler = stateHandler;
                stateHandler.registerListener(operation);
                operations.add(operation);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create operation " + type.getName(), e);
            }
        }
    }

    public void render(boolean preview) {
        frames++;
        for (RoxOperation operation : operations) {
            operation.render();
        }
        if (export) {
            stateHandler.getStateModel(EditorSaveState.class).exportRunning = false;
        }
    }
}
