/*
 * Shows a centred dialog with four ring-type rows that act as a single-choice group, and reports
 * the chosen type, 1 to 4, to a listener when confirm is pressed. Each row's click handler toggles
 * its own checkbox and the row's selected state, and when that leaves its box checked, it clears
 * the other three. Confirm reads the four checkboxes, passes the first checked one to the listener
 * and closes the dialog. Cancel only closes it.
 */
package com.obsadex.play.ui.play.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obsadex.play.databinding.FragmentDialogBottomSetRingBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AdImageLoader

class BottomSetRingDialog : BottomSheetDialogFragment() {
    /**
     * Inflated in onCreateView; the click handlers read and write the checkboxes and rows only
     * through it.
     */
    private lateinit var binding: FragmentDialogBottomSetRingBinding
    /**
     * Set through setRingSelectListener before the dialog is shown; confirm reports the choice to it.
     * A dialog restored after a configuration change has none and only closes.
     */
    private var listener: SetRingDialog.RingSelectListener? = null

    fun setRingSelectListener(listener: SetRingDialog.RingSelectListener) {
        this.listener = listener
    }

    //设置 Dialog 居中显示
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated from the fragment's context without a parent, so the given inflater and
        // container are left unused.
        binding = FragmentDialogBottomSetRingBinding.inflate(LayoutInflater.from(requireContext()))

        // Rows 2 to 4 repeat this handler with their own indexes. A tap flips both the checkbox
        // and the row's selected state, so a second tap on a checked row unchecks it and leaves
        // nothing chosen.
        binding.rlRingType1.setOnClickListener {
            binding.cbRingType1.isChecked = !binding.cbRingType1.isChecked
            binding.rlRingType1.isSelected = !binding.rlRingType1.isSelected
            // The others are cleared only when this box becomes checked, which keeps at most one
            // row checked. For example, tapping row 3 while row 1 is checked checks 3 and unchecks
            // 1.
            if (binding.cbRingType1.isChecked) {
                binding.rlRingType2.isSelected = false
                binding.rlRingType3.isSelected = false
                binding.rlRingType4.isSelected = false
                binding.cbRingType2.isChecked = false
                binding.cbRingType4.isChecked = false
                binding.cbRingType3.isChecked = false
            }
        }

        binding.rlRingType2.setOnClickListener {
            binding.cbRingType2.isChecked = !binding.cbRingType2.isChecked
            binding.rlRingType2.isSelected = !binding.rlRingType2.isSelected
            if (binding.cbRingType2.isChecked) {
                binding.rlRingType1.isSelected = false
                binding.rlRingType3.isSelected = false
                binding.rlRingType4.isSelected = false
                binding.cbRingType1.isChecked = false
                binding.cbRingType4.isChecked = false
                binding.cbRingType3.isChecked = false
            }
        }

        binding.rlRingType3.setOnClickListener {
            binding.cbRingType3.isChecked = !binding.cbRingType3.isChecked
            binding.rlRingType3.isSelected = !binding.rlRingType3.isSelected
            if (binding.cbRingType3.isChecked) {
                binding.rlRingType1.isSelected = false
                binding.rlRingType2.isSelected = false
                binding.rlRingType4.isSelected = false
                binding.cbRingType1.isChecked = false
                binding.cbRingType4.isChecked = false
                binding.cbRingType2.isChecked = false
            }
        }

        binding.rlRingType4.setOnClickListener {
            binding.cbRingType4.isChecked = !binding.cbRingType4.isChecked
            binding.rlRingType4.isSelected = !binding.rlRingType4.isSelected
            if (binding.cbRingType4.isChecked) {
                binding.rlRingType1.isSelected = false
                binding.rlRingType2.isSelected = false
                binding.rlRingType3.isSelected = false
                binding.cbRingType1.isChecked = false
                binding.cbRingType3.isChecked = false
                binding.cbRingType2.isChecked = false
            }
        }

        AdImageLoader.loadAd(binding.ivAd)

        // The ring type sent to the listener is the number of the checked row.
        binding.btConfirm.setOnClickListener {
            val self = binding.cbRingType1.isChecked
            val shared = binding.cbRingType2.isChecked
            val together = binding.cbRingType3.isChecked
            val whole = binding.cbRingType4.isChecked
            // The boxes are tested in order 1 to 4, so if more than one were checked, the lowest
            // number would win. With a null listener the dialog only closes.
            if (self) {
                listener?.onRingSelected(1)
                dismiss()
            } else if (shared) {
                listener?.onRingSelected(2)
                dismiss()
            } else if (together) {
                listener?.onRingSelected(3)
                dismiss()
            } else if (whole) {
                listener?.onRingSelected(4)
                dismiss()
            } else {
                dismiss()
            }
        }
        // Cancel never calls the listener.
        binding.btCancel.setOnClickListener {
           dismiss()
        }
        return binding.root
    }


    /**
     * The style comes from the base module's DialogFragmentStyle, which the other dialogs in this
     * package also use.
     */
    override fun getTheme() = com.jallenia.base.R.style.DialogFragmentStyle

    /**
     * The dialog is closed before super.onDestroyView() whenever its view is torn down, also on a
     * configuration change, after the state has been saved.
     */
    override fun onDestroyView() {
        dismissAllowingStateLoss()
        super.onDestroyView()
    }
}
