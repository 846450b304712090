// Stand-in for the editor UI's AcceptTextButtonCalls (ly.img.android.pesdk.ui.widgets.buttons): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.widgets.buttons;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class AcceptTextButtonCalls {
    public static final StateChangeListener acceptUpdateCall = (stateReader, target, isInitCall) -> ((AcceptTextButton) target).calls.add("acceptUpdateCall");

    public static final class SourceInfoUpdate extends ThreadUtils.MainThreadTask {
        public final StateReader stateReader;
        public final AcceptTextButton button;

        public SourceInfoUpdate(StateReader stateReader, AcceptTextButton button) {
            this.stateReader = stateReader;
            this.button = button;
        }

        @Override
        public void run() {
            button.calls.add("SourceInfoUpdate");
        }
    }

    public static final class ToolUpdate extends ThreadUtils.MainThreadTask {
        public final StateReader stateReader;
        public final AcceptTextButton button;

        public ToolUpdate(StateReader stateReader, AcceptTextButton button) {
            this.stateReader = stateReader;
            this.button = button;
        }

        @Override
        public void run() {
            button.calls.add("ToolUpdate");
        }
    }
}
