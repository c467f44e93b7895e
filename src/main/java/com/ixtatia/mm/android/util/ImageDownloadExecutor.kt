package com.ixtatia.mm.android.util

import android.os.Handler

class ImageDownloadExecutor private constructor() {

    private val executorQueue: ArrayList<ExecutorTask> = ArrayList()
    /**
     * Handler() binds to the Looper of the thread making the first getInstance call, which must
     * have one.
     */
    private val handler: Handler = Handler()

    companion object {
        private var instance: ImageDownloadExecutor? = null

        fun getInstance(): ImageDownloadExecutor {
            if (instance == null) {
                instance = ImageDownloadExecutor()
            }

            return instance as ImageDownloadExecutor
        }
    }

    private fun scheduleNext() {
        if (executorQueue.size > 0) {
            // Posts the head task after 500 ms without removing it from the queue; cancel(url)
            // removes it once its load has ended and posts the next one.
            handler.postDelayed(executorQueue[0].getTask(), 500)
        }
    }

    private fun removeTasksFor(url: String) {
        val it = executorQueue.iterator()
        while (it.hasNext()) if (it.next().getUrl() == url) it.remove()
    }

    fun enqueue(executorTask: ExecutorTask) {
        executorQueue.add(executorTask)

        // A head already in the queue is already posted; only a task that becomes the head is.
        if (executorQueue.size == 1) {
            scheduleNext()
        }
    }

    fun cancel(url: String) {
        removeTasksFor(url)

        scheduleNext()
    }
}
