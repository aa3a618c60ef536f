/*
 * Links each test to its own StubServer through the NetConstants.SERVER_PROPERTY system property.
 */
package com.evvazo.shishiyu.data.net

import org.junit.rules.ExternalResource
import stub.StubServer

/** 每个测试前起桩服务器并把应用的地址指向它（[base]），测试后停下 */
class StubServerRule : ExternalResource() {

    val server = StubServer()
    lateinit var base: String

    override fun before() {
        base = server.start(0)
        System.setProperty(NetConstants.SERVER_PROPERTY, base)
    }

    override fun after() {
        // The property is cleared so that later tests do not reach the stopped server.
        System.clearProperty(NetConstants.SERVER_PROPERTY)
        server.stop()
    }
}
