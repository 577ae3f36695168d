package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for com.miguelcatalan:materialsearchview (not served here), written from its callers:
 * a query field laid over the toolbar. Its menu item opens it; each change and each submit of the
 * query are reported; closing clears the query (reported as an empty change) and hides it.
 * Voice search is not offered, so setVoiceSearch does nothing.
 */
public class MaterialSearchView extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    private final EditText query;
    private boolean open;
    private OnQueryTextListener queryListener;
    private SearchViewListener viewListener;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setVisibility(GONE);
        query = new EditText(context);
        query.setHint("Tìm kiếm");
        query.setSingleLine(true);
        query.setTextColor(Color.BLACK);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        int dp = Math.round(context.getResources().getDisplayMetrics().density);
        query.setPadding(16 * dp, 0, 56 * dp, 0);
        query.setBackground(null);
        addView(query, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        TextView close = new TextView(context);
        close.setText("✕");
        close.setTextColor(Color.DKGRAY);
        close.setTextSize(20);
        close.setPadding(16 * dp, 8 * dp, 16 * dp, 8 * dp);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearch();
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryListener != null) queryListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The listener's return value is ignored in this stub, whereas the library closes
                // and clears the search when onQueryTextSubmit returns false.
                if (queryListener != null) queryListener.onQueryTextSubmit(v.getText().toString());
                return true;
            }
        });
    }

    /** The item opens the field when tapped. */
    public void setMenuItem(MenuItem item) {
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                open = true;
                // The view appears at once here, unlike the library, which animates the search
                // view in when its menu item is tapped.
                setVisibility(VISIBLE);
                query.requestFocus();
                keyboard().showSoftInput(query, 0);
                if (viewListener != null) viewListener.onSearchViewShown();
                return true;
            }
        });
    }

    public boolean isSearchOpen() {
        return open;
    }

    public void closeSearch() {
        if (!open) return;
        query.setText("");
        keyboard().hideSoftInputFromWindow(query.getWindowToken(), 0);
        open = false;
        setVisibility(GONE);
        if (viewListener != null) viewListener.onSearchViewClosed();
    }

    /**
     * Does nothing in this stub, whereas the library shows a voice button when voice search is on
     * and speech recognition is available.
     */
    public void setVoiceSearch(boolean voiceSearch) {
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        viewListener = listener;
    }

    private InputMethodManager keyboard() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
