/*
 * MembersInjector for the messaging service. Its injectMembers body is empty, so the service gets
 * no field or method injection through it.
 */
package cash.bit24.core.firebase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class Bit24FirebaseMessagingService_MembersInjector implements MembersInjector<Bit24FirebaseMessagingService> {
  @Override
  public void injectMembers(Bit24FirebaseMessagingService instance) {
  }
}
