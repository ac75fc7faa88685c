/*
 * Runnable that, when run, hands its stored completer to the b method of its stored
 * Camera2CameraControl.
 */
package app.camera.control;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureCompletionTask implements Runnable {
    public final int mode;
    public final CallbackToFutureAdapter.Completer completer;
    public final Camera2CameraControl control;

    public CaptureCompletionTask(Camera2CameraControl camera2CameraControl, CallbackToFutureAdapter.Completer completer, int mode) {
        this.mode = mode;
        this.control = camera2CameraControl;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any mode value, 0 or otherwise, ends in the same call to b with the same completer.
        switch (this.mode) {
            case 0:
                this.control.b(this.completer);
                break;
            default:
                this.control.b(this.completer);
                break;
        }
    }
}
