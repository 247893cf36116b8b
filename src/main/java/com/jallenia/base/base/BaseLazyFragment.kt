package com.jallenia.base.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

/**
 * Base of the app's pages. The view is the data-binding layout getLayoutId() (mDataBinding); the
 * view model is the class named by the first type argument (mViewModel). When the view exists,
 * the page registers with EventBus if regEvent() is true and calls initVar, initView and
 * initDataObserver; lazyLoadData runs once per view, the first time it is shown (resumed).
 * mHandler delivers its messages to mHandleMessage on the main thread. The page is a
 * CoroutineScope on the main thread, cancelled when the page is destroyed.
 *
 * Ads: this app's ad stand-in shows nothing, so every ad call reports the ad as over at once.
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment(),
    CoroutineScope by MainScope() {

    lateinit var mDataBinding: DB
    lateinit var mViewModel: VM

    /**
     * The main looper makes mHandleMessage run on the UI thread. Returning false lets
     * Handler.handleMessage run as well.
     */
    val mHandler: Handler = Handler(Looper.getMainLooper()) { msg -> mHandleMessage(msg) }

    private var loaded = false

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    abstract fun lazyLoadData()

    open fun initVar() {}

    /** True makes the page an EventBus subscriber while its view exists. */
    open fun regEvent(): Boolean = false

    /** Handles a message sent through mHandler; true means it was consumed. */
    open fun mHandleMessage(msg: Message): Boolean = false

    /** Called when the page's view is destroyed. */
    open fun releaseResources() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this).get(viewModelClassOf(this)) as VM
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner, not the fragment, so bindings stop observing when the view goes
        // while the fragment stays on the back stack.
        mDataBinding.lifecycleOwner = viewLifecycleOwner
        // Reset for each new view, so lazyLoadData runs again for a recreated view.
        loaded = false
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initVar()
        initView()
        initDataObserver()
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume after the view is made loads; later resumes do not.
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        // Runs before unregistering, while the view and its bindings still exist.
        releaseResources()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Drops pending messages so none reach mHandleMessage after the page is gone; cancel()
        // then cancels every coroutine started in this scope.
        mHandler.removeCallbacksAndMessages(null)
        cancel()
        super.onDestroy()
    }

    /** The view with this id in the page's layout. */
    fun fv(@IdRes id: Int): View = mDataBinding.root.findViewById<View>(id)!!

    /**
     * Feed ad into container. The stand-in loads no ad: the container stays empty and
     * adFailedCallback reports that none is shown.
     */
    fun adStartFeed(
        container: ViewGroup,
        adLoadedCallback: () -> Unit = {},
        adFailedCallback: () -> Unit = {}
    ) {
        container.removeAllViews()
        // Called at once; adLoadedCallback is never called.
        adFailedCallback()
    }
}
