/*
 * Shows a list of tips, each with a title, a description rendered as HTML when it holds a closing
 * tag, and an expandable body opened by its arrow or its text area. Expanded flags are kept per
 * position in expandedStates. A row's listener sets its flag just before the row opens or closes,
 * so a row bound again comes back in the same state with its arrow at the matching angle. Rows
 * always come from tips, not filteredTips.
 */
package app.quiz.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.expandable.ExpandableLinearLayout;
import com.solrivo.giaypheplaixe.banglaia1.model.TipModel;

import java.util.ArrayList;
import java.util.List;

import app.expandable.ExpandableView;
import listener.ExpandListener;
import app.expandable.InterpolatorFactory;

public class TipAdapter extends RecyclerView.Adapter<TipAdapter.TipViewHolder>{

    private List<TipModel> tips;
    private List<TipModel> filteredTips;
    private Context context;

    /**
     * Set to false for every index at construction. Positions that were never stored also read as
     * false, because SparseBooleanArray returns false for missing keys.
     */
    private SparseBooleanArray expandedStates = new SparseBooleanArray();
    private String searchText = "";

    public TipAdapter(List<TipModel> tips, Context context){
        this.tips = tips;
        this.filteredTips = new ArrayList<>();
        this.context = context;
        this.filteredTips.addAll(tips);

        for (int i = 0; i < tips.size(); i ++){
            expandedStates.append(i, false);
        }
    }

    private void toggleExpansion(ExpandableView expandableLayout){
        expandableLayout.toggle();
    }

    /**
     * Turns a view between two angles over 300 ms using InterpolatorFactory type 8. onPreOpen and
     * onPreClose use it to flip the arrow between 0 and 180 degrees.
     */
    public ObjectAnimator createRotationAnimator(View view, float start, float end){
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", start, end);
        animator.setDuration(300);
        animator.setInterpolator(InterpolatorFactory.create(8));
        return animator;
    }

    @Override
    public TipViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.b2_tip_expandble_view, parent, false);
        return new TipViewHolder(v);
    }

    @Override
    public void onBindViewHolder( final TipViewHolder holder, final int position) {
        TipModel tip = tips.get(position);
        // Marks the holder as not recyclable, so this row's views and the listeners below, which
        // capture this position, are not handed to another position.
        holder.setIsRecyclable(false);

        holder.expandableLayout.setInRecyclerView(true);
        holder.expandableLayout.setInterpolator(tip.getInterpolator());
        // Restores the stored expanded state before the listener is attached, so that step does
        // not start the arrow animation or change the stored flag.
        holder.expandableLayout.setExpanded(expandedStates.get(position));
        holder.expandableLayout.setListener(new ExpandListener() {
            @Override
            public void onPreOpen() {
                createRotationAnimator(holder.arrowButton, 0f, 180f).start();
                expandedStates.put(position, true);
            }

            @Override
            public void onPreClose() {
                createRotationAnimator(holder.arrowButton, 180f, 0f).start();
                expandedStates.put(position, false);
            }
        });

        holder.titleView.setText(tip.getTipTitle());
        // A description containing "</" is treated as HTML. API 24 and higher use the compact HTML
        // mode, and older versions use the one-argument fromHtml.
        if (tip.getDescription().contains("</")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.descriptionView.setText(Html.fromHtml(tip.getDescription(), Html.FROM_HTML_MODE_COMPACT));
            }else {
                holder.descriptionView.setText(Html.fromHtml(tip.getDescription()));
            }
        }else {
            holder.descriptionView.setText(tip.getDescription());
        }
        // Sets the arrow angle straight from the stored flag, so a rebound row does not keep an
        // angle left by an earlier animation.
        holder.arrowButton.setRotation(expandedStates.get(position) ? 180f : 0f);
        holder.arrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleExpansion(holder.expandableLayout);
            }
        });
        holder.textContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleExpansion(holder.expandableLayout);
            }
        });
        // Repeats five backgrounds by position, so position 7 gets background_row_33.
        switch (position % 5) {
            case 0:
                holder.rowLayout.setBackgroundResource(R.drawable.background_row_11);
                break;

            case 1:
                holder.rowLayout.setBackgroundResource(R.drawable.background_row_22);
                break;

            case 2:
                holder.rowLayout.setBackgroundResource(R.drawable.background_row_33);
                break;

            case 3:
                holder.rowLayout.setBackgroundResource(R.drawable.background_row_44);
                break;

            case 4:
                holder.rowLayout.setBackgroundResource(R.drawable.background_row_55);

                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the full tips list, the same list onBindViewHolder reads.
        return tips.size();
    }

    /**
     * Looks up the row's views once when the holder is built; textContainer and arrowButton are
     * the two click targets that toggle the row.
     */
    public static class TipViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView, descriptionView;
        public ExpandableLinearLayout expandableLayout;
        public RelativeLayout arrowButton;
        public RelativeLayout rowLayout;
        public com.rey.material.widget.RelativeLayout textContainer;

        public TipViewHolder(View view){
            super(view);
            titleView = view.findViewById(R.id.textView);
            rowLayout = view.findViewById(R.id.rltParent);
            arrowButton = view.findViewById(R.id.button);
            expandableLayout = view.findViewById(R.id.expandableLayout);
            descriptionView = view.findViewById(R.id.txtDetail);
            textContainer = view.findViewById(R.id.rlttextView);
        }
    }
}
