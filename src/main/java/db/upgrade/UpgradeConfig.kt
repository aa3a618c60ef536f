/*
 * Describes one schema version step and the per-table operations it carries.
 */
package db.upgrade

data class UpgradeConfig(
    val fromVersion: Int,
    val toVersion: Int,
    val tableOpList: List<TableUpgradeOp>
) {

    /**
     * Identity is the version pair only, so configs that differ just in tableOpList compare equal
     * and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other is UpgradeConfig) {
            return other.fromVersion == fromVersion && other.toVersion == toVersion
        }
        return false
    }

    override fun hashCode(): Int {
        return fromVersion * 31 + toVersion
    }

    override fun toString(): String {
        return "AhzyDataBaseUpgradeConfig(fromVersion=$fromVersion, toVersion=$toVersion, tableOpList=$tableOpList)"
    }

}
