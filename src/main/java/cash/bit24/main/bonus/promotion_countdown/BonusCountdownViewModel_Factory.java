/*
 * Declares a Dagger Factory typed to BonusCountdownViewModel. Its get method is the only member
 * and takes no dependencies or state.
 */
package cash.bit24.main.bonus.promotion_countdown;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BonusCountdownViewModel_Factory implements Factory<BonusCountdownViewModel> {
  @Override
  public final BonusCountdownViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
