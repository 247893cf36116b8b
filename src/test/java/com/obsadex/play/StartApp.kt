package com.obsadex.play

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the host's part of starting the app. With the server stand-in
 * running, Android's Application and LAUNCHER activity are started; the visible texts are printed
 * and a screenshot is saved to target/screen.png. Not part of the test suite (run with -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Sets the base URL property, so it runs before the app is launched.
        startServer()
        val activity = launchApp().get()
        // Three seconds of real time for start-up work and server replies to arrive.
        val end = System.currentTimeMillis() + 3000
        idleUntil { System.currentTimeMillis() > end }
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName} ==")
        visibleTexts(root, onScreen = true).forEach { println(it) }
        // A view not laid out has zero size, and createBitmap rejects zero, so both sides are at
        // least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screen.png")
    }
}
