/*
 * Wraps AlertDialog.Builder in a fluent builder that collects button texts and listeners
 * separately and attaches them only in show(). Title, message, view and cancelability go straight
 * to the wrapped builder. Outside-touch cancelling is kept in a field because it is set on the
 * created dialog, not on the builder. show() must be called last, since it attaches all three
 * buttons, creates the dialog and displays it.
 */
package app.traffic.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's confirm dialogs: title, message or a custom view, and up to three buttons. A tap on a
 * button closes the dialog and runs that button's listener.
 */
public class AlertDialogHelper {

    public interface ButtonClickListener {
        void onClick();
    }

    public static class AlertDialogBuilder {

        private final AlertDialog.Builder builder;
        /**
         * Defaults to true, so a tap outside closes the dialog unless a caller turns this off.
         */
        private boolean canceledOnTouchOutside = true;
        private String positiveText, negativeText, neutralText;
        private ButtonClickListener positive, negative, neutral;

        public AlertDialogBuilder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public AlertDialogBuilder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public AlertDialogBuilder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public AlertDialogBuilder setView(View view) {
            builder.setView(view);
            return this;
        }

        public AlertDialogBuilder setPositiveText(String text) {
            positiveText = text;
            return this;
        }

        public AlertDialogBuilder setNegativeText(String text) {
            negativeText = text;
            return this;
        }

        public AlertDialogBuilder setNeutralText(String text) {
            neutralText = text;
            return this;
        }

        public AlertDialogBuilder setOnPositiveClick(ButtonClickListener listener) {
            positive = listener;
            return this;
        }

        public AlertDialogBuilder setOnNegativeClick(ButtonClickListener listener) {
            negative = listener;
            return this;
        }

        public AlertDialogBuilder setOnNeutralClick(ButtonClickListener listener) {
            neutral = listener;
            return this;
        }

        public AlertDialogBuilder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public AlertDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        /** Shows the dialog with a button for each text set. */
        public void show() {
            // All three buttons are always set, but AlertDialog hides a button whose text is null
            // or empty, so a button with no text never appears.
            builder.setPositiveButton(positiveText, run(positive));
            builder.setNegativeButton(negativeText, run(negative));
            builder.setNeutralButton(neutralText, run(neutral));
            AlertDialog dialog = builder.create();
            // Applied after create() because AlertDialog.Builder has no setting for this.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.show();
        }

        /**
         * Wraps a possibly null listener so every button gets a DialogInterface listener. A button
         * without a listener still closes the dialog and does nothing else.
         */
        private static DialogInterface.OnClickListener run(final ButtonClickListener listener) {
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onClick();
                    }
                }
            };
        }
    }
}
