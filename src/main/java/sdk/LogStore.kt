/*
 * Contract for a buffered log store with size limits and a suspending flush.
 */
package sdk

interface LogStore {
    suspend fun flush()
    fun setLimits(bufferSize: Int, fileMaxStorage: Int)
}
