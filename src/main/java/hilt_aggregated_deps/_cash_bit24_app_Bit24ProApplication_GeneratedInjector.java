/*
 * Empty marker class; its AggregatedDeps annotation is read by Hilt's annotation processor.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _cash_bit24_app_Bit24ProApplication_GeneratedInjector {}
