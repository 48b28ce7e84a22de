/*
 * Makes the activity's root view visible through its binding.
 */
package com.dp.smartscanner.subs

import android.view.View

private suspend fun SubsActivity.showSubsContent() {
    binding.root.visibility = View.VISIBLE
}
