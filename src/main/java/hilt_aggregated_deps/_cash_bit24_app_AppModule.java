/*
 * Empty class carrying AggregatedDeps so Hilt's processor can collect this entry.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _cash_bit24_app_AppModule {}
