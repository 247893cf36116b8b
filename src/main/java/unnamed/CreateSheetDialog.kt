package unnamed

import android.app.Dialog
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.util.ToastUtil
import com.obsadex.play.databinding.DialogCreateRingBellBinding

/**
 * Asks for a sheet name (to create a sheet, or with another title to rename one). Confirm hands
 * the trimmed name to onConfirm together with done, which closes the dialog; a refused name
 * simply leaves it open. An empty name is refused here.
 */
object CreateSheetDialog {

    fun show(
        activity: FragmentActivity,
        title: String = "新建歌单",
        onConfirm: (name: String, done: () -> Unit) -> Unit
    ) {
        val binding = DialogCreateRingBellBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        // Drops the system title bar; tvTitle in the layout shows the title instead.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        binding.tvTitle.text = title
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvConfirm.setOnClickListener {
            // Spaces are trimmed before the empty check, so a name of only spaces is refused. A
            // null text also ends up empty.
            val name = binding.etName.text?.toString()?.trim().orEmpty()
            if (name.isEmpty()) {
                ToastUtil.showShort("请输入歌单名称")
                return@setOnClickListener
            }
            // done may be called from a database thread, so the dismiss goes to the UI thread.
            onConfirm(name) { activity.runOnUiThread { dialog.dismiss() } }
        }
        dialog.show()
    }
}
