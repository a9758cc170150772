/*
 * Sealed base whose subclasses supply the suspend handler p2, which S_2.a wraps into the delegated
 * node R; Y and g0 only forward to R. The constructor values are read and replaced through
 * protected accessor pairs, and o2 passes N, P and the Q check to e_2.a only when N is non-null.
 */
package androidx.compose.foundation

import N0.I_2
import N0.S_2
import N0.T_2
import S0.k0_2

internal sealed class b_2(
    private var M: Boolean,
    private var N: W.m_2?,
    private var O: () -> Unit,
    private val P: a_2.a_3
) : S0.l_2(), R0.h_2, S0.h_2, k0_2 {

    /**
     * Q is true when r(...) holds or U.k_2.c(this) returns true.
     */
    private val Q: () -> Boolean = {
        r(androidx.compose.foundation.gestures.d_2.g()) || U.k_2.c(this)
    }

    protected abstract suspend fun p2(event: I_2)

    private val R: T_2 = g2(S_2.a {
        p2(this)
    }) as T_2

    override fun Y(pointerEvent: N0.o_2, pass: N0.q_2, size: Long) {
        R.Y(pointerEvent, pass, size)
    }

    override fun g0() {
        R.g0()
    }

    protected fun l2(): Boolean = M

    protected fun m2(): a_2.a_3 = P

    protected fun n2(): () -> Unit = O

    protected suspend fun o2(pointer: V.q_2, timeout: Long) {
        N?.let { e_2.a(pointer, timeout, it, P, Q) }
    }

    protected fun q2(z: Boolean) {
        M = z
    }

    protected fun r2(m: W.m_2?) {
        N = m
    }

    protected fun s2(function: () -> Unit) {
        O = function
    }
}
