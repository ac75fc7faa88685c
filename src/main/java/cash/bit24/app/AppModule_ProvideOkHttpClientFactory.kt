/*
 * Dagger factory for the OkHttpClient: get() goes through newInstance(), which assembles a client
 * with the connection spec, a 20-second timeout, basic logging and the backend redirect. The setup
 * mirrors AppModule.provideOkHttpClient.
 */
package cash.bit24.app

import com.cytario.data.remote.network.BackendRedirect
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.internal.b
import okhttp3.logging.HttpLoggingInterceptor

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvideOkHttpClientFactory: Factory<OkHttpClient> {
  /**
   * Keeps no client of its own; every call builds another.
   */
  override fun get(): OkHttpClient = newInstance()

  companion object {
    fun newInstance(): OkHttpClient {
      val builder = OkHttpClient.Builder()
          .connectionSpecs(listOf(ConnectionSpec.g))
      // 20 second timeout
      builder.w = b(20L, TimeUnit.SECONDS)
      builder
          .addInterceptor(
              HttpLoggingInterceptor(
                  HttpLoggingInterceptor.Logger.DEFAULT
              ).apply { level = HttpLoggingInterceptor.Level.BASIC }
          )
      // As AppModule.provideOkHttpClient: with a backend set, requests are rewritten to it.
      BackendRedirect.applyTo(builder)
      // The redirect is applied to the builder before build(), so the built client carries it.
      return builder.build()
    }
  }

  class InstanceHolder
}
