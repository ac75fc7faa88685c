package cash.bit24.app

import android.content.Context
import coil3.ImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.svg.SvgDecoder
import com.cytario.data.remote.network.BackendRedirect
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Installed in the singleton component, so anything it provides lives as long as the application.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /** One Json for the clients and stores: lenient, tolerant of unknown and missing keys. */
    @Provides
    @Singleton
    fun provideJson(): Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        explicitNulls = false
        encodeDefaults = true
    }

    /** Plain OkHttp client (20 s timeout, basic logging) for requests made outside Ktor. */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
            .callTimeout(20L, TimeUnit.SECONDS)
            .addInterceptor(
                HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
                    .apply { level = HttpLoggingInterceptor.Level.BASIC }
            )
        BackendRedirect.applyTo(builder)
        return builder.build()
    }

    /** The app's one image loader: memory and disk caches as AppDependencyProvider builds them, SVG decoding. */
    @Provides
    @Singleton
    fun imageLoader(@ApplicationContext context: Context): ImageLoader = ImageLoader.Builder(context)
        .memoryCache { AppDependencyProvider(context, 0).invoke() as MemoryCache }
        .diskCache { AppDependencyProvider(context, 1).invoke() as DiskCache }
        .components { add(SvgDecoder.Factory()) }
        .build()
}
