/*
 * Shows the songs saved in one sheet, the SheetEntity the launching Intent carries, and lets the
 * user play them, rename or delete the sheet, and swipe-delete single songs. Launcher.start stores
 * the entity under "entity", and initView reads it back, sets the title, wires the click and swipe
 * handlers, then calls loadSheetMusicData. That loader queries SheetRepository on the IO
 * dispatcher and switches to Main to toggle the empty view and refill sheetAdapter. Deleting a
 * song reloads the list the same way. playSheetMusic turns the adapter's rows into MusicItems and
 * hands a Playlist to the activity-scoped PlayerViewModel before opening PlayMusicActivity. Many
 * layout choices branch on FlavorConfig flags, checked in a fixed order where the first true flag
 * wins.
 */
package com.obsadex.play.ui.sheet

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.play.base.BusinessBaseActivity
import com.obsadex.play.databinding.ActivitySheetBinding
import com.obsadex.play.db.table.SheetEntity
import com.obsadex.play.db.table.SheetMusicEntity
import com.obsadex.play.event.PageSelectEvent
import com.obsadex.play.ui.play.activity.PlayMusicActivity
import com.obsadex.play.ui.play.fragment.BottomBarFragment
import com.obsadex.play.ui.sheet.adapter.SheetAdapter
import com.obsadex.play.util.PrivacyHelper
import com.jallenia.base.base.BaseViewModel
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hncj.hplay.R
import com.yanzhenjie.recyclerview.SwipeMenuItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import com.jallenia.ad.rewardvideo.toColor
import unnamed.CreateSheetDialog
import unnamed.dp
import unnamed.FlavorConfig
import org.greenrobot.eventbus.EventBus
import com.obsadex.play.util.PlayerBinder
import unnamed.SheetRepository
import unnamed.gone
import com.jallenia.tools.util.throttleClick as onThrottleClick
import unnamed.visible

class SheetActivity : BusinessBaseActivity<BaseViewModel<*>, ActivitySheetBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_sheet

    /**
     * Created on first access and scoped to this activity by ViewModelProvider(this); initView
     * binds it through PlayerBinder, and initDataObserver observes it.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    /**
     * One adapter serves the whole activity: loadSheetMusicData replaces its list, and the
     * row-click and swipe-menu handlers index into it by position.
     */
    private val sheetAdapter = SheetAdapter()

    /**
     * The bottom container stays hidden while playingMusicItem is null and is shown once any item
     * is playing.
     */
    override fun initDataObserver() {
        playerViewModel.playingMusicItem.observe(this) {
            if (it == null) {
                mDataBinding.mustContainerAny.gone()
            } else {
                mDataBinding.mustContainerAny.visible()
            }
        }
    }

    /**
     * Assigned only in initView from the intent extra; loadSheetMusicData, renameSheet and the
     * delete popup all read it, so initView must run first.
     */
    private lateinit var mSheetEntity: SheetEntity
    override fun initView() {
        adStartInterstitial()
        PlayerBinder.bind(requireContext(), playerViewModel)
        // BottomBarFragment is attached only when all five flags are false; otherwise
        // must_container_any stays empty even when visible.
        if(!FlavorConfig.usesRedDeleteMenu() && !FlavorConfig.truncatesSheetTitle()&& !FlavorConfig.hidesBottomBar()&& !FlavorConfig.usesMediumDeleteIcon() && !FlavorConfig.postsSheetPageEvent()){
            supportFragmentManager.beginTransaction().replace(R.id.must_container_any, BottomBarFragment()).commitAllowingStateLoss()

        }

        if(FlavorConfig.truncatesSheetTitle() || FlavorConfig.usesMediumDeleteIcon()){
            ImmersionBar.with(this).titleBar(R.id.titleBar).statusBarDarkFont(true).init()
        }
        intent?.let {
            // The key "entity" is the same one Launcher.start writes.
            mSheetEntity = it.getSerializableExtra("entity") as SheetEntity
        }
        // With truncation on, "ABCDEFGHIJ" (10 characters) becomes "ABCDEFGH...", while an
        // 8-character name stays as is, because the test is strictly greater than 8.
        val title = if (FlavorConfig.truncatesSheetTitle() ) {
            if (mSheetEntity.name.length > 8) {
                mSheetEntity.name.take( 8) + "..."
            } else {
                mSheetEntity.name
            }
        } else {
            mSheetEntity.name
        }
        mDataBinding.mustTitleAny.text = title

        mDataBinding.mustBackAny.onThrottleClick {
            finish()
        }

        mDataBinding.mustMoreAny.onThrottleClick {
            setPopupVisible(true)
        }

        // Play-all starts the playlist at index 0.
        mDataBinding.mustPlayAllAny.onThrottleClick {
            playSheetMusic(0)
        }

        mDataBinding.mustPopupAny.onThrottleClick {
            setPopupVisible(false)
        }

        mDataBinding.mustRenameAny.onThrottleClick {
            setPopupVisible(false)
            // The dialog's callback is passed through, and renameSheet calls it only when the
            // update result is not -2.
            CreateSheetDialog.show(this, "重命名歌单") { name, callback ->
                renameSheet(name) {
                    callback()
                }
            }

        }
        mDataBinding.mustDeleteAny.onThrottleClick {
            setPopupVisible(false)
            // The sheet is deleted only after the user confirms.
            PrivacyHelper.showConfirmDialog(this) {
                deleteSheet(mSheetEntity)
            }

        }

        mDataBinding.mustRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Each branch adds exactly one item to the right-hand swipe menu. The first true flag
        // wins, so if usesRedDeleteMenu and truncatesSheetTitle are both true, the 76×76 dp
        // coloured item is used.
        mDataBinding.mustRecyclerView.setSwipeMenuCreator { swipeLeftMenu, swipeRightMenu, viewType ->
            if(FlavorConfig.usesRedDeleteMenu()){
                val delete = SwipeMenuItem(requireContext()).apply {
                    setBackgroundColor("#FF6969".toColor())
                    setWidth(76.dp)
                    setHeight(76.dp)
                    setImage(R.drawable.ic_item_sheet_delete)
                }
                swipeRightMenu.addMenuItem(delete)
            }else if(FlavorConfig.usesSmallDeleteIcon()){
                val delete = SwipeMenuItem(requireContext()).apply {
                    setBackground(R.drawable.ic_item_sheet_delete)
                    setWidth(48.dp)
                    setHeight(48.dp)
                }
                swipeRightMenu.addMenuItem(delete)
            }else if(FlavorConfig.truncatesSheetTitle()){
                val delete = SwipeMenuItem(requireContext()).apply {
                    setBackground(R.drawable.ic_item_sheet_delete)
                    setWidth(68.dp)
                    setHeight(48.dp)
                }
                swipeRightMenu.addMenuItem(delete)
            }else if(FlavorConfig.usesMediumDeleteIcon()){
                val delete = SwipeMenuItem(requireContext()).apply {
                    setBackground(R.drawable.ic_item_sheet_delete)
                    setWidth(58.dp)
                    setHeight(48.dp)
                }
                swipeRightMenu.addMenuItem(delete)
            }else if(FlavorConfig.postsSheetPageEvent()){
                val delete = SwipeMenuItem(requireContext()).apply {
                    setBackground(R.drawable.ic_item_sheet_delete)
                    setWidth(56.dp)
                    setHeight(72.dp)
                }
                swipeRightMenu.addMenuItem(delete)
            }else {
                val delete = SwipeMenuItem(requireContext()).apply {
                    setBackgroundColor("#FF4A84".toColor())
                    setWidth(76.dp)
                    setHeight(76.dp)
                    setImage(R.drawable.ic_item_sheet_delete)
                }
                swipeRightMenu.addMenuItem(delete)
            }
            // The delete item's art is a placeholder, so it shows its word too.
            swipeRightMenu.menuItems.forEach { it.setText("删除").setTextColor("#FFFFFF".toColor()) }
        }
        // The menu is closed first, then the SheetMusicEntity at adapterPosition in
        // sheetAdapter.data is deleted.
        mDataBinding.mustRecyclerView.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            deleteSheetMusic(sheetAdapter.data.get(adapterPosition))
        }
        // The adapter is attached 1000 ms later, while loadSheetMusicData below starts at once and
        // fills the same adapter instance.
        mDataBinding.mustRecyclerView.postDelayed({
            mDataBinding.mustRecyclerView.adapter = sheetAdapter
        }, 1000)
        // Tapping a row starts playback from that row's position.
        sheetAdapter.setOnItemClickListener { _, _, position ->
            playSheetMusic(position)
        }
        loadSheetMusicData()
    }

    /**
     * Repository deletion, the optional PageSelectEvent(2) post and finish all run in order inside
     * the IO context.
     */
    private fun deleteSheet(entity: SheetEntity) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                SheetRepository.deleteSheet(entity)
                if(FlavorConfig.postsSheetPageEvent()){
                    EventBus.getDefault().post(PageSelectEvent(2));
                }
                finish()
            }
        }
    }

    /**
     * After each deletion the whole list is re-read, so positions used by the swipe handler match
     * the repository again.
     */
    private fun deleteSheetMusic(entity: SheetMusicEntity) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                SheetRepository.deleteSheetMusic(entity)
                loadSheetMusicData()
            }
        }
    }

    /**
     * Reads the sheet's songs by mSheetEntity.id off the main thread, then applies all view
     * changes on Main.
     */
    private fun loadSheetMusicData() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val sheetMusicList = SheetRepository.getSheetMusicList(mSheetEntity.id)
                withContext(Dispatchers.Main) {
                    // In the empty case the flag chain picks at most one style, and the recycler
                    // view is always hidden afterwards.
                    if (sheetMusicList.isEmpty()) {
                        mDataBinding.mustEmptyView.visible()
                        if(FlavorConfig.showsEmptyImage()){
                            mDataBinding.mustEmptyView.setEmptyImage(R.drawable.image_empty_bg)
                            mDataBinding.mustEmptyView.setEmptyText("暂无数据")
                        }else if(FlavorConfig.postsSheetPageEvent()){
                            mDataBinding.mustEmptyView.setEmptyImage(R.drawable.image_empty_bg)
                            mDataBinding.mustEmptyView.setEmptyText("暂无数据")
                            mDataBinding.mustPlayAllAny.gone()
                        }else if(FlavorConfig.usesSmallDeleteIcon()){
                            mDataBinding.mustEmptyView.setEmptyText("暂无数据")
                        }else if(FlavorConfig.showsSheetCount()){
                            // The ?.run skips layouts that have no tv_nums_mf view; here the count
                            // is shown as "(0)".
                            mDataBinding.root.findViewById<TextView>(R.id.tv_nums_mf)?.run {
                                this.text = "(" + 0 + ")"
                            }
                        }else if(FlavorConfig.usesRedDeleteMenu()){
                            mDataBinding.mustEmptyView.setEmptyText("暂无数据")
                        }else if(FlavorConfig.truncatesSheetTitle() || FlavorConfig.usesMediumDeleteIcon()){
                            mDataBinding.mustPlayAllAny.gone()
                        }
                        mDataBinding.mustRecyclerView.gone()
                    } else {
                        // With showsSheetCount on, a list of 3 songs shows "(3)"; the flag chain
                        // again applies only its first match.
                        if(FlavorConfig.showsSheetCount()){
                            mDataBinding.root.findViewById<TextView>(R.id.tv_nums_mf)?.run {
                                this.text = "(" + sheetMusicList.size + ")"
                            }
                        }else if(FlavorConfig.truncatesSheetTitle() || FlavorConfig.usesMediumDeleteIcon() || FlavorConfig.postsSheetPageEvent()){
                            mDataBinding.mustPlayAllAny.visible()
                        }
                        mDataBinding.mustEmptyView.gone()
                        mDataBinding.mustRecyclerView.visible()
                    }
                    // Runs in both branches, so an empty result also clears rows left from an
                    // earlier load.
                    sheetAdapter.setList(sheetMusicList)
                }
            }
        }
    }

    /**
     * The new name is written into mSheetEntity before updateSheet reports a result; on -2 only
     * the toast runs, and the title view keeps its old text.
     */
    private fun renameSheet(name: String,callback:()->Unit ) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                mSheetEntity.name = name
                SheetRepository.updateSheet(mSheetEntity) {
                    // -2: a sheet with this name already exists
                    if(it == -2){
                        ToastUtils.showShort("歌单名称已存在")
                    }else{
                        // runOnUiThread puts the title change on the main thread, whichever thread
                        // delivers the result.
                        runOnUiThread {
                            mDataBinding.mustTitleAny.text = name
                        }
                        callback()
                        // Listeners are notified only after a successful rename, the same
                        // PageSelectEvent(2) that deleteSheet posts.
                        if(FlavorConfig.postsSheetPageEvent()){
                            EventBus.getDefault().post(PageSelectEvent(2));
                        }
                    }
                }

            }
        }
    }

    private fun setPopupVisible(isVisible: Boolean) {
        if (isVisible) {
            mDataBinding.mustPopupAny.visible()
        } else {
            mDataBinding.mustPopupAny.gone()
        }
    }

    /**
     * Rebuilds a full playlist from the adapter each time, so position must index into
     * getRingtoneList.
     */
    private fun playSheetMusic(position: Int) {
        val builder = Playlist.Builder()
        var data = sheetAdapter.getRingtoneList()
        // Returns with playback unchanged when there are no songs.
        if (data.isEmpty()) {
            return
        }
        data.forEach {
            val musicItem = MusicItem.Builder()
                .setMusicId(it.id)
                .setTitle(it.musicName)
                .setArtist(it.singer)
                .setAlbum(it.desc)
                .setDuration(it.duration.toIntOrNull() ?: 0)
                .autoDuration()
            builder.append(
                musicItem.setPlayCount(it.playCount.toIntOrNull() ?: 0)
                    .setUri(it.url).setIconUri(it.iconUrl).build()
            )
        }
        // The position picks the starting item in the new playlist, and true is passed as the
        // third argument.
        playerViewModel.setPlaylist(
            builder.build(),
            position,
            true
        )
        // The player screen opens only after the playlist has been handed to playerViewModel.
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java))
    }

    /**
     * The only way the shown code starts this screen: the entity goes in as a Serializable extra
     * under "entity", the key initView reads.
     */
    companion object Launcher {
        fun start(context: Context, sheetEntity: SheetEntity) {
            val intent = Intent(context, SheetActivity::class.java).apply {
                putExtra("entity", sheetEntity)
            }
            context.startActivity(intent)
        }
    }

}
