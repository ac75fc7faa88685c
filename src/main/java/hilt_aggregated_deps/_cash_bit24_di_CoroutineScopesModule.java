/*
 * Empty class whose AggregatedDeps annotation registers one dependency entry with Hilt.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _cash_bit24_di_CoroutineScopesModule {}
