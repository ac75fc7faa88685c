/*
 * Dagger Factory that gives the dependency graph its kotlinx.serialization Json. Each get() call
 * passes a new c(19) to JsonKt.a and returns the result.
 */
package cash.bit24.app;

import androidx.compose.runtime.snapshots.c;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideJsonFactory implements Factory<Json> {
  @Override
  public final Json get() {
    // Builds a Json instance configured by the shared builder lambda
    return JsonKt.a(new c(19));
  }

  /**
   * Empty holder that get() never reads or writes.
   */
  public static final class InstanceHolder {
  }
}
