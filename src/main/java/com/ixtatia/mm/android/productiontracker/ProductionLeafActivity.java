/*
 * Shows one stage of an ordered vehicle's production. start packs the order content and a stage
 * number into the intent, and onCreate reads them back, fills the phase row and, when the number
 * matches a page, renders that page. showStage sets the state label and value and builds one
 * inflated view per component through buildComponentView. That method decides per component
 * between a loaded picture, a tappable link or neither, and hides empty text with setTextOrHide.
 */
package com.ixtatia.mm.android.productiontracker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.productiontracker.model.Component;
import com.ixtatia.mm.android.productiontracker.model.OrderContent;
import com.ixtatia.mm.android.productiontracker.model.ProductionStagePage;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.UiResizingHelper;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The leaf screen of one production stage of an ordered vehicle: the row of all phases with the
 * chosen one highlighted (1-based, as ProductionPhaseView counts), the stage's state label and
 * value, and its content components (headline, text, and a link; an IMAGE component's url is
 * shown as its picture).
 */
public class ProductionLeafActivity extends BaseAuthenticatedActivity {

    static final String EXTRA_ORDER_CONTENT = "ORDER_CONTENT";
    static final String EXTRA_POSITION = "POSITION";

    @Inject ImageService imageService;
    @Inject UiResizingHelper uiResizingHelper;
    @Inject AppPreferences appPreferences;

    /**
     * position is the tapped stage's number (1-based, as ProductionTrackerItemViewHolder hands it
     * on); a null order content opens an empty leaf.
     */
    public static void start(Activity activity, OrderContent orderContent, int position) {
        Intent intent = new Intent(activity, ProductionLeafActivity.class);
        // onCreate reads this back with getSerializableExtra, so the order content must travel as
        // a Serializable.
        intent.putExtra(EXTRA_ORDER_CONTENT, orderContent);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Production Tracker Leaf";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.production_leaf_activity);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());

        OrderContent orderContent = (OrderContent) getIntent().getSerializableExtra(EXTRA_ORDER_CONTENT);
        // A missing extra gives 0, which is outside the 1-based range, so the phase row is still
        // drawn but no stage is shown.
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // A null order content or null page list becomes an empty list, so the phase view and the
        // range check below need no null checks.
        List<ProductionStagePage> pages = orderContent == null || orderContent.getProductionStagePages() == null
                ? Collections.emptyList() : orderContent.getProductionStagePages();

        ((ProductionPhaseView) findViewById(R.id.production_phase_view)).populatePhases(position, pages);
        // The position is 1-based: with 5 pages, position 3 shows pages.get(2), while 0 or 6
        // leaves the stage area as the layout has it.
        if (position >= 1 && position <= pages.size()) {
            showStage(pages.get(position - 1));
        }
    }

    private void showStage(ProductionStagePage page) {
        TextView title = findViewById(R.id.production_leaf_title);
        TextView value = findViewById(R.id.production_leaf_value);
        // Without a production state, the title and value keep whatever the layout sets.
        if (page.getProductionState() != null) {
            title.setText(page.getProductionState().getLabel());
            value.setText(page.getProductionState().getValue());
        }
        LinearLayout container = findViewById(R.id.production_leaf_components);
        // Clearing first keeps only this page's components in the container.
        container.removeAllViews();
        if (page.getComponents() == null) {
            return;
        }
        for (Component component : page.getComponents()) {
            container.addView(buildComponentView(container, component));
        }
    }

    private View buildComponentView(LinearLayout container, Component component) {
        // Inflating with the container but attachToRoot false gives the view the container's
        // layout params without adding it; showStage adds it.
        View view = LayoutInflater.from(this).inflate(R.layout.production_leaf_component, container, false);
        setTextOrHide(view.findViewById(R.id.production_component_headline), component.getHeadline());
        setTextOrHide(view.findViewById(R.id.production_component_text), component.getText());
        ImageView image = view.findViewById(R.id.production_component_image);
        // An IMAGE component (in any letter case) with a url returns here with its picture loaded
        // and its link view left as inflated. Its headline and text are still set above.
        if ("IMAGE".equalsIgnoreCase(component.getComponentType()) && !Strings.isNullOrEmpty(component.getUrl())) {
            imageService.loadImage(component.getUrl(), image);
            return view;
        }
        // For other components the url, when present, becomes a link whose text is the link title,
        // or the url itself when the title is empty.
        image.setVisibility(View.GONE);
        TextView link = view.findViewById(R.id.production_component_link);
        if (Strings.isNullOrEmpty(component.getUrl())) {
            link.setVisibility(View.GONE);
        } else {
            link.setText(Strings.isNullOrEmpty(component.getLinkTitle()) ? component.getUrl() : component.getLinkTitle());
            link.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(component.getUrl()))));
        }
        return view;
    }

    /**
     * This only hides and never re-shows, which is enough because every component view is freshly
     * inflated.
     */
    private static void setTextOrHide(TextView textView, String text) {
        if (Strings.isNullOrEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
    }
}
