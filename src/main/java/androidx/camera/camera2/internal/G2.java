/*
 * Calls l() on the object passed to c, after casting it to a view controller type.
 */
package androidx.camera.camera2.internal;

public final class G2 implements com.reactnativenavigation.utils.c.a {
    @Override
    public void c(Object view) {
        com.reactnativenavigation.viewcontrollers.viewcontroller.l viewController = (com.reactnativenavigation.viewcontrollers.viewcontroller.l) view;
        viewController.l();
    }
}
