/*
 * MembersInjector for the application. Its injectMembers body is empty, so no Bit24ProApplication
 * field or method receives a value through it.
 */
package cash.bit24.app;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class Bit24ProApplication_MembersInjector implements MembersInjector<Bit24ProApplication> {
  @Override
  public void injectMembers(Bit24ProApplication instance) {
  }
}
