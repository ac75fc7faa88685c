/*
 * Marker class read by Hilt's processor through its AggregatedDeps annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _cash_bit24_main_mainActivity_MainActivity_GeneratedInjector {}
