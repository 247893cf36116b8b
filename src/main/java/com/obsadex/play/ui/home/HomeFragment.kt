/*
 * Runs the home screen. It shows a refreshable, pageable ringtone list fed by the view model's
 * LiveData, plus either a horizontal selected list or a play button, and a bottom playback bar
 * that is visible only while the player reports a current item. Each tap turns the adapter data
 * into a Playlist, hands it to PlayerViewModel and opens PlayMusicActivity. On initVar the
 * fragment binds the player, sets up the red packet and starts a TaskChainManager chain whose
 * steps come back through onTaskCompleted. Reward-style callbacks are forwarded to a
 * HomeRewardStyle helper.
 */
package com.obsadex.play.ui.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.play.event.RefreshListEvent
import com.obsadex.play.teenage.TeenageModeHelper
import com.obsadex.play.ui.dialog.MemberBenefitsDialog
import com.obsadex.play.ui.home.adapter.HomeRingtoneAdapter
import com.obsadex.play.ui.home.adapter.HomeSelectedAdapter
import com.obsadex.play.ui.home.viewmodel.RingtoneBean
import com.obsadex.play.ui.play.activity.PlayMusicActivity
import com.obsadex.play.ui.play.fragment.BottomBarFragment
import com.obsadex.play.ui.search.SearchActivity
import com.obsadex.play.util.PrivacyHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.startover_lib.redpacket.RedPacketManager
import com.jallenia.startover_lib.taskchain.TaskChainManager
import com.jallenia.startover_lib.taskchain.TaskType
import com.gyf.immersionbar.ImmersionBar
import com.hncj.hplay.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AppConfig
import com.obsadex.play.util.PlayerBinder
import unnamed.RedPacketNotifier
import unnamed.RewardStyle
import com.jallenia.startover_lib.taskchain.TaskChainListener
import unnamed.dp
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import unnamed.FlavorConfig.hasPlayHomeButton
import unnamed.FlavorConfig.hasSelectedList
import unnamed.gone as hide
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.visible as show
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 首页Fragment
 */
class HomeFragment : AdBaseLazyFragment<com.obsadex.play.ui.home.viewmodel.HomeFragmentViewModel, com.obsadex.play.databinding.FragmentHomeBinding>(), RewardStyle, OnRefreshListener, OnLoadMoreListener, TaskChainListener {
    /**
     * Takes no arguments, so the fragment carries no Bundle state.
     */
    companion object {
        fun createFragment(): HomeFragment {
            return HomeFragment()
        }
    }

    // 播放器ViewModel
    private val playerViewModel by lazy {
        // This is lazy and scoped to this fragment, so the first use creates it: PlayerBinder.bind
        // in initVar or the observer in initDataObserver.
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    /**
     * initView assigns this. It is the source list for item taps, the banner, play-all and paging.
     */
    private var ringtoneAdapter: HomeRingtoneAdapter? = null
    /**
     * This stays null unless hasSelectedList() is true, so updateSelectedList does nothing and
     * onSelectedItemClick sees an empty list.
     */
    private var selectedAdapter: HomeSelectedAdapter? = null
    /**
     * This is null until the first onRefresh or onLoadMore, so a list that arrives before then
     * finishes no refresh or load-more animation.
     */
    private var refreshLayout: RefreshLayout? = null

    // 奖励样式的委托实现
    private val helper = HomeRewardStyle()

    override fun getLayoutId() = R.layout.fragment_home

    override fun initView() {
        //1.初始化状态栏
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).titleBar(mDataBinding.view).init()

        mDataBinding.ivSearch.setOnClickListener { openSearch(it) }
        mDataBinding.ivBanner.setOnClickListener { onPlayAllClick(it) }

        // 主列表
        mDataBinding.recyclerView.apply {
            ringtoneAdapter = HomeRingtoneAdapter()
            layoutManager = LinearLayoutManager(requireContext())
            // Colour 0 is fully transparent, so the divider is only spacing: 10dp when the
            // selected list is shown, otherwise 16dp. showLastDivider also leaves that gap after
            // the last row.
            addItemDecoration(
                HorizontalDividerItemDecoration
                    .Builder(requireContext())
                    .color(0)
                    .also { builder ->
                        if (hasSelectedList()) builder.size(10.dp)
                        else builder.size(16.dp)
                    }
                    .showLastDivider()
                    .build()
            )
            adapter = ringtoneAdapter
            ringtoneAdapter?.setOnItemClickListener { adapter, view, position ->
                onRingtoneItemClick(adapter, view, position)
            }
            // The footer stays below all rows, including rows appended by load-more.
            val footView = LayoutInflater.from(requireContext())
                .inflate(R.layout.foot_recently_layout, null)
            ringtoneAdapter?.addFooterView(footView)
        }

        // Both listeners are this fragment, which forwards to mViewModel.refresh() and loadMore().
        mDataBinding.smartRefresh.setEnableLoadMore(true)
        mDataBinding.smartRefresh.setOnRefreshListener(this)
        mDataBinding.smartRefresh.setOnLoadMoreListener(this)

        //添加播放条
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, BottomBarFragment())
            .commit()

        // The two options are exclusive. The selected list wins, and the play-home button is wired
        // only when there is no selected list.
        if (hasSelectedList()) {
            //已选列表
            initSelectedRecycler()
        } else if (hasPlayHomeButton()) {
            requireView().findViewById<TextView>(R.id.tv_play_home).setOnClickListener {
                onPlayTopClick(it)
            }
        }
    }

    private fun initSelectedRecycler() {
        mDataBinding.root.findViewById<RecyclerView>(R.id.rcv_selected).apply {
            selectedAdapter = HomeSelectedAdapter()
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // This guard keeps repeated calls on the same RecyclerView from stacking 15dp spacers.
            if (itemDecorationCount <= 0) {
                addItemDecoration(
                    VerticalDividerItemDecoration
                        .Builder(requireContext())
                        .color(0)
                        .size(15.dp)
                        .build()
                )
            }
            adapter = selectedAdapter
            selectedAdapter?.setOnItemClickListener { adapter, view, position ->
                onSelectedItemClick(adapter, view, position)
            }
        }
    }

    private fun onSelectedItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The whole selected list becomes the playlist, and the tapped position is where playback
        // starts.
        val list = selectedAdapter?.data.orEmpty()
        val selectedId = list.getOrNull(position)?.id
        playFromPosition(selectedId, position, list)
    }

    private fun onPlayTopClick(view: View) {
        playAllRingtones()
    }

    private fun onRingtoneItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // If position is out of range, getOrNull gives a null id, which playFromPosition sends as
        // "".
        val list = ringtoneAdapter?.data.orEmpty()
        val ringtoneId = list.getOrNull(position)?.id
        playFromPosition(ringtoneId, position, list)
    }

    private fun openSearch(view: View) {
        SearchActivity.startActivity(requireContext())
    }

    private fun onPlayAllClick(view: View) {
        val list = ringtoneAdapter?.data.orEmpty()
        // The banner plays from the first row. With an empty list it starts an empty playlist at 0
        // and sends an "" id.
        val ringtoneId = list.getOrNull(0)?.id
        playFromPosition(ringtoneId, 0, list)
    }

    private fun updateSelectedList(selectedList: List<RingtoneBean>) {
        selectedAdapter?.setList(selectedList)
    }

    private fun updateBarVisibility(item: MusicItem?) {
        // A null item means nothing is playing, so the BottomBarFragment container is hidden.
        if (item == null) {
            mDataBinding.fragmentContainer.hide()
        } else {
            mDataBinding.fragmentContainer.show()
        }
    }

    /**
     * Items are appended in list order, so position points at the same bean in the built Playlist.
     * Text that is not a number becomes 0: a duration of "abc" or a playCount of "" both give 0,
     * and autoDuration() is then set on the builder.
     */
    private fun playFromPosition(selectedId: String?, position: Int, list: List<RingtoneBean>) {
        val builder = Playlist.Builder()
        list.forEach { model ->
            val music = MusicItem.Builder()
                .setMusicId(model.id)
                .setTitle(model.musicName)
                .setArtist(model.singer)
                .setAlbum(model.desc)
                .setDuration(model.duration.toIntOrNull() ?: 0)
                .autoDuration()

            builder.append(
                music.setPlayCount(model.playCount.toIntOrNull() ?: 0)
                    .setUri(model.url)           //设置 音源路径
                    .setIconUri(model.iconUrl)
                    .build()
            )

        }
        val resultList = builder.build()
        // The index overload starts at the tapped row. playAllRingtones uses the overload without
        // an index.
        playerViewModel.setPlaylist(resultList,position, true) //开始播放
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java).apply {
            // PlayMusicActivity always gets an "ID" extra: the tapped bean's id, or "" when none
            // was found.
            putExtra("ID", selectedId ?: "")
        })
    }

    /**
     * 播放全部
     */
    private fun playAllRingtones() {
        // This builds the items the same way as playFromPosition, but always from the main
        // ringtone list, and it starts the activity without an "ID" extra.
        val builder = Playlist.Builder()
        val list = ringtoneAdapter?.data.orEmpty()
        list.forEach { model ->
            val music = MusicItem.Builder()
                .setMusicId(model.id)
                .setTitle(model.musicName)
                .setArtist(model.singer)
                .setAlbum(model.desc)
                .setDuration(model.duration.toIntOrNull() ?: 0)
                .autoDuration()

            builder.append(
                music.setPlayCount(model.playCount.toIntOrNull() ?: 0)
                    .setUri(model.url)           //设置 音源路径
                    .setIconUri(model.iconUrl)
                    .build()
            )
        }
        playerViewModel.setPlaylist(builder.build(), true) //开始播放
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java))
    }

    private fun onRingtoneListLoaded(list: List<RingtoneBean>) {
        // An empty first page shows the shared empty layout, and a non-empty page removes it
        // before replacing the data.
        if (list.isEmpty()) ringtoneAdapter?.setEmptyView(R.layout.common_empty_layout)
        else ringtoneAdapter?.removeEmptyView()
        ringtoneAdapter?.setList(list)
        refreshLayout?.finishRefresh()
    }

    private fun appendRingtoneList(list: List<RingtoneBean>) {
        // addData appends the page after the existing rows, so refresh must go through
        // onRingtoneListLoaded to replace them.
        ringtoneAdapter?.addData(list)
        refreshLayout?.finishLoadMore()
    }

    override fun initDataObserver() {
        //列表数据
        mViewModel.getRingtoneList()
            .observe(this) { list ->
                onRingtoneListLoaded(list)
            }

        mViewModel.getMoreRingtoneList().observe(this) { list ->
            appendRingtoneList(list)
        }

        //播放状态
        playerViewModel.playingMusicItem
            .observe(this) { item ->
                updateBarVisibility(item)
            }

        mViewModel.getSelectedList()
            .observe(this) { list ->
                updateSelectedList(list)
            }

    }

    override fun initVar() {
        super.initVar()
        // The bind and listener registration run before the red packet view is set up and before
        // the task chain starts, which may open dialogs at once.
        PlayerBinder.bind(requireContext(), playerViewModel)
        RedPacketNotifier.register(this)//注册监听
        //初始化红包样式
        RedPacketManager.initRedPacket(mDataBinding.ivRed, false, requireActivity())
        runTaskChain()
    }

    /**
     * RedPacketManager.reset() comes first, then the order is built. With ads enabled and the
     * agreement unseen it is INTERSTITIAL_1, PRIVACY, INTERSTITIAL_3, CUSTOM_2. With ads off and
     * the agreement seen it is INTERSTITIAL_1, CUSTOM_1, INTERSTITIAL_2, CUSTOM_2.
     */
    private fun runTaskChain() {
        //配置任务链
        RedPacketManager.reset()

        val showAd = AppConfig.isEnabled()
        // The PRIVACY branch sets this flag only when its agreement callback runs, so the privacy
        // step is queued on every start until then.
        val hasShown = MMKVUtil.get("has_show_agreement", false)

        val taskList = mutableListOf<TaskType>().apply {

            add(TaskType.INTERSTITIAL_1)

            if (!showAd) {
                add(TaskType.CUSTOM_1)
                add(TaskType.INTERSTITIAL_2)
            }

            // 隐私协议流程
            if (!hasShown) {
                add(TaskType.PRIVACY)
                if (showAd) {
                    add(TaskType.INTERSTITIAL_3)
                }
            }

            add(TaskType.CUSTOM_2)
        }
        //执行任务链
        TaskChainManager.apply {
            // Inside apply, this refers to TaskChainManager, so the fragment is named explicitly
            // as the listener.
            setup(requireActivity(), taskList, this@HomeFragment)
            start(requireActivity())
        }
    }

    override fun lazyLoadData() {
        // autoRefresh goes through onRefresh, which stores the layout and asks the view model for
        // the first page.
        mDataBinding.smartRefresh.autoRefresh()
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // This is kept so that onRingtoneListLoaded can call finishRefresh when the LiveData
        // delivers.
        this.refreshLayout = refreshLayout
        mViewModel.refresh()
    }

    /**
     * 上拉加载
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // appendRingtoneList uses this to end the load-more state.
        this.refreshLayout = refreshLayout
        mViewModel.loadMore()
    }

    /**
     * This runs on the main thread and redraws every row from the current adapter data without
     * fetching anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reloadData(event: RefreshListEvent) {
        //刷新全部列表
        ringtoneAdapter?.notifyDataSetChanged()
    }

    override fun releaseResources() {
        // This calls enableFeedAd on the ringtone adapter and resets TeenageModeHelper.
        ringtoneAdapter?.enableFeedAd()
        TeenageModeHelper.reset()

    }

    override fun regEvent() = true

    override fun refreshRedPacket() {
        // This repeats the red packet setup from initVar on the same ivRed view.
        RedPacketManager.initRedPacket(mDataBinding.ivRed, false, requireActivity())
    }

    override fun onRewardDialogShown(viewLayout: View, dialogFragment: DialogFragment) {
        RedPacketManager.onRewardDialogShown(
            viewLayout,
            dialogFragment,
            mDataBinding.ivRed
        )
    }

    /**
     * 任务链执行回调：执行对应的业务逻辑并通知继续下一项
     */
    override fun onTaskCompleted(type: TaskType) {
        // The INTERSTITIAL types fall into the empty else branch, so this method does nothing for
        // them. Each handled branch calls completeTask only from its own dialog callback.
        when (type) {
            TaskType.PRIVACY -> {
                //弹出用户协议
                PrivacyHelper.showAgreement(
                    requireActivity(),
                    true
                ) {
                    // The flag is saved before completeTask, so the next runTaskChain leaves
                    // PRIVACY out.
                    MMKVUtil.save("has_show_agreement", true)
                    TaskChainManager.completeTask(requireActivity(), type)
                }
            }
            TaskType.CUSTOM_1 -> {
                //会员权益
                MemberBenefitsDialog(requireActivity()).apply {
                    setOnGranted { isGranted ->
                        if (isGranted) {
                            // Only a completed reward video marks the benefit as received,
                            // completes the task and closes the dialog. onError only stores false,
                            // so the dialog stays open and the chain waits until the user retries
                            // or declines.
                            startRewardVideoAD(
                                onComplete = {
                                    MMKVUtil.save("is_receive_member_benefit", true)
                                    TaskChainManager.completeTask(requireActivity(), type)
                                    dismiss() // 发放成功后才关掉当前弹窗
                                    ToastUtil.showShort("会员权益领取成功")

                                },
                                onError = {
                                    MMKVUtil.save("is_receive_member_benefit", false) // 失败弹窗保持存在
                                }
                            )
                        } else {
                            // 用户选择放弃权益
                            MMKVUtil.save("is_receive_member_benefit", false)
                            // Declining still completes the task, so the chain moves on without
                            // the benefit.
                            TaskChainManager.completeTask(requireActivity(), type)
                            dismiss()
                        }
                    }
                }.show(requireActivity().supportFragmentManager, "memberBenefits")
            }

            TaskType.CUSTOM_2 -> {
                // 处理青少年模式
                TeenageModeHelper.showTeenageDialog(requireActivity()) {
                    // The chain continues only once the teenage dialog reports back through this
                    // callback.
                    TaskChainManager.completeTask(requireActivity(), type)
                }
            }
            else -> {}
        }
    }

    /**
     * Every RewardStyle query is answered by helper, so any change to the reward layouts or flags
     * belongs there.
     */
    override fun getAppName() = helper.getAppName()
    override fun appIconRes() = helper.appIconRes()
    override fun rewardVideoIconRes() = helper.rewardVideoIconRes()
    override fun signLeaveLayout() = helper.signLeaveLayout()
    override fun redPacketLayout() = helper.redPacketLayout()
    override fun signNewUserPacketLayout() = helper.signNewUserPacketLayout()

    override fun signAwardLayout() = helper.signAwardLayout()
    override fun withdrawalLayout() = helper.withdrawalLayout()
    override fun signNewUserLayout() = helper.signNewUserLayout()
    override fun redPacketRuleLayout() = helper.redPacketRuleLayout()

    override fun redPacketMarqueeLayout() = helper.redPacketMarqueeLayout()
    override fun rewardHistoryLayout() = helper.rewardHistoryLayout()
    override fun rewardEnabled() = helper.rewardEnabled()

    /**
     * The item view and its highlight and enabled state go unchanged to the helper's binding.
     */
    override fun onRewardItemBound(itemView: View, position: Int, isHighlighted: Boolean, isEnabled: Boolean) {
        helper.onRewardItemBound(itemView, position, isHighlighted, isEnabled)
    }

    override fun onRewardHistoryBound(
        itemView: View,
        rewardDate: Date,
        amount: Double
    ) {
       // The reward date and amount go unchanged to the helper's history binding.
       helper.onRewardHistoryBound(itemView,rewardDate,amount)
    }
}
