/*
 * Value object describing a page's status, with an optional message, error and load type. The
 * message and load type have chaining setters that change and return the same instance.
 */
package app.base2

class PageState(
    private val pageStateType: PageStatus,
    private var msg: String? = null,
    private var throwable: Throwable? = null, //if error
    private var loadType: LoadType = LoadType.FETCH, //load status
) : Cloneable {
    fun getLoadType(): LoadType {
        return loadType
    }

    fun setLoadType(loadType: LoadType): PageState {
        this.loadType = loadType
        return this
    }

    fun getMsg(): String? {
        return msg
    }

    fun getPageStateType(): PageStatus {
        return pageStateType
    }

    fun getThrowable(): Throwable? {
        return throwable
    }

    fun setMsg(msg: String?): PageState {
        this.msg = msg
        return this
    }

    /**
     * Object.clone gives a shallow copy, so the message and throwable references are shared with
     * the original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * All four fields take part, so changing msg or loadType after a state is stored in a
     * hash-based collection changes its hash and equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageState) return false

        if (pageStateType != other.pageStateType) return false
        if (msg != other.msg) return false
        // Throwable inherits equals from Object, so unless a subclass overrides it, two errors
        // match only when they are the same object.
        if (throwable != other.throwable) return false
        if (loadType != other.loadType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageStateType.hashCode()
        result = 31 * result + (msg?.hashCode() ?: 0)
        result = 31 * result + (throwable?.hashCode() ?: 0)
        result = 31 * result + loadType.hashCode()
        return result
    }

    override fun toString(): String {
        return "PageState(pageStateType=$pageStateType, msg=$msg, throwable=$throwable, loadType=$loadType)"
    }
}
