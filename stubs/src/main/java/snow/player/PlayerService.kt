// Stand-in for snow.player.PlayerService of the snow music player library (not served).
package snow.player

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The service that owns the process-wide [player]. View models reach the player directly
 * (PlayerViewModel.init starts the service); destroying the service releases the player.
 */
open class PlayerService : Service() {
    override fun onCreate() {
        super.onCreate()
        player.attach(this)
    }

    /**
     * Returns null, so nothing can bind, unlike the library's service, which is a media browser
     * service.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        player.shutdown()
        super.onDestroy()
    }

    companion object {
        val player = Player()
    }
}
