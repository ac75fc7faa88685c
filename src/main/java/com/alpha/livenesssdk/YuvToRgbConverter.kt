/*
 * Holds RenderScript objects for YUV-to-RGB conversion and repacks a cropped three-plane YUV Image
 * into an NV21 byte array: cropped Y rows are copied first, then V and U bytes are interleaved
 * from chromaOffset onward.
 */
package com.alpha.livenesssdk

import android.content.Context
import android.graphics.Rect
import android.media.Image
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import java.nio.ByteBuffer

class YuvToRgbConverter(context: Context) {

    val rs = RenderScript.create(context)
    val script = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs))

    var yuvBuffer: ByteBuffer? = null
    var inAllocation: Allocation? = null
    var outAllocation: Allocation? = null

    /**
     * Must be set to where chroma starts in out, at least the cropped width times height, before
     * imageToNv21 runs; at -1 the V plane would start writing at a negative index.
     */
    var chromaOffset = -1

    fun imageToNv21(image: Image, out: ByteArray) {
        val crop = image.cropRect

        image.planes.forEachIndexed { plane, planeData ->

            // The Y plane is copied contiguously; the two chroma planes are interleaved with a step of 2.
            var linePos: Int
            val linePixelStride: Int
            when (plane) {
                0 -> {
                    linePos = 0
                    linePixelStride = 1
                }
                1 -> {
                    // Plane 1 lands one byte after each of plane 2's positions, which gives
                    // V-then-U pairs.
                    linePos = chromaOffset + 1
                    linePixelStride = 2
                }
                2 -> {
                    linePos = chromaOffset
                    linePixelStride = 2
                }
                else -> return@forEachIndexed
            }

            var lineStart = 0
            val buffer = planeData.buffer
            val pixelStride = planeData.pixelStride
            val rowStride = planeData.rowStride
            val row = ByteArray(planeData.rowStride)
            // Chroma planes have half the resolution in each direction, so the crop is halved; a
            // 640x480 crop reads 320x240 chroma samples.
            val channelCrop = if (plane == 0) crop
            else Rect(crop.left / 2, crop.top / 2, crop.right / 2, crop.bottom / 2)
            val linePixels = channelCrop.width()
            val planeLines = channelCrop.height()

            // Reads only from the first to the last sampled byte; for example, 320 pixels with
            // pixelStride 2 read 639 bytes, so the final row never needs a trailing padding byte.
            val rowLen = if (pixelStride == 1 && linePixelStride == 1) {
                linePixels
            } else {
                (linePixels - 1) * pixelStride + 1
            }

            for (y in 0 until planeLines) {
                lineStart = (y + channelCrop.top) * rowStride
                buffer.position(lineStart + channelCrop.left * pixelStride)

                if (pixelStride == 1 && linePixelStride == 1) {
                    buffer.get(out, linePos, rowLen)
                    linePos += rowLen
                } else {
                    buffer.get(row, 0, rowLen)

                    for (x in 0 until linePixels) {
                        out[linePos] = row[x * pixelStride]
                        linePos += linePixelStride
                    }
                }
            }
        }
    }

}
