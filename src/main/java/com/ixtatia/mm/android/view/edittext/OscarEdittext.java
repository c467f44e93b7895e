package com.ixtatia.mm.android.view.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ixtatia.mm.android.util.Strings;

/**
 * EditText that shows its text ellipsized at the end while unfocused and restores the full text,
 * kept in savedText, when focused.
 */
public class OscarEdittext extends AppCompatEditText {

    String savedText = "";

    public OscarEdittext(Context context, AttributeSet attrs){
        super(context, attrs);
    }


    /**
     * savedText must be captured first: setText below restores the text from it.
     */
    public void applyEllipsis(){
        savedText = getText().toString();
        setSelection(0);
        clearFocus();
        setEnabled(false);
        setEllipsize(TextUtils.TruncateAt.END);
        setEnabled(true);
        setText(savedText);
    }


    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if(!gainFocus){
            applyEllipsis();
        } else{
            savedText = getText().toString();
            setEllipsize(null);
            setText(savedText);
            // For "abc" the caret lands at 3, after the last character; empty or null text puts
            // it at 0.
            setSelection((Strings.isNullOrEmpty(savedText) ? 0 : savedText.length()));
        }

    }


}
