package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A coroutine context made of the [left] context with one [element] added to it.
 */
internal class CombinedContext
public constructor(
    public val left: CoroutineContext,
    public val element: CoroutineContext.Element
) : CoroutineContext, Serializable {

    /**
     * Returns the element with the given key, looking at the latest added element first.
     */
    override fun <T : CoroutineContext.Element> get(key: CoroutineContext.Key<T>): T? {
        // Walks the left chain in a loop instead of recursing, so long chains do not deepen the
        // stack.
        var cur = this
        while (true) {
            cur.element.get(key)?.let { return it }
            val next = cur.left
            if (next is CombinedContext) cur = next
            else return next.get(key)
        }
    }

    /**
     * Accumulates the elements of the left context first, then this element.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Returns a context containing the elements of this context and of [context].
     */
    override fun plus(context: CoroutineContext): CoroutineContext = when (context) {
        is EmptyCoroutineContext -> this
        else -> context.fold<CoroutineContext>(this) { acc, element ->
            acc.minusKey(element.key).let { if (it is EmptyCoroutineContext) element else CombinedContext(it, element) }
        }
    }

    /**
     * Returns this context without the element with the given key.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // A matching element here means dropping it leaves exactly the left context, because plus
        // removes a key before re-adding it.
        element.get(key)?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Nothing was removed on the left, so this instance is reused instead of allocating a
            // new one.
            newLeft === left -> this
            // Left became empty, so the lone element is itself the context and needs no wrapper.
            newLeft is EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 for this element plus the innermost single element;
        // CombinedContext(CombinedContext(a, b), c) gives 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    // Expects the innermost left to be a single element, as plus and minusKey build it.
    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) cur = next
            else return contains(next as CoroutineContext.Element)
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean = get(element.key) == element

    // Equal sizes and every element of this found in other means the same set, whatever the order.
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" + fold("") { acc, el ->
        if (acc.isEmpty()) el.toString() else "$acc, $el"
    } + "]"
}
