/*
 * Shows the user's saved favorites from MusicCollectionRepository, plays them through an
 * activity-scoped PlayerViewModel, and offers an edit mode for deleting several rows at once. Edit
 * state lives in three places that are kept in step by hand: the isEditMode and isAllSelected
 * fields, the isEditMode and isSelect flags on each MusicCollectionEntity row, and the visibility
 * of the header and bottom views. onEditClick, onCancelEditClick, onSelectAllClick and onItemClick
 * each update all three, and updateDeleteButton runs after every change to the selection. Playback
 * turns the current adapter rows, in order, into a Playlist and then opens PlayMusicActivity.
 */
package com.obsadex.play.ui.mine.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obsadex.play.databinding.ActivityRecentlyPlayListBinding
import com.obsadex.play.db.table.MusicCollectionEntity
import com.obsadex.play.event.RefreshListEvent
import com.obsadex.play.ui.play.activity.PlayMusicActivity
import com.obsadex.play.ui.play.adapter.CollectionPlayAdapter
import com.obsadex.play.ui.search.MySearchActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hncj.hplay.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.invisible
import unnamed.visible
import unnamed.MusicCollectionRepository
import com.obsadex.play.util.PlayerBinder
import com.jallenia.ad.rewardvideo.toColor

class CollectionPlayListActivity : AdBaseActivity<BaseViewModel<*>, ActivityRecentlyPlayListBinding>() {

    /**
     * Decides whether a row tap toggles selection or starts playback. It is also copied into every
     * row on reload.
     */
    private var isEditMode = false
    /**
     * Drives the select-all label. On reload it is copied into every row's isSelect, so after
     * select-all a reload brings the rows back all selected.
     */
    private var isAllSelected = false
    private var isLoadEnabled = true
    /**
     * Must be assigned before playFromIndex runs. initView assigns it before any row or play-all
     * listener is attached.
     */
    private lateinit var playerViewModel: PlayerViewModel

    private val adapter = CollectionPlayAdapter()

    override fun initView() {
        // ViewModelProvider(this) scopes the player view model to this activity, and it is handed
        // to PlayerBinder.bind before any playback call.
        playerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
        PlayerBinder.bind(requireContext(), playerViewModel)

        ImmersionBar.with(this)
            .statusBarView(R.id.vStatusBar)
            .init()
        mDataBinding.tvTitle.text = "我的收藏"
        initListener()
        mDataBinding.rvList.adapter = adapter
        adapter.setOnItemClickListener { a, v, p ->
            onItemClick(a,v,p)
        }
    }

    /**
     * In edit mode the tap flips the row's isSelect, then asks adapter.isAllSelected() so the
     * label and field follow. For example, with three rows of which two are selected, tapping the
     * third can switch the label to deselect-all. Outside edit mode, position p becomes the start
     * index of playback.
     */
    private fun onItemClick(a: BaseQuickAdapter<*, *>, v: View, p: Int) {
        if (isEditMode) {
            val item = adapter.data[p]
            item.isSelect = !item.isSelect
            if (adapter.isAllSelected()) {
                isAllSelected = true
                mDataBinding.tvRight.text = "取消全选"
            } else {
                isAllSelected = false
                mDataBinding.tvRight.text = "全选"
            }
            // Only the tapped row is rebound. Every other row is unchanged.
            adapter.notifyItemChanged(p)
            updateDeleteButton()
        } else {
            playFromIndex(p)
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
                onPlayAllClick(it)
            }

            tvDelete.setOnClickListener {
                onDeleteClick(this,it)
            }

            tvRight.setOnClickListener {
                onSelectAllClick(this, it)
            }

            ivSearch.setOnClickListener {
                onSearchClick(it)
            }

            ivRight.setOnClickListener {
                onEditClick(this,it)
            }

            ivBack.setOnClickListener {
                onCancelEditClick(this, it)
            }
        }
    }

    private fun onSearchClick(view: View) {
        MySearchActivity.run {
            startActivity(this@CollectionPlayListActivity, 0)
        }
    }

    /**
     * Flags every row as being in edit mode before notifyDataSetChanged, so the adapter redraws
     * all rows with that flag. The title and edit icon are hidden and the select-all label is
     * shown, and the delete button takes the place of play-all.
     */
    private fun onEditClick(binding: ActivityRecentlyPlayListBinding, view: View) {
        binding.shapeLinearLayout.invisible()
        binding.tvRight.visibility = View.VISIBLE
        binding.ivRight.visibility = View.GONE
        binding.tvTitle.visibility = View.GONE
        for (item in adapter.data) {
           item.isEditMode = true
        }
        adapter.notifyDataSetChanged()
        binding.tvDelete.visibility = View.VISIBLE
        binding.llPlayAll.visibility = View.GONE
        isEditMode = true
        // Sets the delete button from whatever rows are already selected, so it starts disabled
        // when none are.
        updateDeleteButton()
    }

    /**
     * The back arrow has two roles. In edit mode it leaves edit mode, clears every row's selection
     * and restores the select-all label. Otherwise it closes the screen.
     */
    private fun onCancelEditClick(binding: ActivityRecentlyPlayListBinding, view: View) {
        if (isEditMode) {
            isEditMode = false
            for (item in adapter.data) {
                item.isEditMode = false
                item.isSelect = false
            }
            adapter.notifyDataSetChanged()
            binding.tvRight.visibility = View.GONE
            binding.ivRight.visibility = View.VISIBLE
            isAllSelected = false
            binding.tvRight.text = "全选"
            binding.tvDelete.visibility = View.GONE
            binding.llPlayAll.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.VISIBLE
            binding.shapeLinearLayout.visible()
        } else {
            finish()
        }
    }

    /**
     * 播放全部
     */
    private fun onPlayAllClick(view: View) {
        // Starts at the first row in adapter order. llPlayAll is hidden whenever a load returns no
        // rows.
        playFromIndex(0)
    }

    private fun onDeleteClick(binding: ActivityRecentlyPlayListBinding, view: View) {
        // removeIf drops selected rows from the adapter at once, while each database delete runs
        // later on an IO coroutine that posts the refresh event once its row is gone; the notify
        // and toast fire only when at least one row was removed.
        if (adapter.data.removeIf { deleteIfSelected(it) }) {
            adapter.notifyDataSetChanged()
            showToast("删除成功")
        }
        // Every selected row was just removed, so no selection remains and this leaves the delete
        // button disabled.
        updateDeleteButton()
        // When the last row is deleted, the empty view is shown and the edit controls are hidden.
        // The edit-mode field is cleared, so a later tap or reload treats the screen as not
        // editing.
        if (adapter.data.isEmpty()) {
            adapter.setEmptyView(R.layout.common_empty_layout)
            isEditMode = false
            binding.ivRight.invisible()
            binding.tvDelete.invisible()
            binding.tvRight.invisible()
            binding.tvTitle.visible()
        }
    }

    /**
     * Serves as the removeIf predicate. It both decides whether a row is removed and schedules the
     * database delete by musicId, so each selected row gets exactly one delete call.
     */
    private fun deleteIfSelected(entity: MusicCollectionEntity) : Boolean{
        if (entity.isSelect) {
            // This coroutine is not tied to the activity, so the delete carries on even if the
            // screen closes; RefreshListEvent is posted only after the row is deleted.
            CoroutineScope(Dispatchers.IO).launch {
                MusicCollectionRepository.delete(entity.musicId)
                EventBus.getDefault().post(RefreshListEvent())
            }
            return true
        }
        return false
    }

    /**
     * Toggles on isAllSelected rather than counting rows. If the flag is false, every row is
     * selected; if it is true, every row is cleared. The label flips each time.
     */
    private fun onSelectAllClick(
        binding: ActivityRecentlyPlayListBinding,
        view: View
    ) {
        if (!isAllSelected) {
            for (a in adapter.data) {
                a.isSelect = true
            }
            adapter.notifyDataSetChanged()
            isAllSelected = true
            binding.tvRight.text = "取消全选"
        } else {
            for (a in adapter.data) {
                a.isSelect = false
            }
            adapter.notifyDataSetChanged()
            isAllSelected = false
            binding.tvRight.text = "全选"
        }
        updateDeleteButton()
    }

    /**
     * The button is enabled exactly when at least one row is selected. If shapeBuilder is null the
     * fill colour stays as it was, but isEnabled is still set.
     */
    private fun updateDeleteButton() {
        val hasSelected = adapter.data.any { it.isSelect }
        mDataBinding.tvDelete.apply {
            if (hasSelected) {
                shapeBuilder
                    ?.setShapeSolidColor("#FE2E54".toColor())
                    ?.into(this)
                isEnabled = true
            } else {
                shapeBuilder
                    ?.setShapeSolidColor("#4DFE2E54".toColor())
                    ?.into(this)
                isEnabled = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up favorites changed on other screens, and it also
        // replaces the adapter data: rows keep edit mode and select-all, other selections go.
        loadCollectionData()
    }

    /**
     * The read runs on IO and the UI work runs on Main. Each resume starts a fresh load that is
     * not tied to the activity's lifecycle.
     */
    private fun loadCollectionData() {
        CoroutineScope(Dispatchers.IO).launch {
            val list = MusicCollectionRepository.getAll()
            withContext(Dispatchers.Main) {
                // An empty result clears the adapter and hides play-all and edit, since neither
                // has rows to act on; rows outside edit mode show them again.
                if (list.isNotEmpty()) {
                    // Rows are flagged before setList, so the adapter binds them with the current
                    // edit and select-all state already in place.
                    list.forEach { it.isEditMode = isEditMode; it.isSelect = isAllSelected }
                    adapter.setList(list)
                    updateDeleteButton()
                    // In edit mode the header and bottom views are left as edit mode set them.
                    if (!isEditMode) {
                        mDataBinding.llPlayAll.visibility = View.VISIBLE
                        mDataBinding.ivRight.visibility = View.VISIBLE
                        mDataBinding.shapeLinearLayout.visible()
                    }
                } else {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                    adapter.setEmptyView(R.layout.common_empty_layout)
                    mDataBinding.llPlayAll.visibility = View.GONE
                    mDataBinding.ivRight.visibility = View.GONE
                    mDataBinding.shapeLinearLayout.invisible()
                }
            }
        }
    }

    /**
     * One MusicItem is built per adapter row, in adapter order, so index points at the same song
     * the user tapped. Every row is included, not just the rows from index onward.
     */
    private fun playFromIndex(index: Int) {
        val dataViewList = adapter.data
        val playList = Playlist.Builder()
        for (item in dataViewList) {
            playList.append(
                    MusicItem.Builder()
                        .setMusicId(item.musicId)
                        .setTitle(item.title)
                        .setArtist(item.artist)
                        .setAlbum(item.album)
                        .setDuration(item.duration)
                        .autoDuration()
                        .setPlayCount(item.playCount)
                        .setUri(item.uri)
                        .setIconUri(item.iconUri)
                        .build())
        }
        // The whole list is handed over with index as the start position, and only after that is
        // the player screen opened.
        playerViewModel.setPlaylist(playList.build(), index, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        startActivity(intent)
    }

}
