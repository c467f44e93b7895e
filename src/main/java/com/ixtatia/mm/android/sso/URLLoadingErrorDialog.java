/*
 * Bottom-anchored, full-width dialog with a retry button that runs the supplied action. Pressing
 * back closes the dialog and forwards the back press to the hosting activity.
 */
package com.ixtatia.mm.android.sso;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ixtatia.mm.android.R;

public class URLLoadingErrorDialog extends Dialog {
    private Runnable retryAction;
    private Context context;

    public URLLoadingErrorDialog(Context context, Runnable retryAction) {
        super(context);
        this.retryAction = retryAction;
        this.context = context;
    }

    private void onRetryClicked(View view) {
        // The retry is posted, so it runs on a later pass of the looper, after dismiss has been
        // called.
        new Handler().post(retryAction);
        dismiss();
    }

    @Override
    public void onBackPressed() {
        dismiss();
        ((Activity)context).onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.url_loading_error_dialog);
        
        Button retry = (Button) findViewById(R.id.retryButton);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
            attributes.copyFrom(window.getAttributes());
            attributes.y = 0;
            window.setAttributes(attributes);
            // Removes the default window background so only the layout's own drawing shows.
            window.setBackgroundDrawable(null);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }

        retry.setOnClickListener(this::onRetryClicked);
    }
}
