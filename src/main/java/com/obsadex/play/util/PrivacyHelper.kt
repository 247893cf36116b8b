package com.obsadex.play.util

import android.app.Dialog
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.util.MMKVUtil
import com.obsadex.play.databinding.DialogAgreementStrictModeBinding
import com.obsadex.play.databinding.DialogPrivacySettingBinding
import com.obsadex.play.databinding.DialogYinsiConfirmBinding
import com.obsadex.play.databinding.DialogYinsiNewBinding
import com.obsadex.play.ui.play.dialog.SetRingListener
import com.obsadex.play.ui.web.WebViewActivity
import unnamed.AccessChecker
import unnamed.AppConfig

/**
 * The privacy-consent gate and its dialogs: the user agreement / privacy policy consent, the
 * privacy settings (read the documents, withdraw consent) and a plain confirm dialog. Consent is
 * the flag "has_show_agreement" (see AccessChecker.isPrivacyAgreed).
 */
object PrivacyHelper {
    /**
     * Must match the key read by AccessChecker.isPrivacyAgreed; changing one without the other
     * breaks the consent check.
     */
    private const val KEY_AGREED = "has_show_agreement"

    /**
     * Shows the agreement. Agreeing closes it and runs onAgreed (the caller records the consent).
     * Refusing closes it; when strict, a second prompt then asks again, and there refusing quits
     * the app.
     */
    fun showAgreement(activity: FragmentActivity, strict: Boolean, onAgreed: () -> Unit) {
        // This lambda is the refusal branch.
        showAgreementDialog(activity, onAgreed) {
            if (strict) {
                // The strict prompt's agree runs the same onAgreed, so a second-chance agreement
                // behaves like a first one.
                showStrictMode(activity, onAgreed)
            }
        }
    }

    /**
     * Runs block at once when the privacy agreement was accepted; otherwise shows the agreement
     * first and runs block only after the user agrees (which is recorded). onRefused runs when the
     * user refuses.
     */
    fun runWithCheck(activity: FragmentActivity, onRefused: (() -> Unit)?, block: () -> Unit) {
        // Already agreed: no dialog, and block runs synchronously.
        if (AccessChecker.isPrivacyAgreed()) {
            block()
            return
        }
        showAgreementDialog(activity, {
            // The consent is saved before block runs, so any later check sees it agreed.
            MMKVUtil.save(KEY_AGREED, true)
            block()
        }) {
            // With a null onRefused, refusing only closes the dialog.
            onRefused?.invoke()
        }
    }

    /**
     * Privacy settings: open the user agreement or the privacy policy, or withdraw the consent
     * (after a confirmation), which quits the app.
     */
    fun show(activity: FragmentActivity) {
        val binding = DialogPrivacySettingBinding.inflate(activity.layoutInflater)
        val dialog = newDialog(activity, binding.root, true)
        openDocumentsOnClick(activity, binding.tvUserAgreement, binding.tvPrivacyPolicy)
        // Withdrawing is offered only when there is a consent to withdraw.
        binding.tvWithdraw.visibility = if (AccessChecker.isPrivacyAgreed()) View.VISIBLE else View.GONE
        binding.tvWithdraw.setOnClickListener {
            // The settings dialog closes before the confirm opens, so only one dialog shows at a
            // time.
            dialog.dismiss()
            confirm(activity, "撤回同意后将退出应用，确定撤回吗？") {
                // With the flag gone isPrivacyAgreed reads false again. finishAffinity closes
                // every activity of the task, so the next start asks for consent anew.
                MMKVUtil.delete(KEY_AGREED)
                activity.finishAffinity()
            }
        }
        binding.tvClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** Asks "确定要删除吗？"; confirm closes the dialog and runs onConfirm, cancel only closes it. */
    fun showConfirmDialog(activity: FragmentActivity, onConfirm: () -> Unit) {
        confirm(activity, "确定要删除吗？", onConfirm)
    }

    /** After the privacy check, lets the user set the playlist song musicId as a system sound. */
    fun setRingtone(activity: FragmentActivity, musicId: String) {
        runWithCheck(activity, null) { SetRingListener.show(activity, musicId) }
    }

    private fun showAgreementDialog(activity: FragmentActivity, onAgreed: () -> Unit, onRefused: () -> Unit) {
        val binding = DialogYinsiNewBinding.inflate(activity.layoutInflater)
        // Not cancelable: back and outside taps do nothing; only agree or refuse close it.
        val dialog = newDialog(activity, binding.root, false)
        openDocumentsOnClick(activity, binding.tvUserAgreement, binding.tvPrivacyPolicy)
        binding.tvAgree.setOnClickListener {
            dialog.dismiss()
            onAgreed()
        }
        binding.tvRefuse.setOnClickListener {
            dialog.dismiss()
            onRefused()
        }
        dialog.show()
    }

    /** Taps on the two views open the user agreement and the privacy policy. */
    private fun openDocumentsOnClick(activity: FragmentActivity, userAgreement: View, privacyPolicy: View) {
        // The documents open above the dialog, which stays open underneath.
        userAgreement.setOnClickListener { WebViewActivity.start(activity, AppConfig.userAgreementUrl()) }
        privacyPolicy.setOnClickListener { WebViewActivity.start(activity, AppConfig.privacyPolicyUrl()) }
    }

    private fun showStrictMode(activity: FragmentActivity, onAgreed: () -> Unit) {
        val binding = DialogAgreementStrictModeBinding.inflate(activity.layoutInflater)
        val dialog = newDialog(activity, binding.root, false)
        binding.tvAgree.setOnClickListener {
            dialog.dismiss()
            onAgreed()
        }
        binding.tvExit.setOnClickListener {
            dialog.dismiss()
            // Refusing the second time quits every activity of the task.
            activity.finishAffinity()
        }
        dialog.show()
    }

    private fun confirm(activity: FragmentActivity, content: String, onConfirm: () -> Unit) {
        val binding = DialogYinsiConfirmBinding.inflate(activity.layoutInflater)
        val dialog = newDialog(activity, binding.root, true)
        binding.tvContent.text = content
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvConfirm.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }
        dialog.show()
    }

    private fun newDialog(activity: FragmentActivity, content: View, cancelable: Boolean): Dialog {
        val dialog = Dialog(activity)
        // Must come before setContentView, which Android requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(content)
        // Cancelable also governs outside taps, so the two settings always agree.
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        return dialog
    }
}
