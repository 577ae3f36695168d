/*
 * Binds the violation-group list to rows. onBindViewHolder fills each row in three steps: it sets
 * the name, with the first match of filterText coloured red; it loads an asset image whose file
 * name comes from vehicleType and the row position; and it sets the "new" badge. A tap is passed
 * to the registered OnItemClickListener with the group at the holder's current position. Rows,
 * item count and click lookups all read the same groups list, so they stay consistent with one
 * another.
 */
package com.solrivo.giaypheplaixe.banglaia1.newlaw;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.rey.material.widget.RelativeLayout;
import com.solrivo.giaypheplaixe.banglaia1.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists the violation groups. Each row shows the group name with any filter match in red, an image
 * picked by position and vehicle type, and a "new" badge.
 */
public class LawVioLationGroupAdapter extends RecyclerView.Adapter<LawVioLationGroupAdapter.LawViolationViewHolder> {

    /**
     * Used to resolve the red highlight colour and as the Picasso context.
     */
    private Context context;
    private ArrayList<LawVioLationGroup> groups;

    /**
     * Filled at construction with the same group objects as groups, in a separate list, so later
     * changes to the caller's list do not reach it.
     */
    private ArrayList<LawVioLationGroup> filteredGroups;
    /**
     * Starts empty, so no highlighting happens until it holds a lowercase substring.
     */
    private String filterText = "";

    private OnItemClickListener itemClickListener;
    /**
     * Only the value 1 selects the m-prefixed images; any other value selects the o-prefixed ones.
     */
    private int vehicleType;

    public LawVioLationGroupAdapter(Context ctx, ArrayList<LawVioLationGroup> groups, int vehicleType) {
        context = ctx;
        this.groups = groups;
        filteredGroups = new ArrayList<>();
        filteredGroups.addAll(groups);
        this.vehicleType = vehicleType;
    }

    @NonNull
    @Override
    public LawViolationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_law_vio_lation_group, parent, false);
        return new LawViolationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LawViolationViewHolder holder, int position) {
        // Indexes the same list that getItemCount sizes, so position is always in range.
        LawVioLationGroup item = groups.get(position);

        // Matching runs on a lowercased copy, so filterText must already be lowercase. The indices
        // found there are applied to the original name, which only works if lowering keeps the
        // length.
        String name = item.getName().toLowerCase(Locale.getDefault());
        // An empty filter skips highlighting; indexOf("") would otherwise mark position 0. Only
        // the first match is coloured.
        if (!filterText.equals("") && name.contains(filterText)) {
            // Example: name "speed limit" with filter "limit" gives startIx 6 and endIx 11, which
            // equals the length, so the span covers "limit".
            int startIx = name.indexOf(filterText);
            int endIx = startIx + filterText.length();
            // Keeps the span end inside the string, which setSpan requires.
            if (endIx > name.length()) endIx = name.length();

            // The span wraps the original name, not the lowercased copy, so the row keeps its
            // original casing.
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(item.getName());
            spannable.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.red)),
                startIx, endIx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // SPANNABLE keeps the colour span on the text the TextView stores.
            holder.nameText.setText(spannable, TextView.BufferType.SPANNABLE);
        } else {
            holder.nameText.setText(item.getName());
        }

        // Get image source
        String imageName = (vehicleType == 1 ? "m" : "o") + (position + 1);
        // Image is newlaw/m<n>.webp when vehicleType is 1, otherwise o<n>.webp, with n = position
        // + 1. For example, position 0 with type 1 loads m1.webp, so the list order must follow
        // the asset numbering.
        try {
            // Picasso loads off the main thread, so only errors raised while building the request
            // reach this catch.
            Picasso.with(context)
                .load(Uri.parse("file:///android_asset/newlaw/" + imageName + ".webp"))
                .into(holder.imageView);
        } catch (Exception e) {
            // Any load failure is rethrown unchecked and stops the bind.
            throw new RuntimeException("Error getting Resource ID.", e);
        }

        // The badge shows only for a group whose name equals this exact string. Both states are
        // set because holders are recycled.
        boolean isNew = item.getName().equals("Nồng độ cồn, chất kích thích");
        holder.newIcon.setVisibility(isNew ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // Sized from groups, matching what onBindViewHolder and the click handler index.
        return groups.size();
    }

    /**
     * Looks up its views once, so binding only sets their contents.
     */
    class LawViolationViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        RelativeLayout container;
        TextView nameText;
        LottieAnimationView newIcon;

        public LawViolationViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_vio);
            container = itemView.findViewById(R.id.ln_content);
            nameText = itemView.findViewById(R.id.tv_name);
            newIcon = itemView.findViewById(R.id.icon_new);

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time, so a recycled holder reports the item it
                    // currently shows.
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(groups.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * May be null or left unset; the click handler checks for null before calling it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Receives the group object itself rather than a position.
     */
    public interface OnItemClickListener {
        void onItemClick(LawVioLationGroup item);
    }
}
