package com.ixtatia.mm.android.vha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtatia.mm.android.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The hold-to-confirm button every remote command screen rests on (doors, auxiliary heating,
 * preconditioning, engine, car alarm): holding it grows the circle and only a full reveal
 * confirms the command; letting go early shrinks it again and confirms nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CircularRevealAnimatorTest {

    private Activity activity;
    private CircularRevealAnimator revealAnimator;
    private CircularRevealLayout layout;
    private View button;
    private TextView message;
    private View revealed;
    private View collapsed;

    private final RevealListener listener = new RevealListener() {
        @Override
        public void onReveal(View view) {
            revealed = view;
        }

        @Override
        public void onCollapse(View view) {
            collapsed = view;
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout content = new LinearLayout(activity);
        layout = new CircularRevealLayout(activity, null);
        button = new View(activity);
        message = new TextView(activity);
        content.addView(layout);
        content.addView(button);
        content.addView(message);
        activity.setContentView(content);
        revealAnimator = new CircularRevealAnimator(new ValueAnimator());
    }

    private void hold(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void holdingUntilTheCircleIsFullConfirmsTheCommandOnce() {
        revealAnimator.start(activity, listener, layout, button, message);
        revealAnimator.toggle();
        assertEquals(activity.getString(R.string.Actionable_PleaseKeepHolding), message.getText().toString());

        hold(2500);

        assertSame(button, revealed);
        assertEquals(activity.getString(R.string.Actionable_Done), message.getText().toString());

        // letting go afterwards shrinks the circle back without a second confirmation
        revealed = null;
        revealAnimator.hide();
        hold(2500);
        assertNull(revealed);
        assertSame(button, collapsed);
    }

    @Test
    public void lettingGoTooSoonConfirmsNothing() {
        revealAnimator.start(activity, listener, layout, button, message);
        revealAnimator.toggle();

        // released right after pressing, while the circle is still growing
        revealAnimator.hide();
        hold(2500);

        assertNull(revealed);
        assertSame(button, collapsed);
    }
}
