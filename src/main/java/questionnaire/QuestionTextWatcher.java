/*
 * A single text watcher class serves the text-based question rows. kind picks which holder type it
 * casts to and which rule judges the input. After each edit the path is the same. It looks up the
 * question at the holder's adapter position and writes a valid flag into the adapter's fieldValid
 * map. Where the rule has an error state, it restyles the field. It then stores or removes the
 * answer under the question key, and finally posts the form-wide validity. The holder passed in
 * must match the type its kind expects, or the cast throws ClassCastException.
 */
package questionnaire;

import android.view.View;
import survey.view.EmailValidator;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireQuestion;

import androidx.core.content.ContextCompat;
import app.flow.BooleanEvent;
import formvalues.StringListValue;
import formvalues.StringValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class QuestionTextWatcher implements TextWatcher {
   /**
    * kind selects the branch in afterTextChanged. 0 checks the email pattern, 1 is a
    * comma-separated list, 2 is text with a clear icon, 3 uses EmailValidator.isValid, 4 is text
    * with no pattern, and any other value checks the URL pattern.
    */
   public final int kind;
   /**
    * The holder is typed broadly; each branch casts it to the holder class its kind requires.
    */
   public final RecyclerView.ViewHolder holder;
   public final QuestionnaireAdapter state;

   /**
    * This sets the same fields as the second constructor, which takes state first.
    */
   public QuestionTextWatcher(RecyclerView.ViewHolder holder, QuestionnaireAdapter state, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.state = state;
   }

   // Per-kind text change hooks; intentionally empty.
   private final void beforeEmailChanged(int start, int count, int after, CharSequence text) {
   }

   private final void onEmailChanged(int start, int count, int after, CharSequence text) {
   }

   private final void beforeListChanged(int start, int count, int after, CharSequence text) {
   }

   private final void onListChanged(int start, int count, int after, CharSequence text) {
   }

   private final void beforeClearableChanged(int start, int count, int after, CharSequence text) {
   }

   private final void onClearableChanged(int start, int count, int after, CharSequence text) {
   }

   private final void beforeValidatedChanged(int start, int count, int after, CharSequence text) {
   }

   private final void onValidatedChanged(int start, int count, int after, CharSequence text) {
   }

   private final void beforeFreeTextChanged(int start, int count, int after, CharSequence text) {
   }

   private final void onFreeTextChanged(int start, int count, int after, CharSequence text) {
   }

   private final void beforeUrlChanged(int start, int count, int after, CharSequence text) {
   }

   private final void onUrlChanged(int start, int count, int after, CharSequence text) {
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      switch (kind) {
      case 0: {
         QuestionnaireAdapter adapter = state;
         List questions = adapter.questions;
         String noKey = null;
         EmailViewHolder emailHolder = (EmailViewHolder) holder;
         QuestionnaireQuestion question;
         if (questions != null) {
            // getBindingAdapterPosition gives the holder's current row, so the lookup follows the
            // holder after it is recycled.
            question = (QuestionnaireQuestion) questions.get(emailHolder.getBindingAdapterPosition());
         } else {
            question = null;
         }
         // A required email is valid only when it is non-empty and matches the pattern. An
         // optional one is also valid when empty. For example, "" passes only when optional, and
         // "abc" fails either way.
         if (question != null ? Intrinsics.areEqual(question.getRequired(), Boolean.TRUE) : false) {
            adapter.fieldValid.put(question.getKey(),
                  emailHolder.inputField.getText().toString().length() > 0
                  && Patterns.EMAIL_ADDRESS.matcher(emailHolder.inputField.getText()).matches());
         } else {
            // When the question is missing, the flag is stored under a null key.
            adapter.fieldValid.put(question != null ? question.getKey() : noKey,
                  emailHolder.inputField.getText().toString().length() == 0
                  || Patterns.EMAIL_ADDRESS.matcher(emailHolder.inputField.getText()).matches());
         }
         int length = emailHolder.inputField.getText().length();
         FragmentActivity activity = adapter.fragment;
         // The error state appears only for non-empty text that fails the pattern. An empty field
         // never shows the error, even when it is required.
         if (length > 0 && !Patterns.EMAIL_ADDRESS.matcher(emailHolder.inputField.getText()).matches()) {
            emailHolder.inputField.setBackground(ContextCompat.getDrawable(activity, 2131231035));
            emailHolder.errorView.setVisibility(View.VISIBLE);
         } else {
            emailHolder.inputField.setBackground(ContextCompat.getDrawable(activity, 2131231037));
            emailHolder.errorView.setVisibility(View.INVISIBLE);
         }
         List questionList = adapter.questions;
         if (questionList != null) {
            QuestionnaireQuestion current = (QuestionnaireQuestion) questionList.get(emailHolder.getBindingAdapterPosition());
            if (current != null) {
               String key = current.getKey();
               if (key != null) {
                  // Each answer is a fresh one-entry map {value=...}. Empty text removes the key
                  // instead of storing an empty string, so cleared fields drop out of answers.
                  if (emailHolder.inputField.getText().length() > 0) {
                     Map map = new LinkedHashMap<>();
                     map.put("value", new StringValue(emailHolder.inputField.getText().toString()));
                     adapter.answers.put(key, map);
                  } else {
                     adapter.answers.remove(key);
                  }
               }
            }
         }
         // This is recomputed from the whole map, so one invalid field anywhere keeps the form
         // invalid. For example, {email=false, name=true} posts false.
         adapter.validity.setValue(new BooleanEvent(!adapter.fieldValid.containsValue(Boolean.FALSE)));
         return;
      }
      case 1: {
         TextFieldViewHolder listHolder = (TextFieldViewHolder) holder;
         // lastOrNull returns null for empty text, so empty input takes the normal path below.
         Character last = StringsKt.lastOrNull(listHolder.inputField.getText());
         if (last == null || last.charValue() != ',') {
            QuestionnaireAdapter adapter = state;
            List questions = adapter.questions;
            String noKey = null;
            QuestionnaireQuestion question;
            if (questions != null) {
               question = (QuestionnaireQuestion) questions.get(listHolder.getBindingAdapterPosition());
            } else {
               question = null;
            }
            if (question != null ? Intrinsics.areEqual(question.getRequired(), Boolean.TRUE) : false) {
               // A required list needs some text. An optional list is always valid.
               adapter.fieldValid.put(question.getKey(), listHolder.inputField.getText().toString().length() > 0);
            } else {
               adapter.fieldValid.put(question != null ? question.getKey() : noKey, Boolean.TRUE);
            }
            List questionList = adapter.questions;
            if (questionList != null) {
               QuestionnaireQuestion current = (QuestionnaireQuestion) questionList.get(listHolder.getBindingAdapterPosition());
               if (current != null) {
                  String key = current.getKey();
                  if (key != null) {
                     if (listHolder.inputField.getText().length() > 0) {
                        Map map = new LinkedHashMap<>();
                        // The split has no limit and keeps empty pieces. For example, "a,,b" gives
                        // [a, , b], and the loop below leaves [a, b]. The text passes through
                        // EmailValidator.normalize before splitting.
                        List parts = StringsKt.split(EmailValidator.normalize(listHolder.inputField.getText().toString()), new String[]{","}, false, 0);
                        ArrayList values = new ArrayList<>(parts);
                        // drop empty entries from the copy while walking the original list
                        for (String part : (List<String>) parts) {
                           if (part.length() == 0) {
                              // remove(Object) drops the first equal element, and there is one
                              // call per empty piece, so every empty entry is removed.
                              values.remove(part);
                           }
                        }
                        // This is stored as a list value, not a StringValue as in the other
                        // branches.
                        map.put("value", new StringListValue(values));
                        adapter.answers.put(key, map);
                     } else {
                        adapter.answers.remove(key);
                     }
                  }
               }
            }
            // Only the non-comma path posts validity here. The comma path gets its post from the
            // call that setText fires again.
            adapter.validity.setValue(new BooleanEvent(!adapter.fieldValid.containsValue(Boolean.FALSE)));
         } else {
            // a trailing comma is stripped again right away
            EditText input = listHolder.inputField;
            // setText fires this watcher again, so the shortened text runs through the branch
            // above before the cursor moves. With "a,,", one comma is removed on each pass until
            // none trails.
            input.setText(input.getText().subSequence(0, listHolder.inputField.getText().length() - 1).toString());
            EditText cursorInput = listHolder.inputField;
            // This moves the cursor to the end of the shortened text so typing continues after it.
            cursorInput.setSelection(cursorInput.length());
         }
         return;
      }
      case 2: {
         ClearableTextViewHolder clearableHolder = (ClearableTextViewHolder) holder;
         ImageView clearIcon = clearableHolder.clearIcon;
         int length = clearableHolder.inputField.getText().toString().length();
         boolean fallback = false;
         // 4 and 0 are View.INVISIBLE and View.VISIBLE, so the clear icon shows only while there
         // is text.
         clearIcon.setVisibility(length == 0 ? 4 : 0);
         QuestionnaireAdapter adapter = state;
         List questions = adapter.questions;
         QuestionnaireQuestion question;
         if (questions != null) {
            question = (QuestionnaireQuestion) questions.get(clearableHolder.getBindingAdapterPosition());
         } else {
            question = null;
         }
         if (question != null ? Intrinsics.areEqual(question.getRequired(), Boolean.TRUE) : false) {
            // The fallback local is always false, so the flag is simply whether the text is
            // non-empty. Optional questions write no flag here and keep any entry they had.
            adapter.fieldValid.put(question.getKey(), clearableHolder.inputField.getText().toString().length() > 0 ? true : fallback);
         }
         List questionList = adapter.questions;
         if (questionList != null) {
            QuestionnaireQuestion current = (QuestionnaireQuestion) questionList.get(clearableHolder.getBindingAdapterPosition());
            if (current != null) {
               String key = current.getKey();
               if (key != null) {
                  if (clearableHolder.inputField.getText().length() > 0) {
                     Map map = new LinkedHashMap<>();
                     map.put("value", new StringValue(clearableHolder.inputField.getText().toString()));
                     adapter.answers.put(key, map);
                  } else {
                     adapter.answers.remove(key);
                  }
               }
            }
         }
         adapter.validity.setValue(new BooleanEvent(!adapter.fieldValid.containsValue(Boolean.FALSE)));
         return;
      }
      case 3: {
         QuestionnaireAdapter adapter = state;
         List questions = adapter.questions;
         String noKey = null;
         EditQuestionHolder validatedHolder = (EditQuestionHolder) holder;
         QuestionnaireQuestion question;
         if (questions != null) {
            question = (QuestionnaireQuestion) questions.get(validatedHolder.getBindingAdapterPosition());
         } else {
            question = null;
         }
         // This has the same shape as the email branch, but the check is EmailValidator.isValid
         // with the activity passed as context.
         boolean required = question != null ? Intrinsics.areEqual(question.getRequired(), Boolean.TRUE) : false;
         FragmentActivity activity = adapter.fragment;
         if (required) {
            // A required field needs non-empty text that passes isValid. An optional field is
            // valid when empty or when it passes. Because && and || short-circuit, isValid is
            // skipped for empty required text and for empty optional text.
            adapter.fieldValid.put(question.getKey(),
                  validatedHolder.editText.getText().toString().length() > 0
                  && EmailValidator.isValid(validatedHolder.editText.getText(), activity));
         } else {
            adapter.fieldValid.put(question != null ? question.getKey() : noKey,
                  validatedHolder.editText.getText().toString().length() == 0
                  || EmailValidator.isValid(validatedHolder.editText.getText(), activity));
         }
         // The error styling appears only for non-empty text that fails isValid.
         if (validatedHolder.editText.getText().length() > 0 && !EmailValidator.isValid(validatedHolder.editText.getText(), activity)) {
            validatedHolder.editText.setBackground(ContextCompat.getDrawable(activity, 2131231035));
            validatedHolder.errorView.setVisibility(View.VISIBLE);
         } else {
            validatedHolder.editText.setBackground(ContextCompat.getDrawable(activity, 2131231037));
            validatedHolder.errorView.setVisibility(View.INVISIBLE);
         }
         List questionList = adapter.questions;
         if (questionList != null) {
            QuestionnaireQuestion current = (QuestionnaireQuestion) questionList.get(validatedHolder.getBindingAdapterPosition());
            if (current != null) {
               String key = current.getKey();
               if (key != null) {
                  if (validatedHolder.editText.getText().length() > 0) {
                     Map map = new LinkedHashMap<>();
                     map.put("value", new StringValue(validatedHolder.editText.getText().toString()));
                     adapter.answers.put(key, map);
                  } else {
                     adapter.answers.remove(key);
                  }
               }
            }
         }
         adapter.validity.setValue(new BooleanEvent(!adapter.fieldValid.containsValue(Boolean.FALSE)));
         return;
      }
      case 4: {
         QuestionnaireAdapter adapter = state;
         List questions = adapter.questions;
         FocusEditHolder freeTextHolder = (FocusEditHolder) holder;
         QuestionnaireQuestion question;
         if (questions != null) {
            question = (QuestionnaireQuestion) questions.get(freeTextHolder.getBindingAdapterPosition());
         } else {
            question = null;
         }
         boolean fallback = false;
         // This is text with no pattern check. Required means non-empty, and optional questions
         // leave fieldValid untouched.
         if (question != null ? Intrinsics.areEqual(question.getRequired(), Boolean.TRUE) : false) {
            adapter.fieldValid.put(question.getKey(), freeTextHolder.editText.getText().toString().length() > 0 ? true : fallback);
         }
         List questionList = adapter.questions;
         if (questionList != null) {
            QuestionnaireQuestion current = (QuestionnaireQuestion) questionList.get(freeTextHolder.getBindingAdapterPosition());
            if (current != null) {
               String key = current.getKey();
               if (key != null) {
                  if (freeTextHolder.editText.getText().length() > 0) {
                     Map map = new LinkedHashMap<>();
                     map.put("value", new StringValue(freeTextHolder.editText.getText().toString()));
                     adapter.answers.put(key, map);
                  } else {
                     adapter.answers.remove(key);
                  }
               }
            }
         }
         adapter.validity.setValue(new BooleanEvent(!adapter.fieldValid.containsValue(Boolean.FALSE)));
         return;
      }
      default: {
         QuestionnaireAdapter adapter = state;
         List questions = adapter.questions;
         String noKey = null;
         EditQuestionWatcherHolder urlHolder = (EditQuestionWatcherHolder) holder;
         QuestionnaireQuestion question;
         if (questions != null) {
            question = (QuestionnaireQuestion) questions.get(urlHolder.getBindingAdapterPosition());
         } else {
            question = null;
         }
         // Every kind above 4 lands here and checks the text against Patterns.WEB_URL. It uses the
         // same required and optional rule as the email branch.
         if (question != null ? Intrinsics.areEqual(question.getRequired(), Boolean.TRUE) : false) {
            adapter.fieldValid.put(question.getKey(),
                  urlHolder.editText.getText().toString().length() > 0
                  && Patterns.WEB_URL.matcher(urlHolder.editText.getText()).matches());
         } else {
            adapter.fieldValid.put(question != null ? question.getKey() : noKey,
                  urlHolder.editText.getText().toString().length() == 0
                  || Patterns.WEB_URL.matcher(urlHolder.editText.getText()).matches());
         }
         int length = urlHolder.editText.getText().length();
         FragmentActivity activity = adapter.fragment;
         // The error styling follows the same rule as the other branches: it appears only for
         // non-empty text that fails the URL pattern.
         if (length > 0 && !Patterns.WEB_URL.matcher(urlHolder.editText.getText()).matches()) {
            urlHolder.editText.setBackground(ContextCompat.getDrawable(activity, 2131231035));
            urlHolder.errorView.setVisibility(View.VISIBLE);
         } else {
            urlHolder.editText.setBackground(ContextCompat.getDrawable(activity, 2131231037));
            urlHolder.errorView.setVisibility(View.INVISIBLE);
         }
         List questionList = adapter.questions;
         if (questionList != null) {
            QuestionnaireQuestion current = (QuestionnaireQuestion) questionList.get(urlHolder.getBindingAdapterPosition());
            if (current != null) {
               String key = current.getKey();
               if (key != null) {
                  if (urlHolder.editText.getText().length() > 0) {
                     Map map = new LinkedHashMap<>();
                     map.put("value", new StringValue(urlHolder.editText.getText().toString()));
                     adapter.answers.put(key, map);
                  } else {
                     adapter.answers.remove(key);
                  }
               }
            }
         }
         adapter.validity.setValue(new BooleanEvent(!adapter.fieldValid.containsValue(Boolean.FALSE)));
         return;
      }
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
      // Only afterTextChanged acts. This method and onTextChanged just read kind and return.
      int currentKind = kind;
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      int currentKind = kind;
   }

   /**
    * The parameter order differs from the first constructor, but both leave the object in the same
    * state.
    */
   public QuestionTextWatcher(QuestionnaireAdapter state, RecyclerView.ViewHolder holder, int kind) {
      this.kind = kind;
      this.state = state;
      this.holder = holder;
   }
}
