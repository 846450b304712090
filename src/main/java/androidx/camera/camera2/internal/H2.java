/*
 * Acts in one of two roles. As an image reader listener it queues the newest frame into a
 * ZslControlImpl ring buffer. As a view controller callback it applies stored navigation options
 * through L(). a is cast to whichever type the called method needs.
 */
package androidx.camera.camera2.internal;

public final class H2 implements androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener, com.reactnativenavigation.utils.c.a {

    public final Object a;

    public H2(Object state) {
        this.a = state;
    }

    @Override
    public void onImageAvailable(androidx.camera.core.impl.ImageReaderProxy reader) {
        ZslControlImpl control = (ZslControlImpl) a;
        control.getClass();

        try {
            // Takes only the newest available image. When it returns null, nothing is queued.
            androidx.camera.core.ImageProxy frame = reader.acquireLatestImage();
            if (frame != null) {
                // The ring buffer now holds the frame, and this method does not close it.
                control.mImageRingBuffer.enqueue(frame);
                return;
            }
        } catch (IllegalStateException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Failed to acquire latest image IllegalStateException = ");
            sb.append(e.getMessage());
            androidx.camera.core.Logger.w("ZslControlImpl", sb.toString());
        }
    }

    @Override
    public void c(Object view) {
        com.reactnativenavigation.options.v navigationOptions =
                (com.reactnativenavigation.options.v) a;
        com.reactnativenavigation.viewcontrollers.viewcontroller.l viewController =
                (com.reactnativenavigation.viewcontrollers.viewcontroller.l) view;
        // Applies the options stored in a to the controller passed in.
        viewController.L(navigationOptions);
    }
}
