/*
 * Base ViewModel that is itself a coroutine scope on the main dispatcher, exposes a page-state
 * LiveData and offers optional EventBus registration. Work started through execute or
 * executeWithPageState defaults to this scope and the IO dispatcher, so onCleared cancels it while
 * also unregistering from EventBus.
 */
package app.base2

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.annotation.CallSuper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.CoroutineContext

open class BaseViewModel(application: Application) :
    AndroidViewModel(application), CoroutineScope {

    /**
     * 用来管理协程
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Hook given every coroutine built by execute and executeWithPageState; it does nothing unless
     * overridden.
     */
    open fun <T> trackCoroutine(coroutine: Coroutine<T>) = Unit


    private val pageStateLiveData by lazy { MutableLiveData<PageState>() }

    /**
     * The cast to BaseApplication happens on first access, not at construction.
     */
    val applicationHolder: BaseApplication by lazy {
        getApplication()
    }

    /**
     * 分页加载的状态
     */
    val state get() = pageStateLiveData


    /**
     * 如果需要使用 eventbus，重写该方法并返回 true
     *
     * @return false
     */
    open fun isEventBusEnabled() = false

    open fun onArgsReceived(args: Bundle?) = Unit

    open fun onRetry() = Unit


    fun <T> execute(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T?
    ) = Coroutine.create(scope, context, block = block).also {
        trackCoroutine(it)
    }


    /**
     * execute 第三个参数默认为 pageState
     */
    fun <T> executeWithPageState(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        pageState: MutableLiveData<PageState> = state,
        block: suspend CoroutineScope.() -> T?
    ) = Coroutine.create(scope, context, pageState, block).also {
        trackCoroutine(it)
    }


    /**
     * 设置为加载状态
     *
     * @param msg
     */
    open fun setStateLoading(msg: String? = null) {
        // LiveData.value may only be set on the main thread. From other threads the update goes
        // through a separate MainScope, so it happens later and is not cancelled by onCleared.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setStateLoadingValue(msg)
        } else MainScope().launch {
            setStateLoadingValue(msg)
        }
    }

    open fun setStateNormal() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setStateNormalValue()
        } else MainScope().launch {
            setStateNormalValue()
        }
    }


    /**
     * 注册 EventBus
     */
    fun registerEventBus() {
        // EventBus throws if the same subscriber registers twice, so repeated calls here are
        // ignored.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @CallSuper
    public override fun onCleared() {
        super.onCleared()
        // Cancels the MainScope job, stopping coroutines started with the default scope.
        this.cancel()
        EventBus.getDefault().unregister(this)
    }


    @SuppressLint("NullSafeMutableLiveData")
    private fun setStateLoadingValue(msg: String?) {
        state.value = PageState(PageStatus.LOADING).setMsg(msg)
    }


    private fun setStateNormalValue() {
        state.value = PageState(PageStatus.NORMAL)
    }
}
