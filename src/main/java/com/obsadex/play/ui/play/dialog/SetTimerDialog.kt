/*
 * Shows a centered dialog for picking a sleep timer from a list: off, 15, 30 or 45 minutes.
 * Confirm maps the selected position to cancelling the player's sleep timer, or starting it with a
 * pause action, then shows a toast and closes. The selected position is stored in MMKV on every
 * dismiss and restored when the view is built. While a timer runs, tvTimer shows the remaining
 * time.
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
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.play.databinding.FragmentDialogSetTimerBinding
import com.obsadex.play.ui.play.adapter.SetTimerAdapter
import com.jallenia.base.R
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import snow.player.SleepTimer
import snow.player.lifecycle.PlayerViewModel
import com.obsadex.play.util.PlayerBinder

@SuppressLint("SetTextI18n")
class SetTimerDialog : DialogFragment() {

    companion object

    /**
     * MMKV key for the last selected row; if nothing is stored, 0 is read, which is the off row.
     */
    private val positionKey = "SetTimerDialog_Position"

    private fun getSavedPosition(): Int {
        return MMKVUtil.get(positionKey, 0)
    }

    private fun savePosition(position: Int) {
        MMKVUtil.save(positionKey, position)
    }

    private lateinit var binding: FragmentDialogSetTimerBinding
    /**
     * Scoped to this dialog, so each dialog instance gets its own PlayerViewModel. It is created
     * lazily on first use in onCreateView.
     */
    private val playerViewModel: PlayerViewModel by lazy { ViewModelProvider(this)[PlayerViewModel::class.java] }

    override fun getTheme(): Int {
        return R.style.DialogFragmentStyle
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds the view model to the player before any timer command or observer uses it.
        PlayerBinder.bind(requireContext(), playerViewModel)
        binding = FragmentDialogSetTimerBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            btConfirm.setOnClickListener {
                // Positions 0 to 3 match the list set below. Any other value matches no branch,
                // but the dialog still closes.
                val position = adapter.getSelectedPosition()

                when(position){
                    0->{
                        playerViewModel.cancelSleepTimer()
                        ToastUtil.showShort("设置成功，已经关闭定时")
                    }
                    1->{
                        // 15*60*1000 = 900,000 ms. The largest value, 45 minutes, is 2,700,000 ms,
                        // well within Int.
                        playerViewModel.startSleepTimer(15*60*1000,SleepTimer.TimeoutAction.PAUSE)
                        ToastUtil.showShort("设置成功，将于15分钟后自动关闭")
                    }
                    2->{
                        playerViewModel.startSleepTimer(30*60*1000,SleepTimer.TimeoutAction.PAUSE)
                        ToastUtil.showShort("设置成功，将于30分钟后自动关闭")
                    }
                    3->{
                        playerViewModel.startSleepTimer(45*60*1000,SleepTimer.TimeoutAction.PAUSE)
                        ToastUtil.showShort("设置成功，将于45分钟后自动关闭")
                    }
                }
                dismiss()

            }

            btCancel.setOnClickListener {
                this@SetTimerDialog.dismiss()
            }
        }
        // Order must match the when branches on confirm: index 0 cancels, 1 to 3 start 15, 30 or
        // 45 minutes.
        adapter.setList(listOf("关闭","15分钟","30分钟","45分钟"))
        // A tap only marks the row; nothing takes effect until confirm.
        adapter.setOnItemClickListener{_,_,position->
            adapter.setSelectedPosition(position)
        }
        // Observers use the fragment as owner, and a new inner observer is added each time the
        // outer value turns true, so repeated toggles stack observers on textSleepTimerProgress.
        playerViewModel.sleepTimerStarted.observe(this){
            if (it){
                playerViewModel.textSleepTimerProgress.observe(this@SetTimerDialog) {
                    binding.tvTimer.text = "$it"+"后将停止播放"
                }
            } else {
                // Fixed text shown when no timer is running.
                binding.tvTimer.text = "定时关闭功能未开启"
            }
        }
        // Restored after setList, so the selection applies to the filled list.
        adapter.setSelectedPosition(getSavedPosition())
        return binding.root
    }

    /**
     * Runs on confirm, cancel and any other dismiss. A choice that was cancelled is still
     * remembered for next time, even though it was never applied.
     */
    override fun onDismiss(dialog: DialogInterface) {
        savePosition(adapter.getSelectedPosition())
        super.onDismiss(dialog)
    }

    /**
     * Lazy, so the adapter is created when onCreateView first reads it, even though it is declared
     * after that method.
     */
    private val adapter: SetTimerAdapter by lazy { SetTimerAdapter() }
}
