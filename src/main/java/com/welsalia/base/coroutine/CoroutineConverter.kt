/*
 * Declares a converter that inherits all of its behaviour from NetConverter unchanged.
 */
package com.welsalia.base.coroutine

import com.welsalia.base.net.convert.NetConverter

class CoroutineConverter : NetConverter()
