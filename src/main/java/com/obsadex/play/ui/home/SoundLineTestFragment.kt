/*
 * Walks the user through a voice-type test made of four panels: a start panel, a recording panel,
 * a progress panel and a result panel, with exactly one meant to be visible at a time. Every
 * button tap and the end of the progress run calls updateViewState, which hides whichever panel is
 * showing and reveals the next one in a fixed cycle. Progress is driven by handler messages that
 * tick progressValue from 1 to 100 and then post a finish message. The result is drawn at random
 * from a fixed list, not computed from any recorded audio.
 */
package com.obsadex.play.ui.home

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Message
import android.view.View
import com.obsadex.play.databinding.FragmentSoundLineTestBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.didichuxing.doraemonkit.util.IntentUtils
import com.gyf.immersionbar.ImmersionBar
import com.hncj.hplay.R
import kotlin.random.Random
import unnamed.DialogUtils
import unnamed.PermissionUtils as Permissions
import unnamed.appendSpan
import unnamed.appendText
import unnamed.buildSpan
import unnamed.dp
import unnamed.gone
import unnamed.isDisplayed
import com.jallenia.tools.util.throttleClick as onceClick
import com.jallenia.base.util.ToastUtil
import unnamed.visible

class SoundLineTestFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentSoundLineTestBinding>() {

    companion object {
        fun newInstance() = SoundLineTestFragment()
    }

    /**
     * Handler message codes: MSG_PROGRESS advances the counter by one, and MSG_FINISH leaves the
     * progress panel.
     */
    private val MSG_PROGRESS = 1120
    private val MSG_FINISH = 1121
    /**
     * The shortest gap allowed between the record tap and the stop tap.
     */
    private val minRecordDurationMs = 5000L
    /**
     * 100 ticks of 50 ms take about 5 seconds, plus one more 50 ms before MSG_FINISH arrives.
     */
    private val progressIntervalMs = 50L
    /**
     * Counts progress ticks; MSG_FINISH resets it to 0 so a later run starts again at 1%.
     */
    private var progressValue = 0
    /**
     * Set only once the record permission is granted; the stop handler measures against it.
     */
    private var recordStartTime = 0L
    /**
     * showSoundTestResult takes three distinct entries from this list, so it must keep at least
     * three.
     */
    private val soundLines = arrayListOf(
        SoundLineBean("少女音", R.drawable.ic_sound_line1),
        SoundLineBean("御姐音", R.drawable.ic_sound_line2),
        SoundLineBean("萝莉音", R.drawable.ic_sound_line3),
        SoundLineBean("青年音", R.drawable.ic_sound_line4),
        SoundLineBean("正太音", R.drawable.ic_sound_line5),
        SoundLineBean("少年音", R.drawable.ic_sound_line6),
    )

    override fun getLayoutId(): Int = R.layout.fragment_sound_line_test

    override fun initDataObserver() {
    }

    override fun initView() {
        // 设置沉浸式状态栏
        ImmersionBar.with(requireActivity())
            .titleBar(mDataBinding.llTitle)
            .init()
        
        // 为开始声线测试按钮添加脉动动画
        startPulseAnimation(mDataBinding.btnStartSoundTest)
        
        //开始声线测试
        mDataBinding.btnStartSoundTest.onceClick {
            // The panel advances only after the interstitial is over (or none could be shown).
            (requireActivity() as? AdBaseActivity<*, *>)?.adStartInterstitial(onSuccess = {
                updateViewState()
            }, onFail = { updateViewState() }) ?: updateViewState()
        }

        //开始录音
        mDataBinding.btnStartRecord.onceClick {
            // The callback runs only after the permission is granted; on denial the start button
            // stays visible.
            requestRecordPermission {
                recordStartTime = System.currentTimeMillis()
                mDataBinding.btnStartRecord.gone()
                mDataBinding.btnStopRecord.visible()
            }
        }

        //停止录音
        mDataBinding.btnStopRecord.onceClick {
            // Example: stopping 3200 ms after starting shows the toast and stays on the recording
            // panel, while stopping at 6000 ms moves on.
            val duration = System.currentTimeMillis() - recordStartTime
            if (duration < minRecordDurationMs) {
                ToastUtil.showShort("录音时间过短，请继续录音")
            } else {
                // Moves from the recording panel to the progress panel, then swaps the buttons
                // back so the next round opens with the start button.
                updateViewState()
                mDataBinding.btnStopRecord.gone()
                mDataBinding.btnStartRecord.visible()
            }
        }

        //重新开始
        mDataBinding.btnRestartTest.onceClick {
            updateViewState()
        }
    }

    override fun lazyLoadData() {
        // The feed ad fills flAd, which updateViewState shows only while the start panel is
        // visible.
        adStartFeed(mDataBinding.flAd)
    }


    /**
     * The branches are checked in order and the first displayed panel wins, so the cycle is start
     * → record → progress → result → start. If no panel is displayed, the call does nothing.
     */
    private fun updateViewState() {
        if (mDataBinding.llStartSoundTest.isDisplayed()) {
            mDataBinding.llStartSoundTest.gone()
            mDataBinding.llSoundRecord.visible()
            mDataBinding.flAd.gone()
        } else if (mDataBinding.llSoundRecord.isDisplayed()) {
            mDataBinding.llSoundRecord.gone()
            mDataBinding.llSoundTestProgress.visible()
            mDataBinding.lottie.playAnimation()
            // Starts the tick chain at once; each MSG_PROGRESS schedules the next one.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_PROGRESS))
        } else if (mDataBinding.llSoundTestProgress.isDisplayed()) {
            mDataBinding.llSoundTestProgress.gone()
            mDataBinding.lottie.cancelAnimation()
            mDataBinding.llSoundTestResult.visible()
            // A new random result is drawn every time the result panel is entered.
            showSoundTestResult()
        } else if (mDataBinding.llSoundTestResult.isDisplayed()) {
            mDataBinding.llSoundTestResult.gone()
            mDataBinding.llStartSoundTest.visible()
            mDataBinding.flAd.visible()
        }
    }


    private fun requestRecordPermission(callback: () -> Unit) {
        if (Permissions.isGranted(requireContext(), Manifest.permission.RECORD_AUDIO)) {
            callback()
        } else {
            val dialog = DialogUtils.showPermissionExplainDialog(
                "手机录音权限", "为您提供声线测试功能", requireActivity()
            )
            // The explanation dialog stays up while the system prompt is shown, and is dismissed
            // whatever the user answers.
            dialog.show()
            Permissions.with(this)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .request { allGranted, grantedList, deniedList ->
                    dialog.dismiss()
                    if (allGranted) {
                        callback()
                    } else {
                        // On denial, offers the app's settings screen instead of running the
                        // callback, so recording does not start.
                        DialogUtils.showPermissionDeniedDialog(
                            requireActivity(),
                            "当前录音权限已关闭，需要使用录音权限，用于声线测试，是否前往设置打开"
                        ) {
                            val intent =
                                IntentUtils.getLaunchAppDetailsSettingsIntent(
                                    requireActivity().packageName
                                )
                            startActivity(intent)
                        }
                    }
                }
        }
    }


    /**
     * The return value is passed through from the base handler.
     */
    override fun mHandleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_PROGRESS -> {
                progressValue++
                mDataBinding.tvProgress.text = "声线分析中……$progressValue%"
                // When the counter reaches 100, the next message is MSG_FINISH instead of another
                // tick, so the text stops at 100%.
                if (progressValue < 100) {
                    mHandler.sendMessageDelayed(
                        mHandler.obtainMessage(MSG_PROGRESS),
                        progressIntervalMs
                    )
                } else {
                    mHandler.sendMessageDelayed(
                        mHandler.obtainMessage(MSG_FINISH),
                        progressIntervalMs
                    )
                }
            }

            MSG_FINISH -> {
                // Resetting before updateViewState makes a restarted test begin from 0 again; the
                // call then moves from the progress panel to the result panel.
                progressValue = 0
                updateViewState()
            }
        }
        return super.mHandleMessage(msg)
    }

    private fun showSoundTestResult() {
        // Shuffling and taking three gives three distinct voice types; the first one is the
        // headline result and supplies the image.
        val randomList = soundLines.shuffled().take(3)
        val soundLinePercent1 = Random.nextInt(70, 80)
        val soundLinePercent2 = Random.nextInt(10, 20)
        // Percentages always sum to 100. nextInt's upper bound is exclusive, so the first value is
        // 70..79 and the second 10..19, leaving 2..20 for the third. Example: 74 and 13 leave 13.
        val soundLinePercent3 = 100 - soundLinePercent1 - soundLinePercent2
        // The text starts with a plain prefix, followed by the chosen title in the accent color at
        // 24.dp.
        val soundLineResult = buildSpan {
            appendText("你是：")
            appendSpan(randomList[0].title) {
                setTextColor(requireContext().getColor(com.jallenia.base.R.color.colorAccent))
                setTextSize(24.dp)
            }
        }
        // Update UI with results
        with(mDataBinding) {
            tvSoundResult.text = soundLineResult
            ivSoundResult.setImageResource(randomList[0].imgRes)
            // Lists the three titles in order with their percentages, matching the order of
            // randomList.
            tvSoundLineResultTitle.text =
                "${soundLinePercent1}% ${randomList[0].title}   ${soundLinePercent2}% ${randomList[1].title}   ${soundLinePercent3}% ${randomList[2].title}   "
        }
    }


    /**
     * Kept so onDestroy can cancel the endless pulse.
     */
    private var pulseAnimator: AnimatorSet? = null

    /**
     * Scales the view up by 10% and back on both axes together, once every 1000 ms.
     */
    private fun startPulseAnimation(view: View) {
        val animatorSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f)
        
        scaleX.duration = 1000
        scaleY.duration = 1000
        
        // Runs for the life of the fragment; onDestroy stops it.
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE
        
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()
        pulseAnimator = animatorSet
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending progress or finish message so none reaches the binding after the
        // fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        pulseAnimator?.cancel()
    }

    override fun onResume() {
        super.onResume()

    }
}
