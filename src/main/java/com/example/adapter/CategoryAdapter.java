/*
 * Binds a list of ItemCategory entries into RecyclerView rows, alternating two card colours and
 * showing each category's title and description. Tapping a row opens ActivityCategoryList with the
 * category id and title. When full-screen ads are switched on in Constant, every Nth tap first
 * loads an AdMob interstitial, and navigation waits for the ad to close or fail to load; N comes
 * from Constant.SAVE_ADS_CLICK. The tap counter lives on the adapter instance, so it counts taps
 * across all rows and is unaffected by view recycling.
 */
package com.example.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.item.ItemCategory;
import com.example.util.Constant;
import com.example.util.JsonUtils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jsredevelopers.EVAANewsletter.ActivityCategoryList;
import com.jsredevelopers.EVAANewsletter.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ItemRowHolder> {

    /**
     * Replaced with a fresh interstitial on each qualifying tap; the listener callbacks read this
     * field, so they act on whichever ad was created last.
     */
    private  InterstitialAd mInterstitial;
    /**
     * Counts taps since the last interstitial, shared by every row of this adapter, and reset to 0
     * when it reaches the configured click count.
     */
    private int AD_COUNT = 0;
    private ArrayList<ItemCategory> dataList;
    private Context mContext;

    /**
     * Keeps the caller's list by reference, so changes made to it are what the adapter displays; a
     * null list yields an item count of zero.
     */
    public CategoryAdapter(Context context, ArrayList<ItemCategory> dataList) {
        this.dataList = dataList;
        this.mContext = context;

    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row_item, parent, false);
        return new ItemRowHolder(v);

    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {

        final ItemCategory singleItem = dataList.get(position);

        // Alternates backgrounds by position parity: rows 0, 2 and 4 get cat_color1, and rows 1, 3
        // and 5 get cat_color2.
        if(position%2 == 1) {
            holder.cardView.setBackgroundColor(mContext.getResources().getColor(R.color.cat_color2));
        }else{
            holder.cardView.setBackgroundColor(mContext.getResources().getColor(R.color.cat_color1));
        }

        holder.text_catitle.setText(singleItem.getCatNewsTitle());
        holder.text_catdesc.setText(singleItem.getCatNewsDesc());

        // A new listener is attached on every bind and captures singleItem, so a click always
        // refers to the item bound to this holder at that time.
        holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ads are enabled only when the flag is exactly the string "true"; any other value
                // goes straight to navigation.
                if(Constant.SAVE_ADS_FULL_ON_OFF.equals("true")) {
                    AD_COUNT++;
                    // With SAVE_ADS_CLICK set to "3", taps 1 and 2 navigate directly, and tap 3
                    // resets the counter and requests an ad. parseInt throws NumberFormatException
                    // if the setting is not a whole number.
                    if (AD_COUNT == Integer.parseInt(Constant.SAVE_ADS_CLICK)) {
                        AD_COUNT = 0;

                        mInterstitial = new InterstitialAd(mContext);
                        mInterstitial.setAdUnitId(Constant.SAVE_ADS_FULL_ID);

                        AdRequest adRequest;
                        // When personalised ads are not allowed, the npa extra set to "1" asks
                        // AdMob for non-personalised ads.
                        if (JsonUtils.personalization_ad) {
                            adRequest = new AdRequest.Builder()
                                    .build();
                        } else {
                            Bundle extras = new Bundle();
                            extras.putString("npa", "1");
                            adRequest = new AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                    .build();
                        }

                        mInterstitial.loadAd(adRequest);

                        // On this branch navigation happens only from onAdClosed or
                        // onAdFailedToLoad, so the user reaches the category list after dismissing
                        // the ad, or at once if it cannot load.
                        mInterstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                // Guards show(), which needs an ad that has finished loading.
                                if (mInterstitial.isLoaded()) {
                                    mInterstitial.show();
                                }
                            }
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(mContext, ActivityCategoryList.class);
                                intent.putExtra("Id", singleItem.getCatNewsId());
                                intent.putExtra("Name", singleItem.getCatNewsTitle());
                                mContext.startActivity(intent);
                            }
                            @Override
                            public void onAdFailedToLoad(int i) {
                                Intent intent = new Intent(mContext, ActivityCategoryList.class);
                                intent.putExtra("Id", singleItem.getCatNewsId());
                                intent.putExtra("Name", singleItem.getCatNewsTitle());
                                mContext.startActivity(intent);
                            }
                        });

                    } else {
                        Intent intent = new Intent(mContext, ActivityCategoryList.class);
                        intent.putExtra("Id", singleItem.getCatNewsId());
                        intent.putExtra("Name", singleItem.getCatNewsTitle());
                        mContext.startActivity(intent);
                    }
                }else{
                    Intent intent = new Intent(mContext, ActivityCategoryList.class);
                    intent.putExtra("Id", singleItem.getCatNewsId());
                    intent.putExtra("Name", singleItem.getCatNewsTitle());
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return (null != dataList ? dataList.size() : 0);
    }

    /**
     * Caches the row's title, description, clickable parent and card views so binding avoids
     * repeated findViewById lookups.
     */
    public class ItemRowHolder extends RecyclerView.ViewHolder {

        public TextView text_catitle, text_catdesc;
        public LinearLayout lyt_parent;
        public CardView cardView;

        public ItemRowHolder(View itemView) {

            super(itemView);
            text_catitle = itemView.findViewById(R.id.text_cattitle);
            lyt_parent = itemView.findViewById(R.id.rootLayoutcat);
            text_catdesc = itemView.findViewById(R.id.text_cattitldesc);
            cardView = itemView.findViewById(R.id.card_view);

        }

    }
}
