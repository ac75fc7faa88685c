/*
 * An empty class, tagged @AggregatedDeps so Hilt's aggregation step collects it.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _com_cytario_authorization_presentation_manual_authorization_ManualAuthorizationScreenViewModel_HiltModules_BindsModule {}
