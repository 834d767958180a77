/*
 * Holds one page of ScriptRecord entries with total and paging numbers, all nullable.
 */
package com.android.online.bean

data class ScriptListData(
    val total: Int? = null,
    val records: List<ScriptRecord>? = null,
    val pageIndex: Int? = null,
    val pageSize: Int? = null,
    val lastPage: Int? = null
)
