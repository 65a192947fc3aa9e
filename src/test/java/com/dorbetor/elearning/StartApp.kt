package com.dorbetor.elearning

import android.graphics.Bitmap
import android.graphics.Canvas
import com.dorbetor.elearning.ui.splash.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: starts stubs/server and the app in Robolectric through its own
 * manifest and Application, opening SplashActivity as the launcher does and following the screens
 * it starts, then shows what the screen holds: its texts, and a screenshot in target/start-screen.png.
 * Not part of the test suite (surefire runs *Test classes only).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = AppRunner.startServer()
        try {
            AppRunner.launch(SplashActivity::class.java)
            val screen = AppRunner.follow()
            AppRunner.waitFor { AppRunner.texts(screen).isNotEmpty() }
            println("Screen: ${screen.javaClass.simpleName}")
            AppRunner.texts(screen).forEach { println("  $it") }

            val root = screen.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("start.screenshot", "start-screen.png"))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
