/*
 * Hands out the platform default X509 trust manager, a TLS socket factory built on that same
 * manager, and the default hostname verifier, for setting up an HTTPS client.
 */
package netbase

import java.security.KeyStore
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** HTTPS 配置：系统默认的证书信任与主机名校验 */
object SslUtils {

    /**
     * Built once on first use; init with a null KeyStore loads the system CA store, and first()
     * throws if no X509 manager is returned.
     */
    private val trustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    fun createTrustManager(): X509TrustManager = trustManager

    /**
     * Each call creates a new SSLContext, but all of them share the cached trust manager.
     */
    fun createSslSocketFactory(): SSLSocketFactory =
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }.socketFactory

    fun createHostnameVerifier(): HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
}
