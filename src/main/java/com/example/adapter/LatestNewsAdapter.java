/*
 * Binds ItemLatestNews entries into RecyclerView rows showing title, date, view count and a
 * thumbnail, with a play badge on video items. Each row carries a favourite toggle backed by
 * DatabaseHelper. The database is consulted on bind to pick the icon, and again on click to decide
 * between removing and inserting the item. Tapping the row opens ActivityDetails with the item's
 * id, title, description, image and date. When full-screen ads are on, every Nth tap, counted
 * across all rows, first shows an AdMob interstitial, and navigation waits for it to close or
 * fail.
 */
package com.example.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.favorite.DatabaseHelper;
import com.example.item.ItemLatestNews;
import com.example.util.Constant;
import com.example.util.JsonUtils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jsredevelopers.EVAANewsletter.ActivityDetails;
import com.jsredevelopers.EVAANewsletter.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class LatestNewsAdapter extends RecyclerView.Adapter<LatestNewsAdapter.ItemRowHolder> {

    /**
     * Replaced on each qualifying tap; the ad callbacks read this field rather than a local.
     */
    private  InterstitialAd mInterstitial;
    /**
     * Tap counter shared by all rows of this adapter, reset to 0 whenever an ad is requested.
     */
    private int AD_COUNT = 0;
    private ArrayList<ItemLatestNews> dataList;
    private Context mContext;
    /**
     * One helper per adapter, used for every favourite lookup, insert and removal.
     */
    DatabaseHelper databaseHelper;
    /**
     * Holds the caller's original list, while dataList holds a separate copy of its entries.
     */
    private List<ItemLatestNews> items;

    public LatestNewsAdapter(Context context, ArrayList<ItemLatestNews> dataList) {
        this.dataList = dataList;
        this.mContext = context;
        databaseHelper = new DatabaseHelper(mContext);

        // Copies the entries into a new ArrayList, so later additions or removals in the caller's
        // list do not change dataList. The item objects themselves are shared, not copied. Passing
        // null makes addAll throw NullPointerException.
        this.items = dataList;
        this.dataList = new ArrayList<ItemLatestNews>();
        this.dataList.addAll(items);
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.latest_row_item, parent, false);
        return new ItemRowHolder(v);

    }

    @Override
    public void onBindViewHolder(final ItemRowHolder holder, int position) {

        final ItemLatestNews singleItem = dataList.get(position);

        holder.text.setText(singleItem.getNewsTitle());
        holder.txt_date.setText(singleItem.getNewsDate());
        holder.txt_view.setText(singleItem.getNewsView());
        // The thumbnail source depends on the type. "image" loads getNewsImage; "video" loads the
        // YouTube hqdefault thumbnail for the video id; any other type starts no load. The
        // placeholder shows while a load is in progress.
        if(singleItem.getNewsType().equals("image")){
            Picasso.with(mContext).load(singleItem.getNewsImage()).placeholder(R.drawable.placeholder_small).into(holder.image);
        }
        if(singleItem.getNewsType().equals("video")){
            Picasso.with(mContext).load("http://img.youtube.com/vi/" + singleItem.getNewsVideoId() + "/hqdefault.jpg").placeholder(R.drawable.placeholder_small).into(holder.image);
        }

        // INVISIBLE rather than GONE keeps the badge's space in the layout for non-video rows.
        if(singleItem.getNewsType().equals("video")){
            holder.img_play.setVisibility(View.VISIBLE);
        }else{
            holder.img_play.setVisibility(View.INVISIBLE);
        }

        // Reads the favourite state from the database on every bind, so a recycled holder shows
        // the icon for the item now bound.
        if(databaseHelper.getFavouriteById(singleItem.getNewsId())){
            holder.img_favlist.setImageResource(R.drawable.fav_hoverlist);
        }else{
            holder.img_favlist.setImageResource(R.drawable.favlist);
        }

        holder.img_favlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContentValues values = new ContentValues();
                // Re-checks the database rather than the icon, so the toggle follows the stored
                // state at the moment of the click.
                if(databaseHelper.getFavouriteById(singleItem.getNewsId())){
                    databaseHelper.removeFavouriteById(singleItem.getNewsId());
                    holder.img_favlist.setImageResource(R.drawable.favlist);
                    Toast.makeText(mContext,mContext.getString(R.string.favourite_remove),Toast.LENGTH_SHORT).show();
                }else{
                    // Stores every field shown in the row: id, title, image, description, date,
                    // view count, type and video id. The values are only filled on the insert
                    // path.
                    values.put("id", singleItem.getNewsId());
                    values.put("title", singleItem.getNewsTitle());
                    values.put("image", singleItem.getNewsImage());
                    values.put("desc", singleItem.getNewsDesc());
                    values.put("date", singleItem.getNewsDate());
                    values.put("view", singleItem.getNewsView());
                    values.put("type", singleItem.getNewsType());
                    values.put("videoid", singleItem.getNewsVideoId());

                    databaseHelper.addFavourite("favourite", values, null);

                    holder.img_favlist.setImageResource(R.drawable.fav_hoverlist);
                    Toast.makeText(mContext,mContext.getString(R.string.favourite_add),Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ads run only when the flag is exactly "true"; otherwise the row opens
                // ActivityDetails directly.
                if(Constant.SAVE_ADS_FULL_ON_OFF.equals("true")) {
                    AD_COUNT++;
                    // With SAVE_ADS_CLICK set to "2", every second tap on any row triggers an ad.
                    // parseInt throws NumberFormatException for a non-numeric setting.
                    if (AD_COUNT == Integer.parseInt(Constant.SAVE_ADS_CLICK)) {
                        AD_COUNT = 0;

                        mInterstitial = new InterstitialAd(mContext);
                        mInterstitial.setAdUnitId(Constant.SAVE_ADS_FULL_ID);

                        AdRequest adRequest;
                        // Non-personalised requests carry the npa extra set to "1" through the
                        // AdMob network extras bundle.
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

                        // Navigation on the ad path is deferred to the close and load-failure
                        // callbacks, so ActivityDetails opens only after the ad is dismissed or
                        // cannot be shown.
                        mInterstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                if (mInterstitial.isLoaded()) {
                                    mInterstitial.show();
                                }
                            }
                            @Override
                            public void onAdClosed() {
                                // The same five extras are sent on every navigation path, so
                                // ActivityDetails receives identical keys whether or not an ad was
                                // shown.
                                Intent intent = new Intent(mContext, ActivityDetails.class);
                                intent.putExtra("Id", singleItem.getNewsId());
                                intent.putExtra("Name", singleItem.getNewsTitle());
                                intent.putExtra("Desc", singleItem.getNewsDesc());
                                intent.putExtra("Image", singleItem.getNewsImage());
                                intent.putExtra("Date", singleItem.getNewsDate());
                                mContext.startActivity(intent);
                            }
                            @Override
                            public void onAdFailedToLoad(int i) {
                                Intent intent = new Intent(mContext, ActivityDetails.class);
                                intent.putExtra("Id", singleItem.getNewsId());
                                intent.putExtra("Name", singleItem.getNewsTitle());
                                intent.putExtra("Desc", singleItem.getNewsDesc());
                                intent.putExtra("Image", singleItem.getNewsImage());
                                intent.putExtra("Date", singleItem.getNewsDate());
                                mContext.startActivity(intent);
                            }
                        });

                    } else {
                        Intent intent = new Intent(mContext, ActivityDetails.class);
                        intent.putExtra("Id", singleItem.getNewsId());
                        intent.putExtra("Name", singleItem.getNewsTitle());
                        intent.putExtra("Desc", singleItem.getNewsDesc());
                        intent.putExtra("Image", singleItem.getNewsImage());
                        intent.putExtra("Date", singleItem.getNewsDate());
                        mContext.startActivity(intent);
                    }
                }else{
                    Intent intent = new Intent(mContext, ActivityDetails.class);
                    intent.putExtra("Id", singleItem.getNewsId());
                    intent.putExtra("Name", singleItem.getNewsTitle());
                    intent.putExtra("Desc", singleItem.getNewsDesc());
                    intent.putExtra("Image", singleItem.getNewsImage());
                    intent.putExtra("Date", singleItem.getNewsDate());
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The constructor always assigns a fresh list to dataList, so this returns the size of
        // that copy.
        return (null != dataList ? dataList.size() : 0);
    }

    /**
     * Caches the thumbnail, favourite and play icons, the three text views and the clickable
     * parent so each bind reuses them.
     */
    public class ItemRowHolder extends RecyclerView.ViewHolder {

        public ImageView image, img_favlist, img_play;
        public TextView text, txt_date, txt_view;
        public LinearLayout lyt_parent;

        public ItemRowHolder(View itemView) {

            super(itemView);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
            lyt_parent = itemView.findViewById(R.id.rootLayout);
            txt_date = itemView.findViewById(R.id.text_date);
            txt_view = itemView.findViewById(R.id.text_view);
            img_favlist = itemView.findViewById(R.id.image_listfav);
            img_play = itemView.findViewById(R.id.imageView2);

        }

    }
}
