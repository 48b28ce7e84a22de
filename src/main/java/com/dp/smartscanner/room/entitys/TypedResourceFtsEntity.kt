package com.dp.smartscanner.room.entitys

import androidx.room.Entity
import androidx.room.Fts4

// [DP] FTS 虚拟表：使用 contentEntity 指向主表 TypedResourceEntity
@Fts4(contentEntity = TypedResourceEntity::class)
@Entity(tableName = "typed_resources_fts")
data class TypedResourceFtsEntity(
    // 参与全文检索的文本内容
    val textContent: String?
)
