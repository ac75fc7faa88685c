/*
 * Empty class; Hilt gathers it via the AggregatedDeps annotation at compile time.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _cash_bit24_main_mainActivity_MainViewModel_HiltModules_BindsModule {}
