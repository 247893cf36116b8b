/*
 * Shows a news screen built from three view-model streams: a banner, a vertical news list and a
 * block of eight music-news headlines. Tapping an item in any of them opens that item's link_url
 * in WebViewActivity. lazyLoadData asks the view model for all three data sets and starts a feed
 * ad in adContainer. The LiveData observers registered in initDataObserver then pass each arriving
 * NewsBean to its bind method. The list binder swaps in a new adapter on every emission, while the
 * music binder appends views.
 */
package com.obsadex.play.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obsadex.play.databinding.FragmentNewsBinding
import com.obsadex.play.repository.bean.NewsBean
import com.obsadex.play.repository.bean.NewsBeanItem
import com.obsadex.play.ui.search.adapter.ImageTitleAdapter
import com.obsadex.play.ui.search.adapter.MusicNewsFirstAdapter
import com.obsadex.play.ui.search.adapter.NewsAdapter
import com.obsadex.play.ui.search.viewmodel.NewsFragmentViewModel
import com.obsadex.play.ui.web.WebViewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.ad.rewardvideo.toColor
import com.jallenia.base.base.AdBaseLazyFragment
import com.gyf.immersionbar.ImmersionBar
import com.hncj.hplay.R
import unnamed.dp

class NewsFragment: AdBaseLazyFragment<NewsFragmentViewModel, FragmentNewsBinding>() {

    companion object {
        fun create(): NewsFragment {
            return NewsFragment()
        }
    }

    private val musicNewsFirstAdapter = MusicNewsFirstAdapter()

    /**
     * Builds a new NewsAdapter on each emission and swaps it into rvNews, so the click listener
     * always belongs to the adapter that holds the current list.
     */
    private fun bindNewsList(bean: NewsBean){
        val newsAdapter = NewsAdapter()
        newsAdapter.setOnItemClickListener { adapter, view, position ->
            onNewsItemClick(adapter, view, position)
        }
        newsAdapter.setList(bean)
        mDataBinding.rvNews.adapter = newsAdapter
    }

    /**
     * adapter.data holds the NewsBean entries given to setList, so position indexes straight into
     * the emitted list and the cast back to NewsBeanItem matches it.
     */
    private fun onNewsItemClick(adapter: BaseQuickAdapter<*, *>, view: View,position: Int) {
        val item = adapter.data[position] as NewsBeanItem
        WebViewActivity.Launcher.start(requireContext(),item.link_url)
    }

    /**
     * Inflates item_music_news_list twice. It fills the four title views of the first copy with
     * items 0 to 3 and those of the second with items 4 to 7, then appends both copies to
     * llMusicNews. The bean needs at least eight entries for these index reads.
     */
    private fun bindMusicNews(bean: NewsBean){
        // With a null parent, the layout's root layout parameters are not kept, which is why the
        // first container gets its params set in code below.
        val itemMusicNewsContainer1 = LayoutInflater.from(requireContext()).inflate(R.layout.item_music_news_list, null)
        val tvTitle1 = itemMusicNewsContainer1.findViewById<TextView>(R.id.tv_title1)
        val tvTitle2 = itemMusicNewsContainer1.findViewById<TextView>(R.id.tv_title2)
        val tvTitle3 = itemMusicNewsContainer1.findViewById<TextView>(R.id.tv_title3)
        val tvTitle4 = itemMusicNewsContainer1.findViewById<TextView>(R.id.tv_title4)

        tvTitle1.text = bean[0].title
        tvTitle1.setOnClickListener { onMusicNews1Click(bean,it) }
        tvTitle2.text = bean[1].title
        tvTitle2.setOnClickListener { onMusicNews2Click(bean,it) }
        tvTitle3.text = bean[2].title
        tvTitle3.setOnClickListener { onMusicNews3Click(bean,it) }
        tvTitle4.text = bean[3].title
        tvTitle4.setOnClickListener { onMusicNews4Click(bean,it) }

        val itemMusicNewsContainer2 = LayoutInflater.from(requireContext()).inflate(R.layout.item_music_news_list, null)
        val tvTitle5 = itemMusicNewsContainer2.findViewById<TextView>(R.id.tv_title1)
        val tvTitle6 = itemMusicNewsContainer2.findViewById<TextView>(R.id.tv_title2)
        val tvTitle7 = itemMusicNewsContainer2.findViewById<TextView>(R.id.tv_title3)
        val tvTitle8 = itemMusicNewsContainer2.findViewById<TextView>(R.id.tv_title4)

        tvTitle5.text = bean[4].title
        tvTitle5.setOnClickListener { onMusicNews5Click(bean,it) }
        tvTitle6.text = bean[5].title
        tvTitle6.setOnClickListener { onMusicNews6Click(bean,it) }
        tvTitle7.text = bean[6].title
        tvTitle7.setOnClickListener { onMusicNews7Click(bean,it) }
        tvTitle8.text = bean[7].title
        tvTitle8.setOnClickListener { onMusicNews8Click(bean,it) }

        // Only the first container receives these wrap-content params with a 12dp end margin,
        // which spaces it from the second container added after it.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, // 宽度
            LinearLayout.LayoutParams.WRAP_CONTENT // 高度
        )

        params.marginEnd = 12.dp

        itemMusicNewsContainer1.setLayoutParams(params)
        mDataBinding.llMusicNews.addView(itemMusicNewsContainer1)
        mDataBinding.llMusicNews.addView(itemMusicNewsContainer2)
    }

    /**
     * onMusicNews1Click through onMusicNews8Click each open the link_url at one fixed index, 0 to
     * 7 in order, matching the title view that registered the handler.
     */
    private fun onMusicNews1Click(bean: NewsBean,view: View){
        WebViewActivity.Launcher.start(requireContext(),bean[0].link_url)
    }

    private fun onMusicNews2Click(bean: NewsBean,view: View){
        WebViewActivity.Launcher.start(requireContext(),bean[1].link_url)
    }

    private fun onMusicNews3Click(bean: NewsBean,view: View){
        WebViewActivity.Launcher.start(requireContext(),bean[2].link_url)
    }

    private fun onMusicNews4Click(bean: NewsBean,view: View){
        WebViewActivity.Launcher.start(requireContext(),bean[3].link_url)
    }

    private fun onMusicNews5Click(bean: NewsBean,view: View){
        WebViewActivity.Launcher.start(requireContext(),bean[4].link_url)
    }

    private fun onMusicNews6Click(bean: NewsBean,view: View){
        WebViewActivity.Launcher.start(requireContext(),bean[5].link_url)
    }

    private fun onMusicNews7Click(bean: NewsBean,view: View){
        WebViewActivity.Launcher.start(requireContext(),bean[6].link_url)
    }

    private fun onMusicNews8Click(bean: NewsBean,view: View){
        WebViewActivity.Launcher.start(requireContext(),bean[7].link_url)
    }



    /**
     * Builds the banner on an ImageTitleAdapter over the bean and ties it to this fragment's
     * lifecycle. It uses the external indicator view with radius 8, width 10 in both states,
     * opaque white when selected and semi-transparent white otherwise, and rounds the banner
     * corners by 15.
     */
    private fun bindBanner(bean: NewsBean){

        mDataBinding.banner
            .addBannerLifecycleObserver(this)
            .setAdapter(ImageTitleAdapter(bean))
            .setIndicator(mDataBinding.indicator,false)
            .setIndicatorRadius(8)
            .setBannerRound(15f)
            .setIndicatorSelectedColor("#ffffff".toColor())
            .setIndicatorNormalColor("#66ffffff".toColor())
            .setIndicatorSelectedWidth(10)
            .setIndicatorNormalWidth(10)
            .setOnBannerListener { data, position -> onBannerClick(data,position) }
    }

    /**
     * The banner listener passes back the data object of the clicked page, which ImageTitleAdapter
     * was given as NewsBeanItem entries, so the cast reads its link_url.
     */
    private fun onBannerClick(data: Any?, position: Int){
        val item = data as NewsBeanItem
        WebViewActivity.Launcher.start(requireContext(),item.link_url)
    }

    /**
     * Each stream is observed with this fragment as lifecycle owner, so callbacks run only while
     * it is active, and every new emission runs its binder again.
     */
    override fun initDataObserver() {
        mViewModel.newsListData.observe(this) {
            bindNewsList(it)
        }
        mViewModel.musicNewsData.observe(this) {
            bindMusicNews(it)
        }

        mViewModel.bannerData.observe(this) {
            bindBanner(it)
        }
    }

    /**
     * ImmersionBar pads the view with id tv_title, taken from the ad module's resources, so it
     * sits below the status bar.
     */
    override fun initView() {
        ImmersionBar.with(this).titleBar(com.jallenia.ad.R.id.tv_title).init()
    }

    override fun getLayoutId(): Int = R.layout.fragment_news

    /**
     * Requests all three data sets, whose results arrive independently through the observers from
     * initDataObserver, then starts a feed ad in adContainer.
     */
    override fun lazyLoadData() {
        mViewModel.loadBannerData()
        mViewModel.loadNewsListData()
        mViewModel.loadMusicNewsData()

        adStartFeed(mDataBinding.adContainer)
    }
}
