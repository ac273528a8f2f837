// Stand-in for the face-liveness vendor SDK's executor helper (net.talriria idlive face camera detection; not served by a registry).
@file:JvmName("SingleTaskExecutor")

package net.talriria.android.idlive.face.camera.detection.helpers

import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * An executor that runs one task at a time on its own thread; a task submitted while another runs
 * is dropped, so a slow check never builds up a backlog of stale frames.
 */
fun newSingleTaskExecutor(): ExecutorService =
    ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, SynchronousQueue(), ThreadPoolExecutor.DiscardPolicy())
