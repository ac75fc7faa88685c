/*
 * Bodiless class whose AggregatedDeps annotation feeds Hilt's dependency aggregation step.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _com_cytario_analytics_webengage_data_di_WebEngageRemoteModule {}
