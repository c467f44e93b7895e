/*
 * Pairs a URL with the Runnable to run for it.
 */
package com.ixtatia.mm.android.util

class ExecutorTask(private val url: String, private val task: Runnable) {
    fun getUrl() = url
    fun getTask() = task
}
