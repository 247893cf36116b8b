/*
 * Shows a centered dialog with four ring options. Each option is a row with a checkbox. Tapping a
 * row toggles it, and checking it clears the other three, so at most one is checked. Confirm
 * reports the number (1 to 4) of the checked option to the listener and closes; close dismisses
 * without reporting. Every teardown of the view also calls the listener's dismiss, so the host
 * hears about every way the dialog closes.
 */
package com.obsadex.play.ui.play.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obsadex.play.databinding.FragmentDialogSetRingBinding
import com.jallenia.base.R
import unnamed.AdImageLoader

class SetRingDialog : DialogFragment() {

    /**
     * Assigned at the start of onCreateView; reading it before that throws because it is lateinit.
     */
    private lateinit var binding: FragmentDialogSetRingBinding
    /**
     * Set through setRingSelectListener before the dialog is shown; confirm and onDestroyView
     * report to it. A dialog restored after a configuration change has none and only closes.
     */
    private var listener: RingSelectListener? = null

    /**
     * Replaces any earlier listener; only the latest one receives callbacks.
     */
    fun setRingSelectListener(listener: RingSelectListener) {
        this.listener = listener
    }
    /**
     * onRingSelected receives 1 to 4 in option order. dismiss is called from onDestroyView,
     * whether the user confirmed, closed, or the dialog went away any other way.
     */
    interface RingSelectListener{
        fun onRingSelected(ringType: Int)
        fun dismiss()
    }


    /**
     * Style from the base module's R, which DialogFragment applies when it builds the dialog.
     */
    override fun getTheme(): Int {
        return R.style.DialogFragmentStyle
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window can be null, so gravity is set only when one exists.
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }

    /**
     * Inflates without a parent and returns the root, after storing the binding and wiring every
     * click handler.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentDialogSetRingBinding.inflate(LayoutInflater.from(requireContext())).apply {
        binding = this


        // Example: with option 1 checked, tapping row 2 checks cbOption2, selects row 2 and clears
        // row 1 and cbOption1. Tapping a checked row again unchecks it and leaves nothing checked.
        layoutOption1.setOnClickListener {
           cbOption1.isChecked = !cbOption1.isChecked
            // The row's selection is flipped rather than copied from the checkbox, so row and
            // checkbox only agree if they start out matching.
            layoutOption1.isSelected = !layoutOption1.isSelected
            if (cbOption1.isChecked){
                layoutOption2.isSelected = false
                layoutOption3.isSelected = false
                layoutOption4.isSelected = false

                cbOption2.isChecked = false
                cbOption4.isChecked =false
                cbOption3.isChecked = false
            }
        }

        layoutOption2.setOnClickListener {
            cbOption2.isChecked = !cbOption2.isChecked
            layoutOption2.isSelected = !layoutOption2.isSelected
            if (cbOption2.isChecked){
                layoutOption1.isSelected = false
                layoutOption3.isSelected = false
                layoutOption4.isSelected = false

                cbOption1.isChecked = false
                cbOption4.isChecked = false
                cbOption3.isChecked = false
            }
        }

        layoutOption3.setOnClickListener {
            cbOption3.isChecked = !cbOption3.isChecked
            layoutOption3.isSelected = !layoutOption3.isSelected
            if (cbOption3.isChecked){
                layoutOption1.isSelected = false
                layoutOption2.isSelected = false
                layoutOption4.isSelected = false

                cbOption1.isChecked = false
                cbOption4.isChecked = false
                cbOption2.isChecked = false
            }
        }

        layoutOption4.setOnClickListener {
            cbOption4.isChecked = !cbOption4.isChecked
            layoutOption4.isSelected = !layoutOption4.isSelected
            if (cbOption4.isChecked){
                layoutOption1.isSelected = false
                layoutOption2.isSelected = false
                layoutOption3.isSelected = false

                cbOption1.isChecked = false
                cbOption3.isChecked = false
                cbOption2.isChecked = false
            }
        }



        // Loads the ad image into ivAd each time the view is created.
        AdImageLoader.loadAd(ivAd)

        btConfirm.setOnClickListener {
            var option1 = cbOption1.isChecked
            var option2 = cbOption2.isChecked
            var option3 = cbOption3.isChecked
            var option4 = cbOption4.isChecked

            // Branches are tested in order 1 to 4, so the lowest checked option wins. With nothing
            // checked, the else branch closes without calling onRingSelected.
            when {
                option1 ->{
                      listener?.onRingSelected(1)
                    dismiss()
                }
                option2 ->{
                    listener?.onRingSelected(2)
                    dismiss()
                }
                option3 ->{
                    listener?.onRingSelected(3)
                    dismiss()
                }
                option4 ->{
                    listener?.onRingSelected(4)
                    dismiss()
                }
                else -> dismiss()
            }
        }

        btClose.setOnClickListener {
            // Closes without a selection; the listener still gets dismiss through onDestroyView.
            this@SetRingDialog.dismiss()
        }
    }.root

    /**
     * The listener is notified before super tears down the view. This also happens on a
     * configuration change.
     */
    override fun onDestroyView() {
        listener?.dismiss()
        super.onDestroyView()
    }
}
