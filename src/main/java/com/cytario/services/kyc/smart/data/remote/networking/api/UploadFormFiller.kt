/*
 * Fills a Ktor multipart form with one file part and a token part, choosing the part name, content
 * type and filename from the integer kind. The instance is itself a function over FormBuilder, so
 * it can be passed where a form-building lambda is expected. The file contents are read only when
 * the InputProvider block runs.
 */
package com.cytario.services.kyc.smart.data.remote.networking.api

import com.cytario.util.common.ext.appendJpegExtension
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.InputProvider
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.append
import kotlinx.io.asSource
import kotlinx.io.buffered
import java.io.File

// kind 0 uploads a GIF, kind 1 an MP4 video, anything else a selfie image
class UploadFormFiller(
    val file: File,
    val token: String,
    val kind: Int
) : (FormBuilder) -> Unit {
    override fun invoke(formBuilder: FormBuilder) {
        // Every branch appends the file part first and the token second, so the form always
        // carries exactly these two parts.
        when(kind) {
            0 -> {
                // The size comes from file.length() when the form is filled, and the block opens a
                // new stream on each call; the extension is appended to the full name, so clip.tmp
                // becomes clip.tmp.gif.
                formBuilder.append("file", InputProvider(size = file.length(), block = { file.inputStream().asSource().buffered() }), Headers.build {
                    append(HttpHeaders.ContentType, ContentType.Image.GIF)
                    append(HttpHeaders.ContentDisposition, "filename=${file.name + ".gif"}")
                })
                formBuilder.append("token", token)
            }
            1 -> {
                formBuilder.append("file", InputProvider(size = file.length(), block = { file.inputStream().asSource().buffered() }), Headers.build {
                    append(HttpHeaders.ContentType, ContentType.Video.MP4)
                    append(HttpHeaders.ContentDisposition, "filename=${file.name + ".mp4"}")
                })
                formBuilder.append("token", token)
            }
            else -> {
                // Only this branch names the part selfie, and its filename comes from
                // appendJpegExtension rather than plain concatenation.
                formBuilder.append("selfie", InputProvider(size = file.length(), block = { file.inputStream().asSource().buffered() }), Headers.build {
                    append(HttpHeaders.ContentType, ContentType.Image.JPEG)
                    append(HttpHeaders.ContentDisposition, "filename=" + file.appendJpegExtension())
                })
                formBuilder.append("token", token)
            }
        }
    }
}
