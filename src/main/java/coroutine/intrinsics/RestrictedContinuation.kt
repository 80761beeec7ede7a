/*
 * Like ContextContinuation, runs a suspend block with a receiver as a two-step state machine, but
 * for restricted suspension, where the completion must carry EmptyCoroutineContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Starts a suspend block on a receiver; only an empty context is allowed.
internal class RestrictedContinuation<R, T>(
    completion: Continuation<T>,
    private val block: suspend R.() -> T,
    private val receiver: R
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {

    private var label = 0

    init {
        // The check is by identity, and any other context fails at construction with
        // IllegalArgumentException.
        require(completion.context === EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }

    /**
     * Fixed to the empty context, matching what init enforces.
     */
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /**
     * Label 0 starts the block, 1 returns its resumed result, and anything later throws
     * IllegalStateException.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
