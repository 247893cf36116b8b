/*
 * Shows a centred dialog listing four sleep-timer choices (off, 15, 30 and 45 minutes) and applies
 * the highlighted one to the player's view model when confirm is pressed. The adapter holds the
 * selected row. Its position is read from MMKV when the view is built and written back whenever
 * the dialog is dismissed, whether by confirm, cancel or any other way. While a timer is running,
 * a text view shows the view model's timer progress text; otherwise it shows a fixed message.
 */
package com.obsadex.play.ui.play.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.play.databinding.FragmentDialogSetTimerBinding
import com.obsadex.play.ui.play.adapter.SetTimerAdapter
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import snow.player.SleepTimer
import snow.player.lifecycle.PlayerViewModel
import com.obsadex.play.util.PlayerBinder

@SuppressLint("SetTextI18n")
class BottomSetTimerDialog : BottomSheetDialogFragment() {

    companion object {

        /**
         * MMKV key for the last selected row; only this class reads or writes it.
         */
        private const val SET_TIMER_DIALOG_ITEM = "SetTimerDialog_Position"
    }

    /**
     * Defaults to 0, the off row, when nothing is stored.
     */
    private fun loadPosition(): Int {
        return MMKVUtil.get(SET_TIMER_DIALOG_ITEM, 0)
    }

    private fun savePosition(position: Int) {
        MMKVUtil.save(SET_TIMER_DIALOG_ITEM, position)
    }

    /**
     * Scoped to this dialog through ViewModelProvider(this), so each dialog instance gets its own
     * view model.
     */
    private val playerViewModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }
    private val setTimerAdapter by lazy {
        SetTimerAdapter()
    }
    private lateinit var binding: FragmentDialogSetTimerBinding

    //设置 Dialog 居中显示
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Runs before the view model's timer methods and LiveData are used below.
        PlayerBinder.bind(requireContext(), playerViewModel)

        binding = FragmentDialogSetTimerBinding.inflate(LayoutInflater.from(requireContext()))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = setTimerAdapter
        binding.btConfirm.setOnClickListener {
            // Positions match the labels set below. Any other position changes no timer and only
            // closes the dialog.
            when (setTimerAdapter.getSelectedPosition()) {
                0 -> {
                    playerViewModel.cancelSleepTimer()
                    ToastUtil.showShort("设置成功，已经关闭定时")
                }

                1 -> {
                    // 15 * 60 * 1000L gives 900000 ms as a Long; when the timer runs out, the
                    // player pauses.
                    playerViewModel.startSleepTimer(15 * 60 * 1000L, SleepTimer.TimeoutAction.PAUSE)
                    ToastUtil.showShort("设置成功，将于15分钟后自动关闭")
                }

                2 -> {
                    playerViewModel.startSleepTimer(30 * 60 * 1000L, SleepTimer.TimeoutAction.PAUSE)
                    ToastUtil.showShort("设置成功，将于30分钟后自动关闭")
                }

                3 -> {
                    playerViewModel.startSleepTimer(45 * 60 * 1000L, SleepTimer.TimeoutAction.PAUSE)
                    ToastUtil.showShort("设置成功，将于45分钟后自动关闭")
                }

            }
            // Closing here also triggers onDismiss, which stores the confirmed position.
            dismiss()
        }
        binding.btCancel.setOnClickListener {
            dismiss()
        }
        // The order of these labels must stay in step with the when branches in the confirm
        // handler.
        setTimerAdapter.setList(
            mutableListOf(
                "关闭", "15分钟", "30分钟", "45分钟"
            )
        )
        // A tap only moves the highlight; nothing is applied until confirm is pressed.
        setTimerAdapter.setOnItemClickListener { adapter, view, position ->
            setTimerAdapter.setSelectedPosition(position)
        }
        // While the timer is on, the text follows textSleepTimerProgress: its value followed by
        // the stop-playback suffix. When the timer is off, a fixed message is shown.
        playerViewModel.sleepTimerStarted.observe(this) {
            if (it) {
                playerViewModel.textSleepTimerProgress.observe(this@BottomSetTimerDialog) {
                    binding.tvTimer.text = "$it" + "后将停止播放"
                }
            } else {
                binding.tvTimer.text = "定时关闭功能未开启"
            }
        }
        // Restored after the list and listeners are set, so the previous choice is highlighted
        // when the dialog opens.
        val position = loadPosition()
        setTimerAdapter.setSelectedPosition(position)
        return binding.root
    }

    override fun getTheme() = com.jallenia.base.R.style.DialogFragmentStyle

    /**
     * Saved before super closes the dialog, even when cancel was pressed, so a choice that was
     * highlighted but not confirmed is still restored next time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        savePosition(setTimerAdapter.getSelectedPosition())
        super.onDismiss(dialog)
    }
}
