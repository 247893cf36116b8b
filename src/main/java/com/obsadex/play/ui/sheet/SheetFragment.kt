/*
 * Shows the user's song sheets, lets the user create a new sheet through a dialog, opens a sheet
 * when its row is tapped, and hosts a bottom play bar. The sheet list is loaded only when a
 * PageSelectEvent for page 2 arrives or after a sheet is created. Each load collects a flow from
 * SongViewModel and switches between the empty layout and the list layout. The fragment-scoped
 * PlayerViewModel drives whether the bottom bar container is visible.
 */
package com.obsadex.play.ui.sheet

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.obsadex.play.databinding.FragmentSheetBinding
import com.obsadex.play.db.table.SheetEntity
import com.obsadex.play.event.PageSelectEvent
import com.obsadex.play.teenage.SheetPanelListener
import com.obsadex.play.ui.mine.viewmodel.SongViewModel
import com.obsadex.play.ui.play.fragment.BottomBarFragment
import com.obsadex.play.ui.sheet.adapter.SheetAdAdapter
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.didichuxing.doraemonkit.util.ToastUtils
import com.hncj.hplay.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get

import snow.player.lifecycle.PlayerViewModel

import unnamed.CreateSheetDialog
import unnamed.SheetRepository
import unnamed.divider
import unnamed.gone as hide
import com.jallenia.tools.util.throttleClick as onThrottledClick
import com.obsadex.play.util.PlayerBinder
import unnamed.visible as show
import unnamed.showIf

class SheetFragment : BaseLazyFragment<BaseViewModel<*>, FragmentSheetBinding>(),
    SheetPanelListener {

    private var sheetAdapter: SheetAdAdapter? = null
    /**
     * Guards adStartFeed so it runs at most once per fragment instance, even if the list is empty
     * on several loads.
     */
    private var emptyAdShown = false

    /**
     * Resolved from the Koin container on first access rather than through ViewModelProvider.
     */
    private val songViewModel: SongViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SongViewModel>()
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it lives as long as the fragment
     * does.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    companion object {
        fun newInstance() = SheetFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_sheet

    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initView() {
        initSheetViews()
    }

    override fun lazyLoadData() {
        // 歌单没有额外的懒加载数据
    }

    /**
     * Returning true opts into event registration, which reloadData relies on to receive
     * PageSelectEvent.
     */
    override fun regEvent(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reloadData(event: PageSelectEvent) {
        // Other page indices are ignored, and lazyLoadData loads nothing, so this event is the
        // usual trigger for a load.
        if (event.page == 2) {
            loadSheetData()
        }
    }

    override fun initDataObserver() {
        // 没有正在播放的歌曲时隐藏底部播放栏
        playerViewModel.playingMusicItem.observe(this) { musicItem ->
            if (musicItem == null) {
                mDataBinding.fragmentContainer.hide()
            } else {
                mDataBinding.fragmentContainer.show()
            }
        }
    }

    private fun initSheetViews() {
        sheetAdapter = SheetAdAdapter(requireActivity())
        mDataBinding.rvSheet.divider {
            setDivider(16, true)
        }
        sheetAdapter?.bindRecyclerView(mDataBinding.rvSheet)

        mDataBinding.llAddSheet.onThrottledClick {
            CreateSheetDialog.show(requireActivity()) { inputText, onSuccess ->
                launchCreateSheet(inputText, onSuccess)
            }
        }

        // Delegating to llAddSheet's click sends both views through the same throttled dialog
        // flow.
        mDataBinding.tvAddSheet.onThrottledClick {
            mDataBinding.llAddSheet.performClick()
        }

        sheetAdapter?.setOnItemClickListener { item, _ ->
            openEditSheet(item)
        }

        // The bar is always attached, and the playingMusicItem observer only toggles its
        // container's visibility.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, BottomBarFragment())
            .commit()
    }

    /**
     * onCreated is the dialog's success callback and runs only on the success branch. State -2
     * means a duplicate name and -1 means the 15-sheet limit; any other value counts as success.
     */
    private fun launchCreateSheet(name: String, onCreated: () -> Unit) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                SheetRepository.createSheet(name) { state ->
                    when (state) {
                        -2 -> ToastUtils.showShort("歌单名称已存在")
                        -1 -> ToastUtils.showShort("最多创建15个歌单")
                        else -> {
                            // loadSheetData starts its own coroutine in lifecycleScope, so the
                            // reload does not block the toast or the callback.
                            loadSheetData()
                            onCreated.invoke()
                            ToastUtils.showShort("新建成功")
                        }
                    }
                }
            }
        }
    }

    private fun loadSheetData() {
        lifecycleScope.launch {
            songViewModel.loadSheetData().collect {
                // The adapter is updated only for non-empty lists, so when the list becomes empty
                // its old rows stay behind in the hidden layout.
                mDataBinding.layoutEmpty.showIf(it.isEmpty())
                mDataBinding.layoutSheet.showIf(it.isNotEmpty())
                // For example, the first empty emission sets the flag and starts the feed in flAd,
                // and later empty emissions skip it.
                if (it.isEmpty() && !emptyAdShown) {
                    emptyAdShown = true
                    adStartFeed(mDataBinding.flAd)
                }
                if (it.isNotEmpty()) {
                    sheetAdapter?.setData(it)
                }
            }
        }
    }

    private fun openEditSheet(sheetEntity: SheetEntity) {
        lifecycleScope.launch {
            SheetActivity.start(requireActivity(), sheetEntity)
        }
    }

}
