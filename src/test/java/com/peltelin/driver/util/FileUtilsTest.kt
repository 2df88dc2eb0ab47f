/*
 * Tests FileUtils on real files in a JUnit temporary folder and through a small content provider.
 * It covers saving streams, reading and writing bytes through file URIs, and resolving paths from
 * file and content URIs. It also covers trimming a cache directory, which deletes files older than
 * the given age and rolls files over the size limit to a new name.
 */
package com.peltelin.driver.util

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class FileUtilsTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun savesAndReadsFiles() {
        val file = File(tmp.root, "a.bin")
        assertTrue(FileUtils.saveStreamToFile(file.path, ByteArrayInputStream(byteArrayOf(1, 2, 3))))
        assertArrayEquals(byteArrayOf(1, 2, 3), file.readBytes())
        // An empty path makes the save return false rather than throw.
        assertFalse(FileUtils.saveStreamToFile("", ByteArrayInputStream(byteArrayOf(1))))
        // The parent directory "no" does not exist and is not created, so the save fails.
        assertFalse(FileUtils.saveStreamToFile(File(tmp.root, "no/dir").path, ByteArrayInputStream(byteArrayOf(1))))

        val uri = Uri.fromFile(File(tmp.root, "b.bin"))
        FileUtils.writeBytes(uri, byteArrayOf(7, 8))
        assertArrayEquals(byteArrayOf(7, 8), FileUtils.openInputStream(uri)!!.use { it.readBytes() })
        // A missing file gives null rather than an exception.
        assertNull(FileUtils.openInputStream(Uri.fromFile(File(tmp.root, "missing"))))
        // For a file URI, the path is the URI's own path.
        assertEquals(uri.path, FileUtils.getFilePathFromUri(uri))
    }

    @Test
    fun contentUriResolvesToTheDataColumn() {
        // This registers the provider under the authority "test.files", so content URIs with that
        // authority resolve through it.
        Robolectric.setupContentProvider(PathProvider::class.java, "test.files")
        // The path is the _data value from the provider's first row.
        assertEquals("/sdcard/pic.jpg", FileUtils.getFilePathFromUri(Uri.parse("content://test.files/1")))
    }

    @Test
    fun trimCacheDirDeletesOldFilesAndRollsBigOnes() {
        val old = File(tmp.root, "old.txt").apply { writeText("x") }
        // The file is ten seconds old against the five-second maximum age passed below.
        old.setLastModified(System.currentTimeMillis() - 10_000)
        val big = File(tmp.root, "big.log")
        // 10 MiB plus 1 KiB, just over the size limit.
        RandomAccessFile(big, "rw").use { it.setLength(10L * 1024 * 1024 + 1024) }
        val edge = File(tmp.root, "edge.log")
        // Exactly 10 MiB; it survives, so only sizes strictly above the limit are rolled.
        RandomAccessFile(edge, "rw").use { it.setLength(10L * 1024 * 1024) }

        // 5000 is the maximum age in milliseconds.
        FileUtils.trimCacheDir(tmp.root, 5_000)

        assertFalse(old.exists())
        assertFalse(big.exists())
        // The oversized file is renamed to its name plus "-1.txt" instead of simply vanishing.
        assertTrue(File(tmp.root, "big.log-1.txt").exists())
        // The edge file is newly written and not over the limit, so it is kept.
        assertTrue(edge.exists())
    }

    /**
     * The provider returns the same single row whatever URI, projection or selection is asked for.
     */
    class PathProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("_id", "_data")).apply { addRow(arrayOf<Any>(1, "/sdcard/pic.jpg")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
