/*
 * Reacts to layout changes in one of several ways chosen by kind, with target cast to the matching
 * type. Most kinds remove the listener on their first call and so act once. The micro question
 * views and the NPS fragment each get one call on one of their fields. Three camera fragments
 * place a semi-transparent watermark near the bottom of the laid-out view and add it to their
 * coordinator layout. Kind 8 instead stays attached and resizes a SearchView's suggestion
 * drop-down after each layout.
 */
package app.survey.ui;

import app.codec.DensityUtils;

import app.camera.ui.CameraSessionFragment;

import app.faceauth.FaceCameraFragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.talsano.surveys.presentation.question.csat.micro.MicroCsatView;
import com.talsano.surveys.presentation.question.numerical.micro.MicroNumericalView;
import com.talsano.surveys.presentation.question.shape.micro.MicroShapeView;
import com.talsano.surveys.presentation.question.velrabex.micro.MicroVelraBexView;
import com.talsano.surveys.widgets.MicroTalsanoCommentField;

import app.ui.layout.NpsFragment;

import androidx.appcompat.widget.ViewUtils;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * Chooses the branch in onLayoutChange, and so the type that target must have.
     */
    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i;
        boolean isLayoutRtl = false;
        switch (this.kind) {
        case 0: {
            // Removing the listener before acting ensures the call below runs on the first layout
            // pass only; cases 1 to 5, case 7 and the default do the same.
            view.removeOnLayoutChangeListener(this);
            ((MicroCsatView) this.target).d.d();
        } return;
        case 1: {
            view.removeOnLayoutChangeListener(this);
            ((MicroNumericalView) this.target).f.d();
        } return;
        case 2: {
            view.removeOnLayoutChangeListener(this);
            ((MicroShapeView) this.target).f.d();
        } return;
        case 3: {
            view.removeOnLayoutChangeListener(this);
            ((MicroVelraBexView) this.target).j.d();
        } return;
        case 4: {
            view.removeOnLayoutChangeListener(this);

            // The watermark gets a fixed size of 100 by 50 dp and sits 8 dp in from the left.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(100), DensityUtils.dpToPx(50));

            // The top margin puts the watermark 58 dp above the 85% height mark; for a 1000 px
            // measured height and a dpToPx(58) of 116, it is 850 - 116 = 734 px.
            int topMargin =  (int)(view.getMeasuredHeight() * 0.85) - DensityUtils.dpToPx(58);

            params.setMargins(DensityUtils.dpToPx(8),topMargin, 0, 0);

            CameraSessionFragment cameraSessionFragment = (CameraSessionFragment) this.target;

            View poweredByLogo = cameraSessionFragment.getPoweredByImageView();

            if (poweredByLogo != null) {
                poweredByLogo.setLayoutParams(params);
            }

            ImageView logoImage = cameraSessionFragment.getPoweredByImageView();

            if (logoImage != null) {
                // On the 0 to 255 alpha scale, 130 draws the logo at about half opacity.
                logoImage.setImageAlpha(130);
            }

            ViewGroup container = cameraSessionFragment.coordinatorLayout;

            container = container != null ? container : null;

            // A null coordinatorLayout throws NullPointerException here. Because the listener is
            // already removed, the logo is added only once; this matters because adding a view
            // that already has a parent throws IllegalStateException.
            container.addView(cameraSessionFragment.getPoweredByImageView());

            return;
        }
        case 5: {
            view.removeOnLayoutChangeListener(this);

            // Same placement as case 4, for the face camera fragment's watermark view.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(100), DensityUtils.dpToPx(50));

            int topMargin =  (int)(view.getMeasuredHeight() * 0.85) - DensityUtils.dpToPx(58);

            params.setMargins(DensityUtils.dpToPx(8),topMargin, 0, 0);

            app.camera.CameraSessionFragment faceCameraFragment = (FaceCameraFragment) this.target;

            View poweredByLogo = faceCameraFragment.getWatermarkView();

            if (poweredByLogo != null) {
                poweredByLogo.setLayoutParams(params);
            }

            ImageView logoImage = faceCameraFragment.getWatermarkView();

            if (logoImage != null) {
                logoImage.setImageAlpha(130);
            }

            ViewGroup container = faceCameraFragment.coordinatorLayout;

            container = container != null ? container : null;

            container.addView(faceCameraFragment.getWatermarkView());

            return;
        }
        case 6: {
            ((BottomAppBar.Behavior) this.target).getClass();
            throw null;
        }
        case 7: {
            view.removeOnLayoutChangeListener(this);

            // Same placement again, for the capture fragment's watermark view.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(100), DensityUtils.dpToPx(50));

            int topMargin =  (int)(view.getMeasuredHeight() * 0.85) - DensityUtils.dpToPx(58);

            params.setMargins(DensityUtils.dpToPx(8),topMargin, 0, 0);

            app.camera.CameraSessionFragment cameraCaptureFragment = (app.camera.CameraSessionFragment) this.target;

            View poweredByLogo = cameraCaptureFragment.getWatermarkView();

            if (poweredByLogo != null) {
                poweredByLogo.setLayoutParams(params);
            }

            ImageView logoImage = cameraCaptureFragment.getWatermarkView();

            if (logoImage != null) {
                logoImage.setImageAlpha(130);
            }

            ViewGroup container = cameraCaptureFragment.coordinatorLayout;

            container = container != null ? container : null;

            container.addView(cameraCaptureFragment.getWatermarkView());
        }
        return;
        case 8: {
            SearchView searchView = (SearchView) this.target;
            int width = searchView.findViewById(androidx.appcompat.R.id.search_edit_frame).getWidth();
            // A width of 1 or less means the edit frame has not been sized yet; the listener stays
            // attached, so a later layout pass retries.
            if (width > 1) {
                Context context = searchView.getContext();
                Resources resources = context.getResources();
                int paddingLeft = searchView.findViewById(androidx.appcompat.R.id.search_plate).getPaddingLeft();
                Rect rect = new Rect();
                boolean layoutFlag = ViewUtils.isLayoutRtl(searchView);
                boolean rtl = searchView.getLayoutDirection() == 1;
                // When the view is iconified by default, i reserves room for the drop-down item's
                // icon plus its text padding; otherwise i is 0.
                if (searchView.isIconfiedByDefault()) {
                    i = resources.getDimensionPixelSize(androidx.appcompat.R.dimen.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(androidx.appcompat.R.dimen.abc_dropdownitem_text_padding_left);
                } else {
                    i = 0;
                }
                AutoCompleteTextView autoCompleteTextView = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
                autoCompleteTextView.getDropDownBackground().getPadding(rect);
                if (rtl) {
                    isLayoutRtl = true;
                }
                // In RTL, the offset only cancels the background's left padding; in LTR, it also
                // moves by the plate's padding less the icon room.
                autoCompleteTextView.setDropDownHorizontalOffset(isLayoutRtl ? -rect.left : paddingLeft - (rect.left + i));
                // For a width of 300, background padding of 8 on each side, icon room of 0 and
                // plate padding of 16, the drop-down is 8 + 300 + 8 + 0 - 16 = 300 px wide and the
                // LTR offset is 16 - 8 = 8.
                autoCompleteTextView.setDropDownWidth((rect.left + width + rect.right + i) - paddingLeft);
                return;
            }
            return;
        }
        default: {
            // Negative kinds and kinds above 8 land here, with target cast to NpsFragment; a null
            // commentField throws on the call below.
            view.removeOnLayoutChangeListener(this);

            NpsFragment fragment = (NpsFragment) this.target;

            MicroTalsanoCommentField commentField;

            commentField = fragment.commentField;

            commentField = commentField != null ? commentField : null;

            commentField.d();
        }
        }
    }
}
