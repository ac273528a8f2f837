package app.codec;

import android.content.Context;

import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step;

import java.util.ArrayList;

/**
 * The instruction lines of a camera onboarding screen, in the order they are shown: the upload
 * hint when the step's photo may be uploaded, the face lines for the face and liveness steps (with
 * the liveness line for active liveness), the document lines for every other step.
 */
public final class OnBoardingItems {
    private OnBoardingItems() {
    }

    public static ArrayList<String> build(boolean isActiveLiveness, boolean isUploadEnabled, String stepName, Context context) {
        ArrayList<String> items = new ArrayList<>();
        if (isUploadEnabled) {
            items.add(context.getString(R.string.gallaza_instruction_hint_upload));
        }
        if (Step.FACE.getJsonName().equals(stepName) || Step.LIVENESS.getJsonName().equals(stepName)) {
            items.add(context.getString(R.string.gallaza_instruction_hint_face_1));
            items.add(context.getString(R.string.gallaza_instruction_hint_face_2));
            items.add(context.getString(R.string.gallaza_instruction_hint_face_3));
            if (isActiveLiveness) {
                items.add(context.getString(R.string.gallaza_instruction_hint_liveness));
            }
            return items;
        }
        items.add(context.getString(R.string.gallaza_instruction_hint_document_1));
        items.add(context.getString(R.string.gallaza_instruction_hint_document_2));
        items.add(context.getString(R.string.gallaza_instruction_hint_document_3));
        return items;
    }
}
