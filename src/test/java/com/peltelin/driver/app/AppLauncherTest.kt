/*
 * Runs the launcher screen end to end under Robolectric with native graphics and a fixed 360dp by
 * 640dp mdpi screen, so the rendered size is the same on every run. One StubServer serves the
 * whole class; it starts before the first test and stops after the last. The test waits on the
 * main thread until the home container has children and the image has a drawable. It then renders
 * the decor view into a bitmap.
 */
package com.peltelin.driver.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.didi.sdk.business.core.sfc.awaitMain
import com.peltelin.driver.R
import com.peltelin.driver.stub.StubServer
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: with the stand-in server up, launches [LauncherActivity] with [DriverApp] as the
 * Application, waits for the recruit image, prints the view tree and writes target/screenshots/LauncherActivity.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AppLauncherTest {

    @Test
    fun launcherComesUpUnderDriverApp() {
        val app = RuntimeEnvironment.getApplication()
        // The runner must have created DriverApp as the Application, and DriverApp.getInstance
        // must return that same object.
        assertTrue(app is DriverApp)
        assertSame(app, DriverApp.getInstance())
        Robolectric.buildActivity(LauncherActivity::class.java).setup().use { controller ->
            val home = controller.get().findViewById<ViewGroup>(R.id.home_container)!!
            // Waits for both the home content and the loaded image, so the screenshot is taken
            // only after both are present.
            awaitMain { home.childCount > 0 && controller.get().findViewById<ImageView>(R.id.nivImg)?.drawable != null }
            val root = controller.get().window.decorView
            dump(root, 0)
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            // Fills the bitmap white first, so areas the views leave transparent come out white in
            // the PNG.
            bitmap.eraseColor(Color.WHITE)
            root.draw(Canvas(bitmap))
            // The screenshot.dir system property can override the output directory; mkdirs creates
            // it when absent.
            val dir = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }
            val png = File(dir, "LauncherActivity.png")
            png.outputStream().use { assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) }
            println("screenshot: ${png.absolutePath} (${png.length()} bytes)")
        }
    }

    companion object {
        private val server = StubServer()

        @BeforeClass @JvmStatic
        fun startServer() = println("stand-in server: ${server.start()}")

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Prints one line per view: indented two spaces per depth, with the class name, the resource
     * entry name, any TextView text and the laid-out size. It then recurses depth-first into the
     * children. runCatching skips ids that have no resource entry name.
     */
    private fun dump(v: View, depth: Int) {
        val sb = StringBuilder("  ".repeat(depth)).append(v.javaClass.simpleName)
        if (v.id != View.NO_ID) runCatching { sb.append(" #").append(v.resources.getResourceEntryName(v.id)) }
        if (v is TextView) sb.append(" \"").append(v.text).append('"')
        println(sb.append(" [").append(v.width).append('x').append(v.height).append(']'))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
