package unnamed

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.jallenia.base.util.ToastUtil

/** False with a toast of emptyHint when the text is blank; true otherwise. */
fun String.isValidInput(emptyHint: String): Boolean {
    // Whitespace-only text counts as blank, so "  " shows the hint and returns false.
    if (isBlank()) {
        ToastUtil.showShort(emptyHint)
        return false
    }
    return true
}

/** Shows the password in clear text (true) or masked (false), keeping the cursor at the end. */
fun EditText.setPasswordVisible(visible: Boolean) {
    transformationMethod = if (visible) {
        HideReturnsTransformationMethod.getInstance()
    } else {
        PasswordTransformationMethod.getInstance()
    }
    // Moves the cursor back to the end after the swap; null text gives position 0.
    setSelection(text?.length ?: 0)
}
