/*
 * Bodiless class kept only for its AggregatedDeps annotation, which Hilt aggregates.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps
public class _cash_bit24_core_firebase_Bit24FirebaseMessagingService_GeneratedInjector {}
