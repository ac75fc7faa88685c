/*
 * Entry point installed in the singleton component. The component exposes inject, and the
 * application receives its dependencies through that call once the component exists.
 */
package cash.bit24.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = Bit24ProApplication.class
)
@GeneratedEntryPoint
public interface Bit24ProApplication_GeneratedInjector {
  void inject(Bit24ProApplication bit24ProApplication);
}
