/*
 * Shows the saved play history as a list that can either start playback or, in edit mode, have
 * rows selected and deleted. initView binds the player view model, wires the header listeners,
 * loads history on an IO coroutine and attaches the adapter. A row click either toggles that row's
 * selection or builds a playlist from every row and opens the player. The flags editMode and
 * allSelected, together with each row's isEditMode and isSelect, are the shared state.
 * updateDeleteButton re-reads them after every selection change.
 */
package com.obsadex.play.ui.mine.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obsadex.play.databinding.ActivityRecentlyPlayListBinding
import com.obsadex.play.db.table.RingHistoryEntity
import com.obsadex.play.ui.play.activity.PlayMusicActivity
import com.obsadex.play.ui.play.adapter.RecentlyPlayAdapter
import com.obsadex.play.ui.search.MySearchActivity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hncj.hplay.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import com.obsadex.play.util.PlayerBinder
import unnamed.RingHistoryRepository
import unnamed.invisible
import com.jallenia.ad.rewardvideo.toColor
import unnamed.visible

/**
 * 最近播放页面
 */
class RecentlyPlayListActivity : AdBaseActivity<BaseViewModel<*>, ActivityRecentlyPlayListBinding>() {
    private lateinit var playerViewModel: PlayerViewModel
    /**
     * Decides what a row click does: toggle selection when true, play when false. ivRight sets it,
     * and ivBack or deleting the last row clears it.
     */
    private var editMode = false
    /**
     * Tracks whether tvRight currently reads 取消全选. The tvRight click flips it, each row click
     * recomputes it from the adapter, and ivBack resets it.
     */
    private var allSelected = false
    private val adapter = RecentlyPlayAdapter()

    override fun initView() {
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerBinder.bind(requireContext(), playerViewModel)
        //状态栏
        ImmersionBar.with(this).statusBarView(R.id.vStatusBar).init()
        initListener()

        loadHistoryData()
        //设置数据
        mDataBinding.rvList.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            if (editMode) {
                // The row is toggled before isAllSelected is checked. Tapping the last unselected
                // row therefore switches the header straight to 取消全选, and untapping any row
                // switches it back.
                adapter.data[position].isSelect = !adapter.data[position].isSelect
                if (adapter.isAllSelected()) {
                    allSelected = true
                    mDataBinding.tvRight.text = "取消全选"
                } else {
                    allSelected = false
                    mDataBinding.tvRight.text = "全选"
                }
                adapter.notifyItemChanged(position)
                updateDeleteButton()
            } else { // 非编辑模式：播放
                playFromIndex(position)
            }
        }
    }

    private fun loadHistoryData() {
        // Reads history off the main thread and switches back to Main before touching the adapter
        // or views.
        CoroutineScope(Dispatchers.IO).launch {
            val list = RingHistoryRepository.getAll()
            withContext(Dispatchers.Main) {
                // Only an empty history hides the play-all row, the edit icon and the shape
                // layout, because there is nothing to play or edit.
                if (list.isNotEmpty()){
                    adapter.setList(list)
                }else{
                    adapter.setEmptyView(R.layout.common_empty_layout)
                    mDataBinding.llPlayAll.visibility = View.GONE
                    mDataBinding.ivRight.visibility = View.GONE
                    mDataBinding.shapeLinearLayout.invisible()
                }
            }
        }
    }

    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recently_play_list
    }

    private fun initListener() {
        mDataBinding.run {
            llPlayAll.setOnClickListener {
                playFromIndex(0)
            }

            tvDelete.setOnClickListener {
                // removeIf calls deleteIfSelected on each row and drops those that return true.
                // The toast and full refresh happen only when at least one row was removed. The
                // rows leave the list at once, while the repository deletes finish later on their
                // own coroutines.
                if (adapter.data.removeIf { deleteIfSelected(it) }) {
                    adapter.notifyDataSetChanged()
                    showToast("删除成功")
                }
                updateDeleteButton()
                // 检查数据列表是否为空
                if (adapter.data.isEmpty()) {
                    // 设置空状态视图
                    adapter.setEmptyView(R.layout.common_empty_layout)
                    editMode = false
                    ivRight.invisible()
                    tvDelete.invisible()
                    tvRight.invisible()
                    tvTitle.visible()
                }
            }

            tvRight.setOnClickListener {
                // Example: with three rows and allSelected false, one tap marks all three
                // selected, sets the text to 取消全选 and enables delete. A second tap clears all
                // three and disables it.
                if (!allSelected) {
                    adapter.data.forEach {
                        it.isSelect = true
                    }
                    adapter.notifyDataSetChanged()
                    allSelected = true
                    tvRight.text = "取消全选"
                } else {
                    adapter.data.forEach {
                        it.isSelect = false
                    }
                    adapter.notifyDataSetChanged()
                    allSelected = false
                    tvRight.text = "全选"
                }
                updateDeleteButton()
            }
            ivSearch.setOnClickListener {
                MySearchActivity.startActivity(this@RecentlyPlayListActivity, 1)
            }
            ivRight.setOnClickListener {
                //编辑
                shapeLinearLayout.invisible()
                tvRight.visibility = View.VISIBLE
                ivRight.visibility = View.GONE
                tvTitle.visibility = View.GONE
                adapter.data.forEach {
                    it.isEditMode = true
                }
                adapter.notifyDataSetChanged()
                tvDelete.visibility = View.VISIBLE
                llPlayAll.visibility = View.GONE
                editMode = true
                updateDeleteButton()
            }
            ivBack.setOnClickListener {
                // While editing, back exits edit mode and clears every selection instead of
                // closing the screen. Only a back press outside edit mode calls finish.
                if (editMode) {
                    editMode = false
                    adapter.data.forEach {
                        it.isEditMode = false
                        it.isSelect = false
                    }
                    adapter.notifyDataSetChanged()
                    tvRight.visibility = View.GONE
                    ivRight.visibility = View.VISIBLE
                    allSelected = false
                    tvRight.text = "全选"
                    tvDelete.visibility = View.GONE
                    llPlayAll.visibility = View.VISIBLE
                    tvTitle.visibility = View.VISIBLE
                    shapeLinearLayout.visible()
                } else {
                    finish()
                }
            }
        }
    }

    private fun updateDeleteButton() {
        // Delete is enabled only while at least one row is selected. With none selected it is
        // drawn with the alpha-prefixed variant of the same color and cannot be clicked.
        val anySelected = adapter.data.any { it.isSelect }
        if (anySelected) {
            mDataBinding.tvDelete.shapeBuilder?.setShapeSolidColor("#FE2E54".toColor())?.into(mDataBinding.tvDelete)
            mDataBinding.tvDelete.isEnabled = true
        } else {
            mDataBinding.tvDelete.shapeBuilder?.setShapeSolidColor("#4DFE2E54".toColor())?.into(mDataBinding.tvDelete)
            mDataBinding.tvDelete.isEnabled = false
        }
    }

    /**
     * Acts as the removeIf predicate. For a selected row it also launches an IO coroutine that
     * deletes by musicId, and the coroutine's result is not awaited.
     */
    private fun deleteIfSelected(entity: RingHistoryEntity): Boolean {
        if (entity.isSelect) {
            CoroutineScope(Dispatchers.IO).launch {
                RingHistoryRepository.delete(entity.musicId)
            }
        }
        return entity.isSelect
    }

    /**
     * Every row is appended in adapter order, so index selects the tapped row within the whole
     * history. The play-all button passes 0.
     */
    private fun playFromIndex(index: Int) {
        val playlist = Playlist.Builder()

        adapter.data.forEach {
            playlist.append(
                MusicItem.Builder()
                    .setMusicId(it.musicId.toString())
                    .setTitle(it.title)
                    .setArtist(it.artist)
                    .setAlbum(it.album)
                    .setDuration(it.duration)
                    .autoDuration()
                    .setPlayCount(it.playCount)
                    .setUri(it.uri)
                    .setIconUri(it.iconUri)
                    .build()
            )
        }
        playerViewModel.setPlaylist(
            playlist.build(),
            index, true
        )
        // The player screen is opened only after the playlist has been handed to playerViewModel.
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java))
    }

}
