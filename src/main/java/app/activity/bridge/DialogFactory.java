/*
 * Shows and dismisses the activity's four modal dialogs through one tag-dispatched callback that
 * takes one argument. Tags 0, 1 and 7 and the default branch take a Boolean. On true, each builds
 * a non-cancelable AlertDialog from an inflated layout, stores it in its own activity field
 * (fourthDialog, firstDialog, thirdDialog or secondDialog) and shows it, unless that field already
 * holds a dialog that is showing. Views inside those dialogs are bound to new DialogFactory
 * instances with tags 2 to 6. These either open a documentation page, or dismiss the stored dialog
 * and then report a message through showMessage. The four activity fields are the shared state
 * that stops a repeated true event from stacking duplicate dialogs.
 */
package app.activity.bridge;

import app.codec.ViewClickBinder;

import kotlin.Unit;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Lambda;

/**
 * Extends Lambda with arity 1, so one class supplies every one-argument callback here, including
 * those bound to views through ViewClickBinder.
 */
public final class DialogFactory extends Lambda implements Function1 {
    public final int $tag;
    public final BaseActivity activity;

    public DialogFactory(BaseActivity activity, int tag) {
        super(1);
        this.$tag = tag;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.$tag) {
            case 0: {
                // p1 must be a non-null Boolean: false does nothing, and null would fail when it
                // is unboxed.
                if ((Boolean) p1) {
                    BaseActivity activity = this.activity;
                    // A dialog that was dismissed or never built is rebuilt, while one still
                    // showing is left alone, so a second true event does not stack a copy.
                    if (activity.fourthDialog == null || !activity.fourthDialog.isShowing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132017451);
                        View content = activity.getLayoutInflater().inflate(2131558493, null);
                        builder.setView(content);

                        ((TextView) content.findViewById(2131362415)).setText("Custom Views Are Not Allowed");
                        // The body text is 49 characters plus the appended space, so the styled
                        // word starts at index 50.
                        SpannableStringBuilder sb = (new SpannableStringBuilder("In order to use custom views, please refer to our")).append(" ");
                        int color = ContextCompat.getColor(activity, 2131099994);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                        int colorStart = sb.length();

                        StyleSpan boldSpan = new StyleSpan(1);
                        int boldStart = sb.length();
                        sb.append("DOCUMENTATION");
                        int boldEnd = sb.length();
                        sb.setSpan(boldSpan, boldStart, boldEnd, 17);
                        // Both spans start at 50; the bold span ends after DOCUMENTATION at 63 and
                        // the color span runs to sb.length(), also 63, so the same 13 characters
                        // are bold and colored.
                        sb.setSpan(colorSpan, colorStart, sb.length(), 17);
                        TextView btn = content.findViewById(2131362414);
                        btn.setText(sb);
                        // The styled text opens the documentation page through tag 2, and the Okay
                        // button closes this dialog through tag 3.
                        ViewClickBinder.bind(btn, new DialogFactory(activity, 2));

                        TextView okButton = content.findViewById(2131362413);
                        okButton.setText("Okay");
                        ViewClickBinder.bind(okButton, new DialogFactory(activity, 3));
                        // The dialog is stored before it is shown, so the showing check above and
                        // the dismiss in tag 3 both see it.
                        activity.fourthDialog = builder.create();
                        // Non-cancelable means back presses and outside taps do not close it,
                        // leaving the bound views as the only way out.
                        activity.fourthDialog.setCancelable(false);
                        Dialog shownDialog = activity.fourthDialog;
                        if (shownDialog != null) {
                            shownDialog.show();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if ((Boolean) p1) {
                    BaseActivity activity = this.activity;
                    // Tag 1, tag 7 and the default branch reuse one layout and the same three view
                    // IDs; they differ only in strings, in the activity field, and in the dismiss
                    // tag bound to the third view (4, 5 or 6).
                    if (activity.firstDialog == null || !activity.firstDialog.isShowing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132017451);
                        View content = activity.getLayoutInflater().inflate(2131558496, null);
                        builder.setView(content);
                        TextView btn = content.findViewById(2131362422);
                        btn.setText(activity.getString(2131951902));
                        TextView deniedTv = content.findViewById(2131362421);
                        deniedTv.setText(activity.getString(2131951901));
                        TextView cancelBtn = content.findViewById(2131362420);
                        cancelBtn.setText(activity.getString(2131951900));
                        ViewClickBinder.bind(cancelBtn, new DialogFactory(activity, 4));

                        activity.firstDialog = builder.create();
                        activity.firstDialog.setCancelable(false);
                        Dialog loadingDialog = activity.firstDialog;
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Tags 2 to 6 ignore p1; tag 2 hands the documentation address to whatever app handles
            // a VIEW intent, adding an intent flag first.
            case 2: {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://documentation.sdk-vendor.example/UI/IOSUICustomization#customization-by-providing-supplying-your-own-implementations-of-uiviews-protocol"));
                intent.addFlags(268435456);
                this.activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 3: {
                BaseActivity activity = this.activity;
                // The null check is needed because fourthDialog stays null until tag 0 has built a
                // dialog; the message is shown in either case.
                if (activity.fourthDialog != null) {
                    activity.fourthDialog.dismiss();
                }

                activity.showMessage("Custom Views Are Not Allowed");
                return Unit.INSTANCE;
            }
            case 4: {
                BaseActivity activity = this.activity;
                if (activity.firstDialog != null) {
                    activity.firstDialog.dismiss();
                }

                // This shows the same string resource that tag 1 placed in its first text view;
                // tag 6 does the same for the default branch.
                activity.showMessage(activity.getString(2131951902));
                return Unit.INSTANCE;
            }
            case 5: {
                BaseActivity activity = this.activity;
                if (activity.thirdDialog != null) {
                    activity.thirdDialog.dismiss();
                }

                activity.showMessage(activity.getString(2131951912));
                return Unit.INSTANCE;
            }
            case 6: {
                BaseActivity activity = this.activity;
                if (activity.secondDialog != null) {
                    activity.secondDialog.dismiss();
                }

                activity.showMessage(activity.getString(2131951921));
                return Unit.INSTANCE;
            }
            case 7: {
                if ((Boolean) p1) {
                    BaseActivity activity = this.activity;
                    if (activity.thirdDialog == null || !activity.thirdDialog.isShowing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132017451);
                        View content = activity.getLayoutInflater().inflate(2131558496, null);
                        builder.setView(content);

                        TextView btn = content.findViewById(2131362422);
                        btn.setText(activity.getString(2131951914));
                        TextView deniedTv = content.findViewById(2131362421);
                        deniedTv.setText(activity.getString(2131951913));
                        TextView cancelBtn = content.findViewById(2131362420);
                        cancelBtn.setText(activity.getString(2131951919));
                        ViewClickBinder.bind(cancelBtn, new DialogFactory(activity, 5));

                        activity.thirdDialog = builder.create();
                        activity.thirdDialog.setCancelable(false);
                        Dialog loadingDialog = activity.thirdDialog;
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Any tag other than 0 to 7 arrives here, not only 8.
            default: {
                if ((Boolean) p1) {
                    BaseActivity activity = this.activity;
                    if (activity.secondDialog == null || !activity.secondDialog.isShowing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132017451);
                        View content = activity.getLayoutInflater().inflate(2131558496, null);
                        builder.setView(content);

                        TextView btn = content.findViewById(2131362422);
                        btn.setText(activity.getString(2131951921));
                        TextView deniedTv = content.findViewById(2131362421);
                        deniedTv.setText(activity.getString(2131951920));
                        TextView cancelBtn = content.findViewById(2131362420);
                        cancelBtn.setText(activity.getString(2131951919));
                        ViewClickBinder.bind(cancelBtn, new DialogFactory(activity, 6));

                        activity.secondDialog = builder.create();
                        activity.secondDialog.setCancelable(false);
                        Dialog loadingDialog = activity.secondDialog;
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
