// Stand-in for AndroidX's LifecycleRegistry (lifecycle-runtime, an AAR): the lifecycle an activity moves through.
package androidx.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner mOwner;
    private final CopyOnWriteArrayList<LifecycleObserver> mObservers = new CopyOnWriteArrayList<>();
    private State mState = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        mOwner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // A late observer gets no catch-up events here; AndroidX replays events up to the current
        // state.
        mObservers.add(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return mState;
    }

    public void handleLifecycleEvent(Event event) {
        mState = event.getTargetState();
        for (LifecycleObserver observer : mObservers) {
            if (observer instanceof LifecycleEventObserver) {
                ((LifecycleEventObserver) observer).onStateChanged(mOwner, event);
            }
        }
    }
}
