package document.fetch

import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import identification.flow.CybeDex
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import response.DocumentResponse

/**
 * The document data the server read from the uploaded photos (document/get-v2). It is read once the
 * session is ready ([DocumentStep]); after each uploaded photo, while a read text is held, the
 * server is polled until its text changes (its read of the new photo) or ten polls went by
 * ([StepFunction]). Failures go to the flow's error handling ([errorHandler]).
 */
class DocumentFlow(
    val fetcher: DocumentDataFetcher,
    val logger: GallazaInternalLoggingHandlerUseCase,
    val errorHandler: CybeDex,
) {
    /** The last read: its text, whether that is empty, and the polls made since. */
    class State {
        var attempts = 0
        var lastText = ""
        var isEmpty = true
    }

    val state = State()

    /** [uploaded] carries each uploaded photo's success flag. */
    @Suppress("UNCHECKED_CAST")
    fun start(sessionReady: Observable<Boolean>, uploaded: Observable<Boolean>, disposables: CompositeDisposable) {
        disposables.add(sessionReady.firstElement()
            .flatMapSingle { DocumentStep(this, 0).invoke(it) as Single<DocumentResponse> }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ DocumentStep(this, 1).invoke(it) }, { StepFunction(this, 4).invoke(it) }))
        disposables.add(uploaded.filter { StepFunction(this, 0).invoke(it) as Boolean }
            .switchMapMaybe { poll(it) }
            .subscribe({ DocumentStep(this, 1).invoke(it) }, { StepFunction(this, 4).invoke(it) }))
    }

    /** The polls after one upload; the last answer is the one kept. */
    @Suppress("UNCHECKED_CAST")
    private fun poll(flag: Boolean): Maybe<DocumentResponse> =
        (StepFunction(this, 1).invoke(flag) as Observable<DocumentResponse>)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { StepFunction(this, 2).invoke(it) }
            .takeUntil { StepFunction(this, 3).invoke(it) as Boolean }
            .lastElement()
}
