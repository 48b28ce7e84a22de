package com.dp.smartscanner.utils

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.dp.smartscanner.R
import com.dp.smartscanner.subs.DpSubscribeManager
import com.dp.smartscanner.subs.SubsActivity

object DpFreeUsageManager {

    /**
     * Default used when "app_configuration" has no "sp_free_usage_limit" entry.
     */
    private const val FREE_USAGE_LIMIT = 3

    /**
     * Get the free usage limit from the app configuration
     * Falls back to the default value (3)
     */
    private fun getFreeUsageLimit(context: Context): Int {
        // The limit is read on every call, so a newly stored value applies from the next check.
        return context.getSharedPreferences("app_configuration", Context.MODE_PRIVATE)
            .getInt("sp_free_usage_limit", FREE_USAGE_LIMIT)
    }

    /**
     * Check if user has available free usage
     * Returns true if:
     * - User is subscribed (unlimited usage), OR
     * - User hasn't reached the free usage limit
     */
    fun hasAvailableUsage(context: Context): Boolean {
        // Subscribed users have unlimited usage
        if (DpSubscribeManager.isSubscribed()) {
            return true
        }

        // Check if user has free usage remaining
        val currentCount = DpPersist.getFreeUsageCount(context)
        val limit = getFreeUsageLimit(context)
        // With a limit of 3, counts 0, 1 and 2 allow use and count 3 blocks it.
        return currentCount < limit
    }

    /**
     * Consume one free usage if available
     * Returns true if usage was consumed successfully, false if limit reached
     * Note: This method does NOT show toast or navigate to subscription page.
     * Use this when you need to check before executing the action.
     */
    fun consumeUsage(context: Context): Boolean {
        // Subscribed users always succeed
        if (DpSubscribeManager.isSubscribed()) {
            return true
        }

        // Try to consume free usage
        val currentCount = DpPersist.getFreeUsageCount(context)
        val limit = getFreeUsageLimit(context)

        // The count is read again here, and it is only incremented while below the limit, so this
        // method never pushes it past the limit.
        if (currentCount < limit) {
            DpPersist.incrementFreeUsageCount(context)
            return true
        }

        // Limit reached
        return false
    }

    /**
     * Get remaining free usage count
     * Returns Int.MAX_VALUE for subscribed users (unlimited)
     */
    fun getRemainingUsage(context: Context): Int {
        if (DpSubscribeManager.isSubscribed()) {
            return Int.MAX_VALUE
        }
        val currentCount = DpPersist.getFreeUsageCount(context)
        val limit = getFreeUsageLimit(context)
        // Clamps to 0 when the stored count exceeds a lowered limit; count 5 with limit 3 gives 0,
        // not -2.
        return maxOf(0, limit - currentCount)
    }

    /**
     * Get current used count
     */
    fun getUsedCount(context: Context): Int {
        if (DpSubscribeManager.isSubscribed()) {
            // Subscribers report 0 used, even though a count stored before subscribing stays in
            // storage.
            return 0
        }
        return DpPersist.getFreeUsageCount(context)
    }

    /**
     * Navigate to subscription page
     */
    fun navigateToSubscription(activity: Activity) {
        SubsActivity.startSubsActivity(activity)
    }

    /**
     * Show the remaining usage toast for free users
     */
    private fun showRemainingUsageToast(context: Context) {
        val remaining = getRemainingUsage(context)
        // No toast at 0 remaining, so the use that exhausts the quota shows nothing.
        if (remaining > 0) {
            Toast.makeText(
                context,
                context.getString(R.string.free_usage_remaining, remaining),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Show the usage limit reached toast
     */
    private fun showUsageLimitToast(context: Context) {
        Toast.makeText(
            context,
            context.getString(R.string.free_usage_limit_reached),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Check usage and execute callback if available, otherwise navigate to subscription page
     * Free users see a toast with their remaining usage after the callback runs, or a
     * limit-reached toast before being sent to the subscription page.
     * @param activity The activity context
     * @param onHasUsage Callback to execute when user has available usage (or is subscribed)
     * @return true if onHasUsage was executed, false if navigated to subscription page
     */
    fun checkUsageAndExecute(
        activity: Activity,
        onHasUsage: () -> Unit
    ): Boolean {
        if (hasAvailableUsage(activity)) {
            // consumeUsage repeats the check; if it fails, flow falls through to the limit toast
            // and navigation.
            if (consumeUsage(activity)) {
                // The use is consumed before the callback runs, so a callback that throws still
                // costs one use.
                onHasUsage()
                if (!DpSubscribeManager.isSubscribed()) {
                    // Shows the count left after this use; with limit 3 the first use shows 2.
                    showRemainingUsageToast(activity)
                }
                return true
            }
        }

        // No usage available, navigate to subscription page
        showUsageLimitToast(activity)
        navigateToSubscription(activity)
        return false
    }
}
