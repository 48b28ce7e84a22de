/*
 * Parcelable update config whose vc, pkg and force properties map by name to the JSON keys.
 */
package com.dp.smartscanner.module.config

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateBean(
    @SerializedName("vc")
    val vc: Int = 0,
    @SerializedName("pkg")
    val pkg: String = "",
    @SerializedName("force")
    val force: Boolean = true,
) : Parcelable
