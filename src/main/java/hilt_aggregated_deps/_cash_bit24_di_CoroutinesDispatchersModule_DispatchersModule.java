/*
 * Empty class annotated with AggregatedDeps for Hilt's cross-module dependency aggregation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _cash_bit24_di_CoroutinesDispatchersModule_DispatchersModule {}
