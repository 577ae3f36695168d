/*
 * Backs a RecyclerView list of violations, showing each one's title, fine and remote image, and
 * filtering the list in place by a search text. The constructor copies every item it is given into
 * a second list, and filter rebuilds the shown list from that copy on each call. The shown list is
 * the caller's own list object, so filtering also changes the list the caller holds. The last
 * query is kept, and onBindViewHolder reads it to color the first match in the title and in the
 * fine red. Row clicks go to a listener set through setOnItemClickListener.
 */
package com.solrivo.giaypheplaixe.banglaia1.newlaw;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jackandphantom.circularimageview.RoundedImage;
import com.rey.material.widget.LinearLayout;
import com.solrivo.giaypheplaixe.banglaia1.R;

import com.squareup.picasso.Picasso;

import app.traffic.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Locale;

public class LawVioLationAdapter extends RecyclerView.Adapter<LawVioLationAdapter.VioLationViewHolder> {
    /**
     * The list the adapter shows; it is the caller's own list, cleared and refilled by filter.
     */
    private ArrayList<LawVioLation> items;
    /**
     * Every item given to the constructor, copied once so that each filter can start again from
     * the full set.
     */
    private ArrayList<LawVioLation> allItems;
    private Context context;
    /**
     * The last filter text, already lower-cased; while it is empty, onBindViewHolder colors
     * nothing.
     */
    private String query = "";

    public LawVioLationAdapter(Context context, ArrayList<LawVioLation> items) {
        this.context = context;
        this.items = items;
        this.allItems = new ArrayList<>();
        this.allItems.addAll(items);
    }


    /**
     * Keeps each item whose title or fine contains the text, ignoring case in the default locale,
     * and an empty text brings back the full list. For example, "LEFT" is stored as "left" and
     * keeps an item titled "Turn Left". A null text throws on the first line.
     */
    public void filter(String characterText) {
        characterText = characterText.toLowerCase(Locale.getDefault());
        this.query = characterText;
        // The shown list is emptied first, and the matches are gathered in a temporary list before
        // they are copied in.
        items.clear();
        ArrayList<LawVioLation> newItems = new ArrayList<>();
        if (characterText.length() == 0) {
            newItems.addAll(allItems);
        } else {
            for (LawVioLation violation : allItems) {
                if (violation.getTitle().toLowerCase(Locale.getDefault()).contains(characterText) || violation.getFine().toLowerCase(Locale.getDefault()).contains(characterText)) {
                    newItems.add(violation);
                }
            }
        }
        items.addAll(newItems);
        // Refreshes the whole list, since any number of rows may have come or gone.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull VioLationViewHolder holder, int position) {
        LawVioLation item = items.get(position);
        String text = item.getTitle().toLowerCase(Locale.getDefault());
        // Only the first match is colored. indexOf runs on the lower-cased title while the span is
        // set on the original title, so the positions hold as long as lower-casing keeps the
        // length. For example, the title "Turn left" with the query "left" gives start 5 and end
        // 9.
        if (!query.equals("") && text.contains(query)) {
            int startPos = text.indexOf(query);
            int endPos = startPos + query.length();
            // Keeps the end of the span within the text.
            if (endPos > text.length()) {
                endPos = text.length();
            }
            Spannable spanText = Spannable.Factory.getInstance().newSpannable(item.getTitle());
            spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), startPos, endPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.lawText.setText(spanText, TextView.BufferType.SPANNABLE);
        } else {
            holder.lawText.setText(item.getTitle());
        }
        // The fine is highlighted the same way, whether or not the title matched.
        String text2 = item.getFine().toLowerCase(Locale.getDefault());
        if (!query.equals("") && text2.contains(query)) {
            int startPos = text2.indexOf(query);
            int endPos = startPos + query.length();
            if (endPos > text2.length()) {
                endPos = text2.length();
            }
            Spannable spanText = Spannable.Factory.getInstance().newSpannable(item.getFine());
            spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), startPos, endPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.moneyText.setText(spanText, TextView.BufferType.SPANNABLE);
        } else {
            holder.moneyText.setText(item.getFine());
        }
        // Each item's image name is appended to the image address setting. The placeholder shows until the
        // image loads.
        String url = imageAddress() + item.getImage();
        // fit() scales the loaded image to the bounds of holder.image.
        Picasso.with(context).load(url).placeholder(R.drawable.item_holder).fit().into(holder.image);
    }

    @NonNull
    @Override
    public VioLationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_law_vio_lation, parent, false);
        return new VioLationViewHolder(view);
    }

    /** The setting (a DeviceUtils key) that holds the address the violation images come from. */
    public static final String IMAGE_ADDRESS_KEY = "law_image_address";

    /** The violation image address: the setting when set, else the original image server. */
    static String imageAddress() {
        // The setting is read on every bind, so a changed address applies to rows bound after the
        // change.
        String address = DeviceUtils.getString(IMAGE_ADDRESS_KEY);
        return address != null ? address : "http://203.0.113.10/oto/vipham/";
    }

    /**
     * Set by setOnItemClickListener; row clicks do nothing while it is null.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(LawVioLation item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once and sends clicks on the content layout to the adapter's
     * listener.
     */
    class VioLationViewHolder extends RecyclerView.ViewHolder {
        RoundedImage image;
        LinearLayout contentLayout;
        TextView lawText, moneyText;

        public VioLationViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_vio);
            contentLayout = itemView.findViewById(R.id.ln_content);
            lawText = itemView.findViewById(R.id.tv_law);
            moneyText = itemView.findViewById(R.id.tv_money);
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at click time, so a reused row reports the item it
                        // shows now.
                        listener.onItemClick(items.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
