/*
 * Marks the slider remote source type; this interface declares no members.
 */
package com.cytario.services.lite.content.data.remote.source.slider

interface SliderRemoteDataSource {
}
