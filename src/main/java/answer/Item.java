package answer;

/**
 * The item that the merged lambda `app.compose.SwitchLambda` kind 6 hands a survey answers adapter
 * (`SurveyAnswerAdapter.item`). No file reads a member of it.
 */
public class Item {
}
