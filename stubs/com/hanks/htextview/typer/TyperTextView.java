/*
 * When the view turns visible with text, it retypes that text one character every 30 ms on the
 * main looper.
 */
package com.hanks.htextview.typer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for the HTextView typer view (not served here): when it is shown, its text is typed
 * out one character at a time.
 */
public class TyperTextView extends AppCompatTextView {

    private static final long CHAR_DELAY_MS = 30;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence fullText;
    private int typed;

    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            typed++;
            TyperTextView.super.setText(fullText.subSequence(0, typed), BufferType.NORMAL);
            if (typed < fullText.length()) {
                handler.postDelayed(this, CHAR_DELAY_MS);
            }
        }
    };

    public TyperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        boolean appearing = visibility == VISIBLE && getVisibility() != VISIBLE;
        super.setVisibility(visibility);
        if (appearing && getText().length() > 0) {
            fullText = getText();
            typed = 0;
            super.setText("", BufferType.NORMAL);
            handler.removeCallbacks(typeNext);
            handler.post(typeNext);
        }
    }
}
