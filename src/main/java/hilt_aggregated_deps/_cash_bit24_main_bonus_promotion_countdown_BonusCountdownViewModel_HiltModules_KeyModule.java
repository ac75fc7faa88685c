/*
 * Empty class whose sole role is carrying Hilt's AggregatedDeps annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _cash_bit24_main_bonus_promotion_countdown_BonusCountdownViewModel_HiltModules_KeyModule {}
