/*
 * Holds two file helpers. One computes an MD5 digest by streaming over a file; the other finds the
 * app's files folder for a type, falling back to internal storage.
 */
package util

import android.content.Context
import java.io.File
import java.security.MessageDigest

object FileStorage {
    /**
     * The MD5 of the file's bytes as 32 lower-case hex digits.
     */
    fun getFileMd5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        // use closes the stream even when reading throws, and a missing file throws here, to be
        // handled by the caller.
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            // Reads in 8192-byte pieces so a large file never sits whole in memory; read returns
            // -1 at the end.
            var read = input.read(buffer)
            while (read != -1) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        // Each byte is printed as two hex digits, so 16 digest bytes give 32 characters; for
        // example, 0x0a becomes "0a".
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    /**
     * The app's external files folder for the type (its root for an empty type), or the internal
     * one when no external storage is mounted.
     */
    fun getExternalFilesDir(context: Context, type: String): File {
        // An empty type becomes null, which getExternalFilesDir treats as the root folder. The
        // fallback keeps the original type, so an empty type yields filesDir itself.
        val typeOrRoot = type.ifEmpty { null }
        return context.getExternalFilesDir(typeOrRoot)
            ?: File(context.filesDir, type).apply { mkdirs() }
    }
}
