// Stand-in for snow.player.annotation.PersistenceId of the snow music player library (not served).
package snow.player.annotation

/** Names the player service whose state it marks. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PersistenceId(val value: String)
