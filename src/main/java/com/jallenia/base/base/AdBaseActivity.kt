package com.jallenia.base.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.base.listener.SQFeedAdListener
import com.jallenia.base.util.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * Base of the app's screens. onCreate sets the layout getLayoutId() as a data-binding content
 * view (mDataBinding), makes the view model named by the class's first type argument
 * (mViewModel), registers with EventBus when regEvent() is true, then calls initVar, initView,
 * initDataObserver and loadData in that order. When enterLoadInterstitialAd() is true an
 * interstitial runs on entry. fromBack() is called when the app comes back from the background
 * to this screen.
 *
 * Ads: this app's ad stand-in shows nothing, so every ad call reports the ad as over at once.
 */
abstract class AdBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mDataBinding: DB
    lateinit var mViewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    open fun initVar() {}

    open fun loadData() {}

    /** True makes the screen an EventBus subscriber from onCreate to onDestroy. */
    open fun regEvent(): Boolean = false

    /** A view to size to the status bar height, or null for none. */
    open fun statusBarView(): View? = null

    /** True shows an interstitial when the screen opens. */
    open fun enterLoadInterstitialAd(): Boolean = false

    /** Called when the app comes back from the background to this screen. */
    open fun fromBack() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding and view model fields are unset until these lines run, so subclasses must
        // not read them before onCreate.
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Lets LiveData bound in the layout update the views only while this screen is started.
        mDataBinding.lifecycleOwner = this
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this).get(viewModelClassOf(this)) as VM
        statusBarView()?.let { ImmersionBar.with(this).statusBarView(it).init() }
        // EventBus.register throws when this object is already registered, hence the check.
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initVar()
        initView()
        initDataObserver()
        loadData()
        // Runs after loadData, so the screen's data requests have started before the interstitial.
        if (enterLoadInterstitialAd()) {
            adStartInterstitial()
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag is shared by all screens. The first screen started after a return from the
        // background clears it, so fromBack runs once per return.
        if (appInBackground) {
            appInBackground = false
            fromBack()
        }
        startedScreens++
    }

    override fun onStop() {
        super.onStop()
        startedScreens--
        if (startedScreens <= 0 && !isChangingConfigurations) {
            startedScreens = 0
            appInBackground = true
        }
    }

    override fun onDestroy() {
        // Checked so a screen that never registered is left alone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    fun requireContext(): Context = this

    fun requireActivity(): FragmentActivity = this

    fun showToast(msg: String) {
        ToastUtil.showShort(msg)
    }

    /**
     * Interstitial ad: onStart when it begins, onSuccess when it is over (shown and closed),
     * onFail when none could be shown. The stand-in shows nothing and reports it as over.
     */
    fun adStartInterstitial(
        onStart: () -> Unit = {},
        onSuccess: () -> Unit = {},
        onFail: () -> Unit = {}
    ) {
        // Both run at once, in this order; onFail is never called.
        onStart()
        onSuccess()
    }

    /**
     * Feed ad into container. The stand-in loads no ad: the container stays empty and the
     * listener gets no ad.
     */
    fun adStartFeed(
        container: ViewGroup,
        listener: SQFeedAdListener? = null,
        forceReload: Boolean = false
    ) {
        container.removeAllViews()
    }

    /**
     * Shared by every AdBaseActivity subclass and changed only from lifecycle callbacks on the
     * main thread.
     */
    private companion object {
        var startedScreens = 0
        var appInBackground = false
    }
}
