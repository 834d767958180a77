package com.android.online.utils

import android.app.Activity

/**
 * The stack of live activities. BaseActivity adds each screen in onCreate and removes it in
 * onDestroy.
 */
object ActivityUtils {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Whether an activity of this class is on the stack and not finishing.
     */
    fun isActivityOnStack(clazz: Class<out Activity>): Boolean =
        activities.any { it.javaClass == clazz && !it.isFinishing }

    /**
     * Finishes every activity on the stack; each removes itself in onDestroy.
     */
    fun finishAllActivities() {
        activities.toList().forEach { it.finish() }
    }

    /**
     * Leaves the app by finishing every activity.
     */
    fun exitApp() {
        finishAllActivities()
    }
}
