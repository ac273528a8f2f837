/*
 * Base fragment for a single survey point screen. When the view is created, it reads the point
 * from the fragment arguments, gets the point's presenter from the activity's PointContext and
 * picks a colour scheme. It then passes the view, the context, the presenter's options and the
 * scheme to the subclass's setupView. Subclasses can call applyColorScheme to colour the status
 * bar and the screen background.
 */
package survey.submit;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.talsano.surveys.SurveyActivity;
import com.talsano.surveys.entities.colors.MicroColorControlOpacity;
import com.talsano.surveys.entities.survey.Survey;
import com.talsano.surveys.entities.survey.questions.SurveyPoint;
import com.talsano.surveys.entities.survey.theme.ColorScheme;
import com.talsano.surveys.entities.survey.theme.MicroColorScheme;
import com.talsano.surveys.entities.survey.theme.Theme;

import androidx.core.os.BundleCompat;

import app.survey.points.BasePointHandler;
import survey.point.PointContext;
import app.survey.points.PointOptions;

public abstract class SurveyPointFragment extends Fragment {
    /**
     * This is assigned in onViewCreated, so it is null before the view exists.
     */
    public BasePointHandler presenter;

    public SurveyPointFragment(int layoutId) {
        super(layoutId);
    }

    public void applyColorScheme(PointContext pointContext, MicroColorScheme microColorScheme) {
        // The status bar colour is 0 outside dark mode and the scheme's answer colour in dark
        // mode.
        int statusBarColor = !pointContext.isDarkMode() ? 0 : microColorScheme.getAnswer();
        Window window = requireActivity().getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(statusBarColor);
        int answer = microColorScheme.getAnswer();
        // The background keeps the answer colour's red, green and blue channels. These go to h_2.a
        // with 255 and the SurveyBackgroundDim opacity value.
        int backgroundDimColor = com.ixrevan.sentry.h_2.a(255, MicroColorControlOpacity.SurveyBackgroundDim.getOpacityValue(),
                Color.red(answer), Color.green(answer), Color.blue(answer));
        requireView().setBackgroundColor(backgroundDimColor);
    }

    /**
     * This is called once at the end of onViewCreated, after the presenter and its colour scheme
     * are set.
     */
    public abstract void setupView(View view, PointContext pointContext, PointOptions pointOptions, MicroColorScheme colorScheme);

    /** The footer's "powered by": opens the survey maker's page. */
    public void onPoweredByClicked() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(com.talsano.surveys.R.string.talsano_powered_by_link))));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Parcelable parcelable;
        Bundle requireArguments = requireArguments();
        if (Build.VERSION.SDK_INT >= 33) {
            parcelable = (Parcelable) BundleCompat.getParcelable(requireArguments, "SURVEY_POINT", SurveyPoint.class);
        } else {
            Object candidate = requireArguments.getParcelable("SURVEY_POINT");
            if (!(candidate instanceof SurveyPoint)) {
                candidate = null;
            }
            parcelable = (Parcelable) candidate;
        }
        SurveyPoint point = (SurveyPoint) parcelable;
        // A missing or wrongly typed "SURVEY_POINT" argument stops the screen here, before any
        // presenter is created.
        if (point == null) {
            throw new IllegalStateException("SurveyPoint argument is missing.");
        }
        // The cast requires the host activity to be a SurveyActivity, and the PointContext is
        // taken from its field l.
        PointContext pointContext = ((SurveyActivity) requireActivity()).l;
        this.presenter = point.getDisplayer(pointContext);
        Survey survey = pointContext.survey;
        Theme theme;
        // colorScheme is null when the survey or its theme is missing; the screen's own colours are drawn then.
        ColorScheme colorScheme = (survey == null || (theme = survey.getTheme()) == null) ? null : theme.colorScheme;
        // A scheme of any other ColorScheme type is replaced by the activity's defaultColors(), so
        // the presenter never gets a null scheme here.
        this.presenter.colorScheme = colorScheme instanceof MicroColorScheme ? (MicroColorScheme) colorScheme : ((SurveyActivity) requireActivity()).defaultColors();
        // The presenter and its colour scheme must be assigned before this call, because setupView
        // receives both.
        setupView(view, pointContext, this.presenter.getOptions(), this.presenter.colorScheme);
    }
}
