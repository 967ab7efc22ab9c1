// Small working replacement for the search bar widget com.mancj.materialsearchbar (only the
// members the app calls): a text field whose changes reach the added TextWatchers, a list of
// suggestions under it (a tap puts one in the field), the keyboard's search action or Enter
// confirming the text, and a Close button that ends the search. Focusing the field starts it.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MaterialSearchBar extends LinearLayout {

    /** Told when a search is confirmed and when the bar starts or ends a search. */
    public interface OnSearchActionListener {
        void onSearchStateChanged(boolean enabled);

        void onSearchConfirmed(CharSequence text);

        /**
         * This stub never calls it, since it has no navigation or speech button; the real bar
         * calls it with a button code when one of those is tapped.
         */
        void onButtonClicked(int buttonCode);
    }

    private final EditText field;
    private final LinearLayout suggestionsView;
    private List<String> suggestions = new ArrayList<>();
    private int maxSuggestionCount = 5;
    private boolean searchEnabled;
    private OnSearchActionListener listener;

    /**
     * Only LinearLayout reads attrs here, so the library's own layout attributes (hint,
     * placeholder, suggestion count and the like) have no effect, unlike the real bar, which
     * styles itself from them.
     */
    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout row = new LinearLayout(context);
        field = new EditText(context);
        field.setSingleLine(true);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        field.setHint("Search");
        row.addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(context);
        close.setText("Close");
        close.setPadding(24, 24, 24, 24);
        row.addView(close);
        LayoutParams fullWidth =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(row, fullWidth);

        suggestionsView = new LinearLayout(context);
        suggestionsView.setOrientation(VERTICAL);
        suggestionsView.setVisibility(GONE);
        addView(suggestionsView, new LayoutParams(fullWidth));

        field.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !searchEnabled) {
                setSearchEnabled(true);
            }
        });
        field.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) {
                return false;
            }
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                suggestionsView.setVisibility(GONE);
                if (listener != null) {
                    listener.onSearchConfirmed(getText());
                }
            }
            return true;
        });
        close.setOnClickListener(v -> {
            field.setText("");
            field.clearFocus();
            setSearchEnabled(false);
        });
    }

    private void setSearchEnabled(boolean enabled) {
        searchEnabled = enabled;
        showSuggestions();
        if (listener != null) {
            listener.onSearchStateChanged(enabled);
        }
    }

    public void setMaxSuggestionCount(int count) {
        maxSuggestionCount = count;
        showSuggestions();
    }

    public void setCardViewElevation(int elevation) {
        setElevation(elevation);
    }

    public void addTextChangeListener(TextWatcher watcher) {
        field.addTextChangedListener(watcher);
    }

    public void setOnSearchActionListener(OnSearchActionListener listener) {
        this.listener = listener;
    }

    public String getText() {
        return field.getText().toString();
    }

    /** Keeps the list and shows its first entries under the field while a search is on. */
    public void setLastSuggestions(List suggestions) {
        this.suggestions = new ArrayList<>();
        for (Object suggestion : suggestions) {
            this.suggestions.add(String.valueOf(suggestion));
        }
        showSuggestions();
    }

    private void showSuggestions() {
        suggestionsView.removeAllViews();
        for (int i = 0; i < suggestions.size() && i < maxSuggestionCount; i++) {
            TextView item = new TextView(getContext());
            item.setText(suggestions.get(i));
            item.setPadding(24, 16, 24, 16);
            String text = suggestions.get(i);
            item.setOnClickListener(v -> {
                field.setText(text);
                field.setSelection(text.length());
            });
            suggestionsView.addView(item);
        }
        boolean shown = searchEnabled && suggestionsView.getChildCount() > 0;
        suggestionsView.setVisibility(shown ? VISIBLE : GONE);
    }
}
