/*
 * Marker class with no members; Hilt's processor discovers it through AggregatedDeps.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _cash_bit24_di_CoroutinesDispatchersModule {}
