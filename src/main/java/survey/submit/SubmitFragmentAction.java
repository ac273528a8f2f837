/*
 * Runs one of three actions for a survey submit screen, chosen by an integer mode. Mode 0 reads
 * the screen's configuration from the fragment arguments. Mode 1 steps back to the previous survey
 * point. Any other mode submits the current point through the fragment's presenter. The presenter
 * finds the next step and publishes it on the shared PointContext, and for a call-to-action link
 * it also opens the link later on the main thread. Each mode returns a value: the config for mode
 * 0 and Unit.INSTANCE for the others.
 */
package survey.submit;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import com.talsano.surveys.entities.models.SurveyPointDisplayRequest;
import com.talsano.surveys.entities.survey.Survey;
import com.talsano.surveys.entities.survey.questions.SurveyPoint;
import com.talsano.surveys.entities.survey.questions.cta.ButtonLinkCtaSettings;
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint;
import com.talsano.surveys.infrastructure.network.SurveyAnswer;

import kotlin.jvm.functions.Function0;
import androidx.core.os.BundleCompat;
import kotlin.jvm.internal.Lambda;

import java.util.Collections;
import java.util.List;

import app.survey.points.BasePointHandler;
import survey.point.PointContext;
import survey.point.PointFragment;
import app.survey.points.PointResult;

import base.BaseSurveyFragment;

import kotlin.text.StringsKt;

public final class SubmitFragmentAction extends Lambda implements Function0 {
    /**
     * Chooses the branch in invoke: 0 returns the config, 1 goes back, and every other value, such
     * as 2, submits.
     */
    public final int mode;
    public final BaseSurveyFragment fragment;

    public SubmitFragmentAction(BaseSurveyFragment microSubmitFragment, int mode) {
        // The Lambda arity is 0 because invoke takes no arguments.
        super(0);
        this.mode = mode;
        this.fragment = microSubmitFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Parcelable parcelable;
        switch (this.mode) {
            case 0:
                Bundle requireArguments = this.fragment.requireArguments();
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 33 the typed lookup goes through BundleCompat. Older releases use
                // the untyped getParcelable, where the instanceof check turns a value of another
                // type into null instead of a failed cast.
                if (sdkInt >= 33) {
                    parcelable = (Parcelable) BundleCompat.getParcelable(requireArguments, "config", SubmitFragmentConfig.class);
                } else {
                    Object candidate = requireArguments.getParcelable("config");
                    if (!(candidate instanceof SubmitFragmentConfig)) {
                        candidate = null;
                    }
                    parcelable = (Parcelable) candidate;
                }
                // If the "config" argument is absent or has the wrong type, the value is null here
                // and the next lines throw instead of returning it.
                SubmitFragmentConfig submitFragmentConfig = (SubmitFragmentConfig) parcelable;
                if (submitFragmentConfig != null) {
                    return submitFragmentConfig;
                }
                throw new IllegalStateException("Missing configuration");
            case 1:
                PointContext pointContext = this.fragment.presenter.context;
                Survey survey = pointContext.survey;
                // Going back needs a previous point. With one entry or none in history, this does
                // nothing and still returns Unit.
                if (survey != null && pointContext.history.size() > 1) {
                    // The answer count is decremented before the pop, so the count and the history
                    // shrink together. For example, with history [A, B], B is popped and A is
                    // peeked and shown again, with the request flag set to true.
                    survey.decrementAnswerCount();
                    pointContext.goingBack = true;
                    pointContext.history.pop();
                    SurveyPointDisplayRequest surveyPointDisplayRequest = new SurveyPointDisplayRequest((SurveyPoint) pointContext.history.peek(), true);
                    pointContext.router.navigate(surveyPointDisplayRequest);
                }
                return Unit.INSTANCE;
            default:
                BaseSurveyFragment microSubmitFragment = this.fragment;
                // Reads the point from the config held in fragment.viewModel. The casts assume
                // that value is a SubmitFragmentConfig.
                SurveyPoint surveyPoint = ((SubmitFragmentConfig) microSubmitFragment.viewModel.getValue()).point;
                if (surveyPoint instanceof SurveyCtaSurveyPoint) {
                    Context requireContext = microSubmitFragment.requireContext();
                    SurveyCtaSurveyPoint surveyCtaSurveyPoint = (SurveyCtaSurveyPoint) surveyPoint;
                    BasePointHandler basePointHandler = microSubmitFragment.presenter;
                    // A call-to-action point has no input fields, so a single answer with
                    // ctaSuccess set to TRUE stands in for it. That result is published before any
                    // link is opened.
                    SurveyAnswer surveyAnswer = new SurveyAnswer();
                    surveyAnswer.ctaSuccess = Boolean.TRUE;
                    PointResult createResult = basePointHandler.findNextStep(Collections.singletonList(surveyAnswer));
                    basePointHandler.context.publishResult(createResult, basePointHandler.options);
                    Object ctaSettings = surveyCtaSurveyPoint != null ? surveyCtaSurveyPoint.ctaSettings : null;
                    if (ctaSettings instanceof ButtonLinkCtaSettings) {
                        String link = ((ButtonLinkCtaSettings) surveyCtaSurveyPoint.ctaSettings).link;
                        // Blank or missing links are skipped. The survey still advances, but no
                        // browser intent is scheduled.
                        if (link != null && !StringsKt.isBlank(link)) {
                            Uri uri = Uri.parse(link);
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            // open the link after the configured delay plus 100 ms
                            new Handler(Looper.getMainLooper()).postDelayed(new io.sentry.cache.e_2(requireContext, intent, 27), requireContext.getResources().getInteger(2131427400) + 100);
                        }
                    }
                } else {
                    BasePointHandler basePointHandler2 = microSubmitFragment.presenter;
                    PointFragment pointFragment = (PointFragment) basePointHandler2.fragmentRef.get();
                    // If the point fragment is gone or not ready, nothing is submitted and the
                    // action still returns Unit.
                    if (pointFragment != null && pointFragment.isReady()) {
                        List collectAnswers = pointFragment.collectAnswers();
                        // findNextStep always receives a non-empty list. When no answers were
                        // collected, a single empty SurveyAnswer takes their place.
                        PointResult createResult2 = basePointHandler2.findNextStep(collectAnswers.isEmpty() ? Collections.singletonList(new SurveyAnswer()) : collectAnswers);
                        basePointHandler2.context.publishResult(createResult2, basePointHandler2.options);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
