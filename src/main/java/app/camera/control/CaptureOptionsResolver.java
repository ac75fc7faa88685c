/*
 * Resolver for CallbackToFutureAdapter. When the adapter attaches a completer, it queues a
 * CaptureCompletionTask on the control's executor d and returns a label naming the operation, so
 * the work with the completer runs on that executor and not inside attachCompleter.
 */
package app.camera.control;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureOptionsResolver implements CallbackToFutureAdapter.Resolver {
    public final int mode;
    public final Camera2CameraControl control;

    public CaptureOptionsResolver(Camera2CameraControl camera2CameraControl, int mode) {
        this.mode = mode;
        this.control = camera2CameraControl;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Mode 0 gives a task with mode 0 and the label "addCaptureRequestOptions"; any other
        // value, e.g. 5, gives mode 1 and "clearCaptureRequestOptions".
        switch (this.mode) {
            case 0: {
                Camera2CameraControl cameraControl = this.control;
                cameraControl.d.execute(new CaptureCompletionTask(cameraControl, completer, 0));
                return "addCaptureRequestOptions";
            }
            default: {
                Camera2CameraControl cameraControl = this.control;
                cameraControl.d.execute(new CaptureCompletionTask(cameraControl, completer, 1));
                return "clearCaptureRequestOptions";
            }
        }
    }
}
