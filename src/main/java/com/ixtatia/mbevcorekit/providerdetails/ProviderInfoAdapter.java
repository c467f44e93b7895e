/*
 * RecyclerView adapter that shows each ProviderInfo as one text row and turns contact rows into
 * links. NAME rows keep the layout's own text colour and do nothing on tap. Other rows are drawn
 * in mainBlue; on tap they pass their value to the dialer, a browser or an email chooser,
 * depending on type. Rows keep the order ProviderInfoPresenter builds: a blank NAME row before
 * each later contact, then the name, phone, email and website.
 */
package com.ixtatia.mbevcorekit.providerdetails;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.util.StringsUtil;
import com.ixtatia.mbevcorekit.view.OscarTextView;

import java.util.List;

public class ProviderInfoAdapter extends RecyclerView.Adapter<ProviderInfoAdapter.ViewHolder> {

    private static final String INTENT_PHONE = "tel:";
    private static final String INTENT_WEBSITE = "https://";
    private static final String INTENT_MAIL = "mailto:";
    private static final String HTTP = "http";

    private final List<ProviderInfo> providerList;
    private final Context context;

    public ProviderInfoAdapter(Context context, List<ProviderInfo> providerList) {
        this.context = context;
        this.providerList = providerList;
    }


    private void openBrowserIntent(String providerWebsite) {
        if (!StringsUtil.isNullOrEmpty(providerWebsite)) {

            final String website = providerWebsite.contains(HTTP)
                    ? providerWebsite : INTENT_WEBSITE + providerWebsite;
            final Intent webIntent = new Intent(Intent.ACTION_VIEW);
            webIntent.setData(Uri.parse(website));
            context.startActivity(webIntent);
        }
    }

    private void openDialerIntent(String providerPhone) {
        if (!StringsUtil.isNullOrEmpty(providerPhone)) {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            final Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(INTENT_PHONE + providerPhone));
            context.startActivity(intent);
        }
    }

    private void openEmailIntent(String providerMail) {

        if (!StringsUtil.isNullOrEmpty(providerMail)) {
            final String mailUrl = INTENT_MAIL + providerMail;
            final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse(mailUrl));
            // The chooser lets the user pick a mail app for the mailto: URI, with "EMAIL" as its
            // title.
            context.startActivity(Intent.createChooser(emailIntent, "EMAIL"));
        }
    }

    @Override
    public int getItemCount() {
        return providerList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final String name = providerList.get(position).getProviderName();
        final String type = providerList.get(position).getProviderType();

        holder.providerdetail.setText(name);
        // Presenter tags are uppercase, so this case-insensitive test agrees with the exact-match
        // switch below.
        if (!type.equalsIgnoreCase("NAME")) {
            holder.providerdetail.setTextColor(context.getResources().getColor(R.color.mainBlue));
            holder.providerdetail.setPaintFlags(holder.providerdetail.getPaintFlags());
        } else {
            // Holders are recycled, so without this a NAME row bound into a holder that last
            // showed a link would stay blue.
            holder.providerdetail.setTextColor(holder.defaultTextColors);
        }
        holder.providerdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (type) {
                    case "PHONE":
                        openDialerIntent(name);
                        break;

                    case "WEBSITE":
                        openBrowserIntent(name);
                        break;

                    case "EMAIL":
                        openEmailIntent(name);
                        break;

                    // NAME rows and unknown tags get a listener that does nothing.
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.provider_info_detail_list_layout, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        OscarTextView providerdetail;
        final ColorStateList defaultTextColors;

        ViewHolder(View view) {
            super(view);
            providerdetail = (OscarTextView) view.findViewById(R.id.txv_provider_info_name);
            // Captured once at creation, before any bind changes the colour, so onBindViewHolder
            // can restore it.
            defaultTextColors = providerdetail.getTextColors();
        }
    }
}
