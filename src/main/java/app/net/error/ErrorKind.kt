package app.net.error

/**
 * ApiExceptions creates only NETWORK, DATA_PARSE and SERVER; HTTP and UNEXPECTED come from other
 * code.
 */
enum class ErrorKind {
    NETWORK,      // 网络连接问题
    HTTP,         // HTTP错误
    SERVER,       // 服务器返回错误
    UNEXPECTED,   // 未知错误
    DATA_PARSE    // 数据解析错误
}
