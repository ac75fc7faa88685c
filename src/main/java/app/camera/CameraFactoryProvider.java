/*
 * Plugs the Camera2 backend into CameraX's camera factory lookup by building a
 * Camera2CameraFactory from the context, thread configuration and camera selector it is handed.
 */
package app.camera;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2CameraFactory;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;

public final class CameraFactoryProvider implements CameraFactory.Provider {
    @Override
    public final Camera2CameraFactory newInstance(Context context, CameraThreadConfig cameraThreadConfig, CameraSelector cameraSelector) throws InitializationException {
        return new Camera2CameraFactory(context, cameraThreadConfig, cameraSelector);
    }
}
