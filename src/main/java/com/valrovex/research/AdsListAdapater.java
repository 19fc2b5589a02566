package com.valrovex.research;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valrovex.research.model.Ads;
import com.squareup.picasso.Picasso;

import java.util.List;

import static com.valrovex.extras.Constants.SERVER_BASE_ADDRESS;

public class AdsListAdapater extends RecyclerView.Adapter<AdsListAdapater.ViewHolder> {

    private List<Ads> ad;

    // provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ooh_image) ImageView mImageView;
        @InjectView(R.id.ads_home_ad_caption_textView) TextView mAdCaption;
        @InjectView(R.id.ads_home_ad_coupon_textView) TextView mCouponText;

        public ViewHolder(View v) {
            super(v);
            /* Dependency injection */
            ButterKnife.inject(this, v);
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public AdsListAdapater (List<Ads> ad) {
        this.ad = ad;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_ads_image_card, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        Ads selectedAd = ad.get(position);
        if (selectedAd != null) {
            holder.mAdCaption.setText(selectedAd.caption);
            holder.mCouponText.setText(selectedAd.detailed_text);
            if (selectedAd.image_url != null) { // Ad image url by default
                Picasso.with(holder.mImageView.getContext())
                        .load(SERVER_BASE_ADDRESS + selectedAd.image_url.substring(1))
                        .placeholder(R.drawable.app_icon)
                        .into(holder.mImageView);

            } else if (selectedAd.campaign.image_url != null) { // Fall back to campaign image
                Picasso.with(holder.mImageView.getContext())
                        .load(SERVER_BASE_ADDRESS + selectedAd.campaign.image_url.substring(1))
                        .placeholder(R.drawable.app_icon)
                        .into(holder.mImageView);
            }
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return ad == null ? 0 : ad.size();
    }
}
