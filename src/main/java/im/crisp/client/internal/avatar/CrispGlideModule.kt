/*
 * Registers an OkHttp-backed loader with Glide, so that GlideUrl image requests are fetched as
 * InputStreams through this module's own OkHttpClient. Its connection pool keeps no idle
 * connections, so no socket is held open between image loads.
 */
package im.crisp.client.internal.avatar

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.LibraryGlideModule

import java.io.InputStream
import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

/**
 * The annotation lets Glide find this class as a library module at build time.
 */
@GlideModule
internal class CrispGlideModule : LibraryGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Glide uses OkHttp for loading URL
        val okHttpClient =
            OkHttpClient.Builder()
                .connectionPool(ConnectionPool(
                    maxIdleConnections = 0,
                    keepAliveDuration = 0,
                    timeUnit = TimeUnit.SECONDS
                ))
                .build()
        
        // append puts this factory after any loaders already registered for GlideUrl to
        // InputStream, so those earlier loaders keep priority.
        registry.append(
            GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient)
        )
    }
}
