/*
 * Capture-result listener that finishes the completer held in the control's field g once a result
 * arrives for the request tagged with that completer.
 */
package app.camera.control;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.TagBundle;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class PendingCompleterListener implements Camera2CameraControlImpl.CaptureResultListener {
    public final Camera2CameraControl control;

    public PendingCompleterListener(Camera2CameraControl camera2CameraControl) {
        this.control = camera2CameraControl;
    }

    @Override // androidx.camera.camera2.internal.Camera2CameraControlImpl.CaptureResultListener
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        CallbackToFutureAdapter.Completer completer;
        Camera2CameraControl camera2CameraControl = this.control;
        // With no pending completer (g null), the result is ignored.
        if (camera2CameraControl.g != null) {
            Object tag = totalCaptureResult.getRequest().getTag();
            Integer requestTag;
            // A match needs all three conditions: the request tag is a TagBundle, its
            // "Camera2CameraControl" entry is present, and that entry equals g's current hashCode.
            // Results for other requests, or untagged ones, leave g pending.
            if ((tag instanceof TagBundle) && (requestTag = (Integer) ((TagBundle) tag).a.get("Camera2CameraControl")) != null && requestTag.equals(Integer.valueOf(camera2CameraControl.g.hashCode()))) {
                // g is cleared before completing, so a later result carrying the same tag finds g
                // null and cannot finish the completer a second time.
                completer = camera2CameraControl.g;
                camera2CameraControl.g = null;
            } else {
                completer = null;
            }
        } else {
            completer = null;
        }
        if (completer != null) {
            // Completes with a null value; the method returns false whatever the outcome.
            completer.b(null);
        }
        return false;
    }
}
