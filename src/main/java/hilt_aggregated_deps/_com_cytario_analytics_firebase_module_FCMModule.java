/*
 * Marker class with an AggregatedDeps annotation and nothing else for Hilt.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _com_cytario_analytics_firebase_module_FCMModule {}
