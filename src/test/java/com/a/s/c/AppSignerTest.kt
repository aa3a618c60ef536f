/*
 * Checks that AppSigner.checkSignature fails with a linkage error under Robolectric, where its
 * native code cannot be linked, instead of returning.
 */
package com.a.s.c

import com.welsalia.common.data.bean.StoreType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppSignerTest {

    @Test
    fun refusesWithoutItsNativeCheck() {
        val result = runCatching { AppSigner.checkSignature(RuntimeEnvironment.getApplication(), StoreType.ERMA) }
        // UnsatisfiedLinkError is itself a LinkageError; the cause check also accepts it when
        // wrapped.
        assertTrue(result.exceptionOrNull() is LinkageError || result.exceptionOrNull()?.cause is UnsatisfiedLinkError)
    }
}
