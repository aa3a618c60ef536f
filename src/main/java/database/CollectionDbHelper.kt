/*
 * Opens the news database and creates table my_collection on first open, with one row per loaded
 * news item and is_collection starting at 0, so each item is uncollected until set.
 */
package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * 资讯收藏库：表 my_collection 记下列表加载过的每条新闻，is_collection 为 1 表示已收藏
 */
class CollectionDbHelper(context: Context, name: String, version: Int) :
    SQLiteOpenHelper(context, name, null, version) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "create table my_collection (id integer primary key autoincrement, count_id text, " +
                "type_id integer, cont_id integer, title text, url text, is_collection integer default 0)"
        )
    }

    /**
     * Left empty, so a version bump keeps the existing table untouched; any schema change needs
     * its own SQL here.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
