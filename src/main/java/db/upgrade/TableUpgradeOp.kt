/*
 * Groups the field operations to apply to one named table's rows.
 */
package db.upgrade

data class TableUpgradeOp(
    val tableName: String,
    val opList: List<TableOp>
) {

    override fun toString(): String {
        return "AhzyDataBaseTableUpgradeOp(tableName=$tableName, opList=$opList)"
    }
}
