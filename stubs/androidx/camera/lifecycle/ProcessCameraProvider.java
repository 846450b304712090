// Stand-in for CameraX's ProcessCameraProvider (the camera device is not rebuilt): records which use cases are
// bound to which lifecycle owner and lens.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProcessCameraProvider {
    private static ProcessCameraProvider sInstance;

    private final List<UseCase> mBoundUseCases = new ArrayList<>();
    private LifecycleOwner mLifecycleOwner;
    private CameraSelector mCameraSelector;

    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ProcessCameraProvider();
        }
        ProcessCameraProvider provider = sInstance;
        return CallbackToFutureAdapter.getFuture(completer -> completer.set(provider));
    }

    public void unbindAll() {
        mBoundUseCases.clear();
        mLifecycleOwner = null;
        mCameraSelector = null;
    }

    public void unbind(UseCase... useCases) {
        mBoundUseCases.removeAll(Arrays.asList(useCases));
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        mLifecycleOwner = lifecycleOwner;
        mCameraSelector = cameraSelector;
        // Use cases add up across calls while the owner and lens are overwritten; the library
        // keeps a camera per owner and lens and does not add a use case twice to the same one.
        mBoundUseCases.addAll(Arrays.asList(useCases));
    }

    public List<UseCase> getBoundUseCases() {
        return new ArrayList<>(mBoundUseCases);
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public CameraSelector getCameraSelector() {
        return mCameraSelector;
    }
}
