/*
 * Checks runtime permissions and asks the system only for those still missing. The request adds a
 * PermissionRequestFragment to the calling fragment's child fragment manager, with the missing
 * names in its arguments. The helper requests them in onCreate, turns the system's answer into a
 * map of name to granted, removes itself and hands the map to the closure that request set on it.
 * Call permissions(...) before request; without it the list is empty and request reports
 * allGranted at once.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Runtime permissions: isGranted checks one; with(fragment).permissions(...).request { allGranted,
 * granted, denied -> } asks for the missing ones through a hidden helper fragment and reports
 * the outcome (at once when all are already granted).
 */
object PermissionUtils {

    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun with(fragment: Fragment): PermissionRequest = PermissionRequest(fragment)

    class PermissionRequest(private val fragment: Fragment) {
        private var permissions: List<String> = emptyList()

        fun permissions(vararg names: String): PermissionRequest {
            permissions = names.toList()
            return this
        }

        // When nothing is missing, the callback runs straight away; otherwise it runs later, with
        // the helper's result. Example: asking for A and B with A already granted sends only B; if
        // B is refused, the callback gets false, [A], [B].
        fun request(callback: (allGranted: Boolean, granted: List<String>, denied: List<String>) -> Unit) {
            val context = fragment.requireContext()
            val missing = permissions.filterNot { isGranted(context, it) }
            if (missing.isEmpty()) {
                callback(true, permissions, emptyList())
                return
            }
            val helper = PermissionRequestFragment()
            // Each requested name is checked again, so one granted before the request counts as
            // granted though it is not in results; denied keeps the rest in request order.
            helper.onResult = { results ->
                val granted = permissions.filter { isGranted(context, it) || results[it] == true }
                val denied = permissions - granted.toSet()
                callback(denied.isEmpty(), granted, denied)
            }
            helper.arguments = Bundle().apply { putStringArray(KEY_PERMISSIONS, missing.toTypedArray()) }
            fragment.childFragmentManager.beginTransaction()
                .add(helper, TAG)
                .commitNowAllowingStateLoss()
        }
    }

    /** Asks the system once for the permissions in its arguments, reports, then removes itself. */
    class PermissionRequestFragment : Fragment() {
        internal var onResult: ((Map<String, Boolean>) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val names = arguments?.getStringArray(KEY_PERMISSIONS) ?: emptyArray()
            @Suppress("DEPRECATION")
            requestPermissions(names, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            if (requestCode != REQUEST_CODE) return
            // A name whose result slot is missing, as in an empty grantResults, counts as refused.
            val results = permissions.indices.associate {
                permissions[it] to (grantResults.getOrNull(it) == PackageManager.PERMISSION_GRANTED)
            }
            val callback = onResult
            // Cleared before the call, so this helper delivers its result at most once.
            onResult = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            callback?.invoke(results)
        }
    }

    private const val TAG = "permission_request"
    private const val KEY_PERMISSIONS = "permissions"
    private const val REQUEST_CODE = 7001
}
