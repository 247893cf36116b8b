/*
 * Collects a feedback message and an optional contact, then submits them through
 * FeedbackViewModel. The screen thanks the user and closes when the view model's result LiveData
 * delivers true. When FeatureSwitch.isEnabled() is true, three tip views act as a single-choice
 * group with the first one selected at start. In that case a text watcher also enables or disables
 * the submit button and updates a length counter as the message changes.
 */
package com.obsadex.play.ui.mine.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.obsadex.play.databinding.ActivityFeedbackBinding
import com.obsadex.play.ui.mine.viewmodel.FeedbackViewModel
import com.obsadex.play.util.PrivacyHelper
import com.jallenia.ad.rewardvideo.toColor
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.ToastUtil
import com.hncj.hplay.R
import unnamed.FlavorConfig as FeatureSwitch

class FeedbackActivity : AdBaseActivity<FeedbackViewModel, ActivityFeedbackBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun statusBarView(): View {
        return mDataBinding.vStatusBar
    }

    override fun enterLoadInterstitialAd(): Boolean {
        return true
    }

    override fun initView() {
        mDataBinding.run {
            ivBack.setOnClickListener {
                onBackClick(it)
            }
            tvSubmit.setOnClickListener {
                onSubmitClick(this,it)
            }
            // The tip group and the text watcher are set up only when the switch is on. Otherwise
            // this code never changes the submit button's enabled state.
            if (FeatureSwitch.isEnabled()) {
                // 三个提示标签
                val tipViews = arrayOf(
                   findViewById<View>(R.id.tv_tips_1),
                    findViewById<View>(R.id.tv_tips_2),
                    findViewById<View>(R.id.tv_tips_3)
                )
                // Each click passes the other two views, so the tapped tip ends up as the only
                // selected one. For example, tapping the third tip passes tipViews[1] and
                // tipViews[0] to be cleared.
                tipViews.forEachIndexed { index, view ->
                    when (index) {
                        0 -> {
                            // 第一个tv默认选中
                            view.isSelected = true
                            view.setOnClickListener {
                                selectTip1(tipViews[1],tipViews[2],it)
                            }
                        }
                        1 -> {
                            view.setOnClickListener {
                                selectTip2(tipViews[0], tipViews[2],it)
                            }
                        }
                        2 -> {
                            view.setOnClickListener {
                                selectTip3(tipViews[1],tipViews[0],it)
                            }
                        }
                    }
                }

                // FeedbackTextWatcher is a nested, not inner, class, so the binding and activity
                // it needs are passed in explicitly.
                etContent.addTextChangedListener(FeedbackActivity.FeedbackTextWatcher(this,this@FeedbackActivity))
            }
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Null text becomes an empty string. An empty message shows a toast and stops, while an empty
     * contact is sent as is. The submit runs inside the lambda given to
     * PrivacyHelper.runWithCheck, so that helper decides whether and when it happens.
     */
    private fun onSubmitClick(binding: ActivityFeedbackBinding, view: View) {
        val feedback = binding.etContent.text?.toString() ?: ""
        val contact = binding.etContact.text?.toString() ?: ""
        if (feedback.isEmpty()) {
            ToastUtil.showShort("请输入反馈的问题或建议")
            return
        }
        PrivacyHelper.runWithCheck(this, null) {
            mViewModel.submitFeedback(feedback, contact)
        }
    }

    override fun initDataObserver() {
        mViewModel.getFeedbackResult().observe(this) {
            onFeedbackResult(it)
        }
    }

    /**
     * A false result does nothing here, so the screen stays open with the typed text.
     */
    private fun onFeedbackResult(isSuccess: Boolean) {
        if (isSuccess) {
            ToastUtil.showShort("感谢您的反馈")
            onBackPressed()
        }
    }

    /*
   * 选择标签1
    */
    private fun selectTip1(
        tv1: View,
        tv2: View,
        view: View
    ) {
        // All three selectTip methods share this body. Which two views get cleared comes only from
        // the arguments at the call sites.
        view.isSelected = true
        tv1.isSelected = false
        tv2.isSelected = false
    }

    private fun selectTip2(
        tv1: View,
        tv2: View,
        view: View
    ) {
        view.isSelected = true
        tv1.isSelected = false
        tv2.isSelected = false
    }

    private fun selectTip3(
        tv1: View,
        tv2: View,
        view: View
    ) {
        view.isSelected = true
        tv1.isSelected = false
        tv2.isSelected = false
    }

    /**
     * 文字改变
     */
    class FeedbackTextWatcher(val binding: ActivityFeedbackBinding,val activity: FeedbackActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * A null Editable skips everything. Non-empty text enables submit with the solid fill, and
         * empty text disables it with the other fill.
         */
        override fun afterTextChanged(s: Editable?) {
            // 在文本改变后执行操作
            s?.apply {
                if (s.toString().isNotEmpty()) {
                    binding.tvSubmit.apply {
                        shapeBuilder?.setShapeSolidColor("#FE2E54".toColor())?.into(this)
                    }
                    binding.tvSubmit.isEnabled = true
                } else {
                    binding.tvSubmit.apply {
                        isEnabled = false
                        shapeBuilder?.setShapeSolidColor("#4DFE2E54".toColor())?.into(this)
                    }
                }
                // tv_limit is looked up through the activity on every change and skipped if it is
                // absent. The counter shows the current length against 500, so 12 characters reads
                // 12/500.
                activity.findViewById<TextView>(R.id.tv_limit)?.apply {
                    text = "${s.length}/500"
                }
            }
        }
    }

}
