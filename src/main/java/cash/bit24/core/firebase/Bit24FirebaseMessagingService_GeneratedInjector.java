/*
 * Entry point installed in the service component. Hilt_Bit24FirebaseMessagingService casts its
 * component to this type and calls inject to supply the messaging service's dependencies.
 */
package cash.bit24.core.firebase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = Bit24FirebaseMessagingService.class
)
@GeneratedEntryPoint
public interface Bit24FirebaseMessagingService_GeneratedInjector {
  void inject(Bit24FirebaseMessagingService bit24FirebaseMessagingService);
}
