package app.base2

//页面加载类型
enum class LoadType {
    /**
     * Declaration order fixes each value's ordinal.
     */
    FETCH,      //加载整个数据
    REFRESH,    //刷新数据
    MORE,       //加载更多数据
    PRE         //预加载数据
}
