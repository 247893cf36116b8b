/*
 * A lazily loading fragment that inflates fragment_demo and leaves its observer, view setup and
 * lazy load hooks empty, so it shows only its static layout.
 */
package com.obsadex.play.ui

import com.obsadex.play.databinding.FragmentDemoBinding
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.hncj.hplay.R

class DemoFragment:AdBaseLazyFragment<BaseViewModel<*>, FragmentDemoBinding>() {
    override fun getLayoutId(): Int =R.layout.fragment_demo

    override fun initDataObserver() {
    }

    override fun initView() {
    }

    override fun lazyLoadData() {
    }
    companion object
}
