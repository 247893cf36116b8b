package com.obsadex.play.ui.play.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obsadex.play.databinding.FragmentDialogSetRingBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AdImageLoader

class BottomSetRingDialog : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentDialogSetRingBinding
    /**
     * Set through setRingSelectListener before the dialog is shown; confirm reports the choice to it.
     */
    private lateinit var listener: SetRingDialog.RingSelectListener

    fun setRingSelectListener(listener: SetRingDialog.RingSelectListener) {
        this.listener = listener
    }

    //设置 Dialog 居中显示
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Overrides the bottom-sheet placement so the window sits in the middle of the screen.
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent, so its root layout params come from the dialog
        // window, not the container.
        binding = FragmentDialogSetRingBinding.inflate(LayoutInflater.from(requireContext()))

        // Each row flips its own checkbox and selection state together, and clears the other three
        // only when its box ends up checked. The four boxes act as a radio group where tapping the
        // checked row again leaves none checked.
        binding.layoutOption1.setOnClickListener {
            binding.cbOption1.isChecked = !binding.cbOption1.isChecked
            binding.layoutOption1.isSelected = !binding.layoutOption1.isSelected
            if (binding.cbOption1.isChecked) {
                binding.layoutOption2.isSelected = false
                binding.layoutOption3.isSelected = false
                binding.layoutOption4.isSelected = false
                binding.cbOption2.isChecked = false
                binding.cbOption4.isChecked = false
                binding.cbOption3.isChecked = false
            }
        }

        binding.layoutOption2.setOnClickListener {
            binding.cbOption2.isChecked = !binding.cbOption2.isChecked
            binding.layoutOption2.isSelected = !binding.layoutOption2.isSelected
            if (binding.cbOption2.isChecked) {
                binding.layoutOption1.isSelected = false
                binding.layoutOption3.isSelected = false
                binding.layoutOption4.isSelected = false
                binding.cbOption1.isChecked = false
                binding.cbOption4.isChecked = false
                binding.cbOption3.isChecked = false
            }
        }

        binding.layoutOption3.setOnClickListener {
            binding.cbOption3.isChecked = !binding.cbOption3.isChecked
            binding.layoutOption3.isSelected = !binding.layoutOption3.isSelected
            if (binding.cbOption3.isChecked) {
                binding.layoutOption1.isSelected = false
                binding.layoutOption2.isSelected = false
                binding.layoutOption4.isSelected = false
                binding.cbOption1.isChecked = false
                binding.cbOption4.isChecked = false
                binding.cbOption2.isChecked = false
            }
        }

        binding.layoutOption4.setOnClickListener {
            binding.cbOption4.isChecked = !binding.cbOption4.isChecked
            binding.layoutOption4.isSelected = !binding.layoutOption4.isSelected
            if (binding.cbOption4.isChecked) {
                binding.layoutOption1.isSelected = false
                binding.layoutOption2.isSelected = false
                binding.layoutOption3.isSelected = false
                binding.cbOption1.isChecked = false
                binding.cbOption3.isChecked = false
                binding.cbOption2.isChecked = false
            }
        }

        AdImageLoader.loadAd(binding.ivAd)

        binding.btConfirm.setOnClickListener {
            // Only the first checked box counts: the ring types are tested 1, 2, 3, 4 in order,
            // and the listener gets that number.
            val self = binding.cbOption1.isChecked
            val shared = binding.cbOption2.isChecked
            val together = binding.cbOption3.isChecked
            val whole = binding.cbOption4.isChecked
            if (self) {
                listener.onRingSelected(1)
                dismiss()
            } else if (shared) {
                listener.onRingSelected(2)
                dismiss()
            } else if (together) {
                listener.onRingSelected(3)
                dismiss()
            } else if (whole) {
                listener.onRingSelected(4)
                dismiss()
            } else {
                dismiss()
            }
        }
        binding.btClose.setOnClickListener {
           dismiss()
        }
        return binding.root
    }


    override fun getTheme() = com.jallenia.base.R.style.DialogFragmentStyle

    /**
     * dismiss() runs before super.onDestroyView() so the dialog is closed whenever its view is
     * torn down, for example on a configuration change.
     */
    override fun onDestroyView() {
        dismiss()
        super.onDestroyView()
    }
}
