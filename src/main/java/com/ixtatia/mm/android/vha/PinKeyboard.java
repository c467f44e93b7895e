/*
 * On-screen PIN keypad that appends key labels to a bound EditText and reports a four-character
 * entry through DoneCallback. The constructor inflates the layout, binds views, sorts the grid
 * cells into entry keys and a delete key, then wires their click listeners. Touches that arrive
 * while the window is obscured are dropped and an overlay screen is opened instead, unless a toast
 * is showing.
 */
package com.ixtatia.mm.android.vha;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.overlay.OverlayActivity;
import com.ixtatia.mm.android.util.OscarToast;

import java.util.ArrayList;

public class PinKeyboard extends LinearLayout {
    @BindView(R.id.target)
    EditText target;

    @BindView(R.id.rows_and_columns)
    LinearLayout pinKeyboard;
    private Context context;

    private ArrayList<View> keys = new ArrayList<View>();

    private View deleteKey;

    private DoneCallback callback;

    public PinKeyboard(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.pin_keyboard, this);

        ButterKnife.bind(this);

        // Order matters: bind sets pinKeyboard before collectKeys walks it, and both attach
        // methods read the keys list and the deleteKey that collectKeys fills.
        collectKeys();
        attachDeleteListener();
        attachKeyListeners();
    }

    private void onDeletePressed(View view) {
        final Editable oldText = target.getText();
        // Removes only the last character; on an empty field nothing happens, and the done
        // callback is not invoked.
        if (oldText.length() > 0) {
            target.setText(oldText.subSequence(0, oldText.length() - 1));
        }
    }

    private void attachKeyListeners() {
        Stream.of(keys).forEach(this::attachKeyListener);
    }

    private void attachKeyListener(View keyView) {
        keyView.setOnClickListener(this::onKeyPressed);
    }

    private void attachDeleteListener() {
        if (deleteKey != null) {
            deleteKey.setOnClickListener(this::onDeletePressed);
        }
    }

    private void onKeyPressed(View v) {
        // Each key must be a ViewGroup whose first child is a TextView, or these casts throw.
        final ViewGroup key = (ViewGroup) v;
        final TextView textView = (TextView) key.getChildAt(0);
        final CharSequence text = textView.getText();
        target.append(text);
        // Fires only when the length becomes exactly four: "123" plus "4" gives "1234" and calls
        // done("1234"), but a fifth key makes the length five and stays silent.
        if (target.getText().length() == 4 && callback != null) {
            callback.done(target.getText().toString());
        }
    }

    private void collectKeys() {
        for (int rowIndex = 0; rowIndex < pinKeyboard.getChildCount(); rowIndex++) {
            ViewGroup row = (ViewGroup) pinKeyboard.getChildAt(rowIndex);
            for (int columnIndex = 0; columnIndex < row.getChildCount(); columnIndex++) {
                View cell = row.getChildAt(columnIndex);
                // Cells with the key_null id are skipped; if several cells had key_del, the last
                // one found becomes the delete key.
                if (cell.getId() == R.id.key_del) {
                    deleteKey = cell;
                } else if (cell.getId() != R.id.key_null) {
                    keys.add(cell);
                }
            }
        }
    }

    public void clearCallback() {
        callback = null;
    }

    public void setCallback(DoneCallback callback) {
        this.callback = callback;
    }

    public String getText() {
        return target.getText().toString();
    }

    @Override
    public boolean onFilterTouchEventForSecurity(MotionEvent event) {
        // Returning false drops the touch; while a toast is on screen, an obscured event falls
        // through to the default filtering instead.
        boolean filtered = (event.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) == MotionEvent.FLAG_WINDOW_IS_OBSCURED;
        if (filtered && !OscarToast.isToastVisible()) {
            context.startActivity(new Intent(context, OverlayActivity.class));
            return false;
        } else {
            return super.onFilterTouchEventForSecurity(event);
        }
    }

    public interface DoneCallback {
        void done(String pin);
    }
}
