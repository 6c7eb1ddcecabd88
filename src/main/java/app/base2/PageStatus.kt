package app.base2

/**
 * ERROR goes to BaseVmFragment.onPageError, and the other values go to the state view.
 */
enum class PageStatus {
    LOADING,        //加载中
    ERROR,          //加载出错
    EMPTY,          //加载为空
    NORMAL,       //加载成功
}
