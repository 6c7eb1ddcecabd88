/*
 * A small logger in which Timber.forest fans each call out to every planted Tree, and DebugTree
 * writes to Android Log. A Tree turns a message, format arguments and an optional Throwable into
 * one string in prepareLog, then hands it to its own log. plant rebuilds a volatile array snapshot
 * under a lock, so logging iterates without locking while trees are added. A tag set with
 * Forest.tag applies to each tree's next message on the calling thread.
 */
package app.logging

import android.os.Build
import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import java.util.regex.Pattern
import kotlin.math.min

object Timber {
    @JvmField
    val forest = Forest()

    @Volatile
    private var treeArray = emptyArray<Tree>()

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) {
        forest.debug(message, *args)
    }


    open class DebugTree : Tree() {

        /**
         * An explicit tag wins; otherwise the tag is taken from the first stack frame outside the
         * logging classes, which is the caller.
         */
        override fun getTag(): String? {
            return super.getTag() ?: Throwable().stackTrace.first {
                it.className !in fqcnIgnore
            }.run {
                createStackElementTag(this)
            }
        }

        private val fqcnIgnore: List<String> = listOf(
            Timber::class.java.name,
            Forest::class.java.name,
            Tree::class.java.name,
            DebugTree::class.java.name
        )

        /**
         * Example: com.app.Foo$1$2 becomes Foo. Below API 26, names over 23 characters are cut to
         * 23.
         */
        open fun createStackElementTag(element: StackTraceElement): String {
            return element.className.substringAfterLast('.').let { tag ->
                val m = ANONYMOUS_CLASS_SUFFIX.matcher(tag)
                if (m.find()) m.replaceAll("") else tag
            }.let { tag ->
                if (tag.length <= MAX_TAG_LENGTH || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tag
                } else {
                    tag.substring(0, MAX_TAG_LENGTH)
                }
            }
        }


        /**
         * Messages under 4000 characters go out in one call, with ASSERT sent through Log.wtf.
         * Longer ones are split at newlines, then into 4000-character chunks, and i++ skips the
         * newline itself. Example: 9000 characters without a newline print as 4000, 4000 and 1000.
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (message.length < MAX_LOG_LENGTH) {
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, message)
                } else {
                    Log.println(priority, tag, message)
                }
                return
            }

            // Split by line, then ensure each line can fit into Log's maximum length.
            var i = 0
            val length = message.length
            while (i < length) {
                var newline = message.indexOf('\n', i)
                newline = if (newline != -1) newline else length
                do {
                    val end = min(newline, i + MAX_LOG_LENGTH)
                    val part = message.substring(i, end)
                    if (priority == Log.ASSERT) {
                        Log.wtf(tag, part)
                    } else {
                        Log.println(priority, tag, part)
                    }
                    i = end
                } while (i < newline)
                i++
            }
        }

        companion object {
            private const val MAX_LOG_LENGTH = 4000
            private const val MAX_TAG_LENGTH = 23

            private val ANONYMOUS_CLASS_SUFFIX: Pattern = Pattern.compile("(\\$\\d+)+$")
        }
    }

    abstract class Tree {
        /**
         * Per-thread tag set by Forest.tag and removed by this tree's next getTag.
         */
        internal val explicitTag = ThreadLocal<String?>()

        private fun getStackTraceString(t: Throwable): String {
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            t.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        open fun getTag(): String? {
            val tag = explicitTag.get()
            if (tag != null) {
                explicitTag.remove()
            }
            return tag
        }


        open fun isLoggable(tag: String?, priority: Int): Boolean {
            return isPriorityLoggable(priority)
        }

        open fun isPriorityLoggable(priority: Int): Boolean {
            return true
        }

        protected abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)

        open fun debug(message: String?, vararg args: Any?) {
            prepareLog(Log.DEBUG, null, message, *args)
        }


        open fun error(message: String?, vararg args: Any?) {
            prepareLog(Log.ERROR, null, message, *args)
        }


        open fun errorThrowable(e: Throwable?) {
            prepareLog(Log.ERROR, e, null)
        }


        private fun prepareLog(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
            // Consume tag even when message is not loggable so that next message is correctly tagged.
            val tag = getTag()


            if (!isLoggable(tag, priority)) {
                return
            }

            // An empty message with no Throwable logs nothing; with a Throwable, its stack trace
            // alone becomes the message. Otherwise args are formatted only when present, and any
            // stack trace is appended after a newline.
            val message1: String = if (message.isNullOrEmpty()) (if (t == null) return else getStackTraceString(t)) else {
                val msg = if (args.isNotEmpty()) formatMessage(message, args) else message
                t?.let { "$msg\n${getStackTraceString(it)}" } ?: msg
            }
            log(priority, tag, message1, t)
        }

        open fun formatMessage(message: String, args: Array<out Any?>): String {
            return String.format(message, *args)
        }
    }


    class Forest : Tree() {
        override fun debug(message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.debug(message, *args)
            }
        }

        override fun error(message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.error(message, *args)
            }
        }

        override fun errorThrowable(e: Throwable?) {
            for (tree in treeArray) {
                tree.errorThrowable(e)
            }
        }

        /**
         * Forest overrides every public logging entry to fan out, so that calls through them never
         * reach this log.
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            throw AssertionError()
        }


        /**
         * Returns the forest so that a chained call fans out; each tree uses the tag on its next
         * message in this thread.
         */
        fun tag(tag: String): Tree {
            for (tree in treeArray) {
                tree.explicitTag.set(tag)
            }
            return this
        }

        /** Add a new logging tree.  */
        fun plant(tree: Tree) {
            // Planting the forest into itself would make its fan-out call itself without end.
            require(tree !== this) { "Cannot plant Timber into itself." }
            // Locks the list so that concurrent plants cannot lose a tree before the snapshot is
            // rebuilt.
            synchronized(trees) {
                trees.add(tree)
                treeArray = trees.toTypedArray()
            }
        }
    }

    /** List of all planted (installed) [trees][Tree].  */
    private val trees = mutableListOf<Tree>()
}
