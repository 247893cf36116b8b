/*
 * Shows two labels computed from UserInfoManager. They are set in onResume rather than initView,
 * so a login or membership change made on another screen shows on return.
 */
package com.obsadex.play.ui.mine.activity

import android.view.View
import com.hncj.hplay.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.obsadex.play.databinding.ActivityPersonBinding
import unnamed.UserInfoManager

/**
 * 个人信息: the logged-in user's account state (login and membership).
 */
class PersonActivity : AdBaseActivity<BaseViewModel<*>, ActivityPersonBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_person

    override fun statusBarView(): View = mDataBinding.title.vStatusBar

    override fun initView() {
        mDataBinding.title.tvHeadTitle.text = "个人信息"
        mDataBinding.title.iBack.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        mDataBinding.tvLoginState.text = if (UserInfoManager.isLogin()) "已登录" else "未登录"
        mDataBinding.tvVipState.text = if (UserInfoManager.isVip()) "会员" else "非会员"
    }

    /**
     * No LiveData is observed; the state is read directly.
     */
    override fun initDataObserver() {
    }
}
