/*
 * Empty marker whose @AggregatedDeps annotation feeds Hilt's compile-time dependency aggregation
 * step.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _com_garlania_bit24_presentation_spotTab_childTabs_openOrdersTab_OpenOrdersTabViewModel_HiltModules_BindsModule {
}
