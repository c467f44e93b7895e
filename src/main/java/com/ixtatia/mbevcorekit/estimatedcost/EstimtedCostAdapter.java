/*
 * RecyclerView adapter that shows each estimated-cost entry as one row with a type text and a
 * price text, taken by position from the list given in the constructor.
 */
package com.ixtatia.mbevcorekit.estimatedcost;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.view.OscarTextView;

import java.util.List;

/**
 * Class for showing estimated price in UI.
 */
public class EstimtedCostAdapter extends RecyclerView.Adapter<EstimtedCostAdapter.ViewHolder> {

  private final List<EstimatedCostTypePrice> priceList;
  private final Context context;

  /**
   * Instantiates a new Estimated cost adapter.
   *
   * @param context the context
   * @param priceList the price list
   */
  public EstimtedCostAdapter(Context context, List<EstimatedCostTypePrice> priceList) {
    this.context = context;
    this.priceList = priceList;
  }

  @Override
  public int getItemCount() {
    // The row count always equals the size of the list passed in; the adapter never copies or
    // changes that list.
    return priceList.size();
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // The position indexes the price list directly, so row n shows entry n.
    holder.type.setText(priceList.get(position).getType());
    holder.price.setText(priceList.get(position).getPrice());
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView adds the row to the list itself.
    final View view = LayoutInflater.from(context).inflate(R.layout.estimated_cost_detail_list_layout, parent, false);
    return new ViewHolder(view);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    OscarTextView type;
    OscarTextView price;

    /**
     * The two text views are looked up once per holder and then reused each time the row is bound
     * again.
     */
    ViewHolder(View itemView) {
      super(itemView);
      type = itemView.findViewById(R.id.txv_estimated_cost_type);
      price = itemView.findViewById(R.id.txv_estimated_cost_price);
    }
  }
}
