package di

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Where requests run (io) and where their answers are read (main). */
class SchedulerProvider {
    fun io(): Scheduler = Schedulers.io()

    fun main(): Scheduler = AndroidSchedulers.mainThread()

    /** The provider itself, for callers that read it before picking io() and main(). */
    fun schedulers(): SchedulerProvider = this
}
