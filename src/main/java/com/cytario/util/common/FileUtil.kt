/*
 * Copies a Uri's content into a new temporary file in the app's cache directory, and reads a Uri's
 * display name through the content resolver. copyUriToTempFile opens the stream and passes it to
 * writeStreamToFile, which checks or creates the target location and copies in 8 KB chunks. Any
 * exception goes to handleException and yields null.
 */
package com.cytario.util.common

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

// Copies the input stream into the destination file, creating missing parent directories
@Throws(IOException::class)
fun writeStreamToFile(destination: File?, inputStream: InputStream?) {
    // An existing target must be a writable regular file, and it is then overwritten, not appended
    // to.
    if (destination != null && destination.exists()) {
        if (destination.isDirectory)
            throw IOException("File '$destination' exists but is a directory")
        if (!destination.canWrite())
            throw IOException("File '$destination' cannot be written to")
    } else {
        val parentFile = destination?.parentFile

        if (parentFile != null) {
            // mkdirs also returns false when the directory already exists, so only a directory
            // that is still missing fails.
            if (!parentFile.mkdirs() && !parentFile.isDirectory)
                throw IOException("Directory '$parentFile' could not be created")
        }
    }

    FileOutputStream(destination, false).use { outputStream ->
        val buffer = ByteArray(8192)

        var n = inputStream?.read(buffer)!!
        while (-1 != n) {
            outputStream.write(buffer, 0, n)

            n = inputStream?.read(buffer)!!
        }
    }
}

fun copyUriToTempFile(context: Context, uri: Uri, handleException: (Exception) -> Unit): File? {
    try {
        context.contentResolver.openInputStream(uri).use { inputStream ->
            val destinationFile = File.createTempFile(
                "image",
                "",
                context.cacheDir
            )

            writeStreamToFile(destinationFile, inputStream)

            return destinationFile
        }
    } catch (e: Exception) {
        handleException(e)
        return null
    }
}


fun getDisplayName(context: Context, uri: Uri): String? {
    val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)

    cursor?.use {
        // With no rows the cursor is not moved onto data, so there is no name to read.
        if (!cursor.moveToFirst()) return null

        val index: Int? = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)

        // A missing display-name column gives index -1, and column 0 is read instead.
        val name: String? = cursor.getString(if (index != null && index >= 0) index else 0)

        return name
    }
    return null
}
