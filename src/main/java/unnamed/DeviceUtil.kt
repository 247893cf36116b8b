package unnamed

import com.jallenia.base.util.MMKVUtil
import java.util.UUID

/**
 * The id this install reports as its device id: a random UUID made on first use and kept under
 * KEY_DEVICE_ID (the tourist registration deletes it to get a fresh one).
 */
object DeviceUtil {
    const val KEY_DEVICE_ID = "DEVICES_ID_UUID"

    fun getDeviceId(): String {
        val stored = MMKVUtil.get(KEY_DEVICE_ID, "")
        if (stored.isNotEmpty()) return stored
        val id = UUID.randomUUID().toString()
        // Saved before it is returned, so later calls give this same id until the key is deleted.
        MMKVUtil.save(KEY_DEVICE_ID, id)
        return id
    }
}
