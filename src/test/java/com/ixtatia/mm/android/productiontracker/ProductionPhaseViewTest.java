/*
 * Checks with Robolectric that ProductionPhaseView builds one child per stage page from a 1-based
 * selection and a list of pages, and that calling it again rebuilds the row rather than adding to
 * it. The stage helper wraps a bare status in the page model, so each test stage carries nothing
 * but its status.
 */
package com.ixtatia.mm.android.productiontracker;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.productiontracker.model.ProductionStagePage;
import com.ixtatia.mm.android.productiontracker.model.ProductionState;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The production phase row shown on the production leaf: one item per stage, finished stages
 * with a check, the others numbered, the selected (1-based) one highlighted.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductionPhaseViewTest {

    private static ProductionStagePage stage(ProductionState.Status status) {
        ProductionState state = new ProductionState();
        state.setStatus(status);
        ProductionStagePage page = new ProductionStagePage();
        page.setProductionState(state);
        return page;
    }

    @Test
    public void finishedStagesShowACheckAndTheSelectedNumberIsHighlighted() {
        // A null attribute set is passed, as when a view is created in code instead of being
        // inflated from a layout.
        ProductionPhaseView view = new ProductionPhaseView(RuntimeEnvironment.getApplication(), null);
        List<ProductionStagePage> stages = Arrays.asList(stage(ProductionState.Status.FINISHED),
                stage(ProductionState.Status.ACTIVE), stage(ProductionState.Status.OPEN));

        // The same call is made twice on purpose: if populating appended instead of clearing
        // first, the row would hold six children and the count below would fail.
        view.populatePhases(2, stages);
        view.populatePhases(2, stages);

        assertEquals("a second call replaces the row", 3, view.getChildCount());
        TextView first = view.getChildAt(0).findViewById(R.id.production_phase_item_number);
        // The finished first stage shows a blank instead of its number 1, and shows its ready mark
        // instead.
        assertEquals(" ", first.getText().toString());
        assertEquals(View.VISIBLE, view.getChildAt(0).findViewById(R.id.production_phase_item_ready).getVisibility());

        TextView second = view.getChildAt(1).findViewById(R.id.production_phase_item_number);
        TextView third = view.getChildAt(2).findViewById(R.id.production_phase_item_number);
        // Unfinished stages show their 1-based position, so the second and third pages read 2 and
        // 3.
        assertEquals("2", second.getText().toString());
        assertEquals("3", third.getText().toString());
        // Selection 2 is 1-based, so the second child must carry the highlight colour from
        // resources, and the third only has to differ from it.
        int yellow = RuntimeEnvironment.getApplication().getResources().getColor(R.color.mainYellow);
        assertEquals(yellow, second.getCurrentTextColor());
        assertEquals(false, yellow == third.getCurrentTextColor());
        // The open third stage keeps its ready mark hidden.
        assertEquals(View.GONE, view.getChildAt(2).findViewById(R.id.production_phase_item_ready).getVisibility());
    }
}
