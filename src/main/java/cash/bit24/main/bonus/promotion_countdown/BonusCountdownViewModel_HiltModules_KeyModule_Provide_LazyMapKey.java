/*
 * Pairs map key index 0 with a static field of type BonusCountdownViewModel for the KeyModule's
 * provide entry. Neither member carries any behaviour.
 */
package cash.bit24.main.bonus.promotion_countdown;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BonusCountdownViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyIndex = 0;

  @KeepFieldType
  static BonusCountdownViewModel keepFieldType;
}
