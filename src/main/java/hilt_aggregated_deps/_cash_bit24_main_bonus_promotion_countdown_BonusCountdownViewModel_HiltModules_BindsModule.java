/*
 * Memberless class; the AggregatedDeps annotation is its only content for Hilt.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _cash_bit24_main_bonus_promotion_countdown_BonusCountdownViewModel_HiltModules_BindsModule {}
