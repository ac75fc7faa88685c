/*
 * Appends .jpeg to the whole name, so photo.png gives photo.png.jpeg.
 */
package com.cytario.util.common.ext

import java.io.File

fun File.appendJpegExtension(): String {
    return this.name + ".jpeg"
}
