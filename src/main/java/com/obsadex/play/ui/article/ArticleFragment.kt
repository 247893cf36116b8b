/*
 * Shows a menu of five article entries, each launching ArticleDetailFragment inside StubActivity
 * by class name with an integer "type" argument from 3 to 7, and loads a feed ad when the lazy
 * base fragment asks for data.
 */
package com.obsadex.play.ui.article

import com.obsadex.play.databinding.FragmentArticleBinding
import com.obsadex.play.ui.StubActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.hncj.hplay.R
import unnamed.gone
import com.jallenia.tools.util.throttleClick
import unnamed.visible

class ArticleFragment :
    BaseLazyFragment<BaseViewModel<*>,
            FragmentArticleBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_article
    }

    // Each entry opens the article detail page with its own article type.
    override fun initView() {
        // The five handlers differ only in the bound view and the "type" value, so each value must
        // stay unique to keep the entries distinct.
        mDataBinding.ivSongsHeard.throttleClick {

            StubActivity.start(requireContext(), ArticleDetailFragment::class.java.name) {
                putInt("type", 3)
            }
        }

        mDataBinding.ivTraditionalMusicKind.throttleClick {

            StubActivity.start(requireContext(), ArticleDetailFragment::class.java.name) {
                putInt("type", 4)
            }

        }

        mDataBinding.ivSomeCommonMusicPart1.throttleClick {
            StubActivity.start(requireContext(), ArticleDetailFragment::class.java.name) {
                putInt("type", 5)
            }

        }

        mDataBinding.ivSomeCommonMusicPart2.throttleClick {
            StubActivity.start(requireContext(), ArticleDetailFragment::class.java.name) {
                putInt("type", 6)
            }

        }

        mDataBinding.ivRingtoneFormat.throttleClick {
            StubActivity.start(requireContext(), ArticleDetailFragment::class.java.name) {
                putInt("type", 7)
            }

        }

    }

    /**
     * Nothing is observed here; the generic BaseViewModel<*> only satisfies the base class
     * signature.
     */
    override fun initDataObserver() {
    }

    override fun lazyLoadData() {

        // The ad container is shown only once the ad loads and hidden on failure, so no empty slot
        // stays visible.
        adStartFeed(
            mDataBinding.adContainer,
            adLoadedCallback = {
                mDataBinding.adContainer.visible()
            },
            adFailedCallback = {
                mDataBinding.adContainer.gone()
            })

    }
}
