/*
 * Builds QR-code bitmaps from text, decodes Base64 image data, and saves bitmaps as JPEG temp
 * files in the app cache. Failures go to each function's handleException callback rather than
 * propagating. The two QR builders draw the same way: one runs on the caller's thread and one on
 * the Default dispatcher.
 */
package com.cytario.core.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import androidx.core.graphics.createBitmap
import androidx.core.graphics.set
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Empty text returns null; on WriterException the handler runs and the bitmap comes back with no
 * modules drawn.
 */
fun createQRCodeBitmap(text: String,handleException: (Exception) -> Unit): Bitmap? {
    val width = 250
    val height = 250
    val bitmap = createBitmap(width, height, Bitmap.Config.ARGB_8888)

    val writer = MultiFormatWriter()
    val hints = hashMapOf<EncodeHintType, Int>()
    // MARGIN is counted in QR modules, leaving a one-module quiet zone inside the 250×250 output.
    hints[EncodeHintType.MARGIN] = 1

    try {
        if (text.isNotEmpty()) {
            val bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, width, height, hints)

            // Copies the matrix cell by cell over the 250×250 area: set cells become black, all
            // others white.
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap[x, y] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
        } else {
            return null
        }
    } catch (e: WriterException) {
        handleException(e)
    }

    return bitmap
}
/**
 * Same output as createQRCodeBitmap, but runs on Dispatchers.Default and passes any Exception to
 * the handler.
 */
suspend fun generateSuspendedQRCode(text: String,handleException: (Exception) -> Unit): Bitmap? = withContext(Dispatchers.Default) {
    val width = 250
    val height = 250
    val bitmap = createBitmap(width, height, Bitmap.Config.ARGB_8888)

    val writer = MultiFormatWriter()
    val hints = hashMapOf<EncodeHintType, Int>()
    hints[EncodeHintType.MARGIN] = 1

    try {
        if (text.isNotEmpty()) {
            val bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, width, height, hints)

            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap[x, y] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
        } else {
            return@withContext null
        }
    }
    catch (e: Exception) {
        handleException(e)
    }

    bitmap
}
fun decodeBase64Bitmap(qrCode: String, handleException: (Exception) -> Unit): Bitmap? {
    try {
        // Flag 0 is Base64.DEFAULT; bytes that are not a decodable image make decodeByteArray
        // return null without reaching the handler.
        val decodedByte = Base64.decode(qrCode, 0)
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
    } catch (t: Exception) {
        handleException(t)
        return null
    }
}
fun saveBitmapToTempFile(context: Context, bitmap: Bitmap?, handleException: (Exception) -> Unit):File? {
    try {

        // A null bitmap still yields the new file, with nothing written to it.
        val tempFile = File.createTempFile("temp_image", ".jpg", context.cacheDir)
        val fos = FileOutputStream(tempFile)
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.close()
        return tempFile
    } catch (e: IOException) {
        handleException(e)
        return null
    }
}
