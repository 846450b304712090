// Stand-in for CameraX's UseCase (the camera device is not rebuilt).
package androidx.camera.core;

public abstract class UseCase {
}
