/*
 * Shows the user's playlists, here called sheets, in a list, with a bottom play bar that is
 * visible only while a track is playing. initView binds the player view model, adds the bottom bar
 * fragment, sets up the list and attaches the click listeners. Each onResume reloads the sheets
 * from SheetRepository on the IO dispatcher, then switches to Main to fill the adapter or show the
 * empty state. Creating a sheet goes through a dialog, and the dialog's callback runs only after
 * the repository reports success.
 */
package com.obsadex.play.ui.mymusic

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.play.databinding.FragmentMyPlayListBinding
import com.obsadex.play.ui.mymusic.adapter.MyPlayListAdapter
import com.obsadex.play.ui.play.fragment.BottomBarFragment
import com.obsadex.play.ui.sheet.SheetActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hncj.hplay.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import snow.player.lifecycle.PlayerViewModel
import unnamed.CreateSheetDialog
import unnamed.isTablet
import unnamed.SheetRepository
import com.obsadex.play.util.PlayerBinder
import unnamed.dp
import unnamed.gone
import com.jallenia.tools.util.throttleClick as setOnDebouncedClick
import unnamed.visible

class MyPlayListFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentMyPlayListBinding>() {

    private lateinit var mAdapter: MyPlayListAdapter
    /**
     * Created lazily and scoped to this fragment, so the same instance is used by PlayerBinder.bind
     * and the observer.
     */
    private val playerViewModel by lazy { ViewModelProvider(this)[PlayerViewModel::class.java] }

    companion object {
        fun create(): MyPlayListFragment {
            return MyPlayListFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_my_play_list

    override fun initView() {

        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(com.jallenia.base.R.id.tv_title).init()

        // This first access creates the lazy playerViewModel, so the observer in initDataObserver
        // watches this same instance.
        PlayerBinder.bind(requireContext(), playerViewModel)

        // 加载底部播放条Fragment
        childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, BottomBarFragment())
            .commit()

        // 初始化列表
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Color 0 is a fully transparent ARGB value, so the divider acts as spacing: 10dp on
        // tablets and 15dp otherwise. showLastDivider also adds this spacing after the final item.
        mDataBinding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .color(0)
                .size(if (isTablet()) 10.dp else 15.dp).showLastDivider().build()
        )

        mAdapter = MyPlayListAdapter()
        mDataBinding.recyclerView.adapter = mAdapter

        setupListeners()
    }

    override fun lazyLoadData() {
    }

    override fun initDataObserver() {
        // The bottom bar container follows the current track: a non-null track shows it and null
        // hides it. The observation is tied to this fragment's lifecycle.
        playerViewModel.playingMusicItem.observe(this, Observer { track ->
            if (track != null) {
                mDataBinding.fragmentContainer.visible()
            } else {
                mDataBinding.fragmentContainer.gone()
            }
        })
    }

    /**
     * The sheets are reloaded on every resume, so the list matches the repository each time the
     * fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        loadSheetData()
    }

    fun setupListeners() {

        mDataBinding.apply {
            // 创建歌单
            tvAddSheet.setOnDebouncedClick {
                CreateSheetDialog.show(requireActivity()) { sheetName, callback ->
                    createSheet(sheetName) {
                        callback()
                    }
                }
            }

            // A tap on the row is passed to tvAddSheet, so both views open the same debounced
            // dialog.
            llAddSheet.setOnDebouncedClick {
                tvAddSheet.performClick()
            }
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            // Only entries of itemType 0 that have a sheetEntity open SheetActivity; taps on any
            // other entries do nothing.
            if (item.itemType == 0 && item.sheetEntity != null) {
                SheetActivity.start(requireActivity(), item.sheetEntity)
            }
        }
    }

    private fun createSheet(name: String, onSuccess: () -> Unit) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // The repository reports -2 when the name already exists and -1 when the 15-sheet
                // limit is reached. Any other id counts as success, so the list is reloaded and
                // the dialog's callback runs.
                SheetRepository.createSheet(name) { sheetId ->
                    when {
                        sheetId == -2 -> ToastUtils.showShort("歌单名称已存在")
                        sheetId == -1 -> ToastUtils.showShort("最多创建15个歌单")
                        else -> {
                            loadSheetData()
                            onSuccess()
                        }
                    }
                }
            }
        }
    }

    private fun loadSheetData() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val items = SheetRepository.getAllSheets()
                withContext(Dispatchers.Main) {
                    // An empty result hides the list and the add row, shows llEmpty and loads an
                    // ad into flAd. A non-empty result does the reverse.
                    if (items.isNotEmpty()) {
                        mAdapter.setData(items)
                        mDataBinding.llEmpty.gone()
                        mDataBinding.llAddSheet.visible()
                        mDataBinding.recyclerView.visible()
                    } else {
                        mDataBinding.llEmpty.visible()
                        mDataBinding.llAddSheet.gone()
                        mDataBinding.recyclerView.gone()

                        // 展示广告
                        adStartFeed(mDataBinding.flAd)
                    }
                }
            }
        }
    }
}
