/*
 * Binds the exam's question grid to the activity's TestQuest list. The activity moves the outline
 * with setCurrentPosition as pages turn, switches to the graded look with setFinished, and
 * receives taps through ItemClickListener. onBindViewHolder works out each cell's fill, text
 * colour and spoken description from the stored answer, the finished flag and the current
 * position. Nothing is cached, so every rebind shows the list as it is at that moment.
 */
package app.quiz.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.model.TestQuest;

import java.util.ArrayList;

/**
 * The exam's question grid: one square cell per question, numbered from 1. While the test runs a
 * cell shows whether its question is answered; after submit, whether the answer is right, wrong
 * or missing. The cell of the question on screen is outlined. A tap reports the cell's position.
 */
public class QuestGridAdapter extends RecyclerView.Adapter<QuestGridAdapter.CellHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private final ArrayList<TestQuest> questions;
    private final Context context;
    private final int itemSize;
    private boolean finished;
    /**
     * Starts at 0, so question 1 is outlined until the first setCurrentPosition call.
     */
    private int currentPosition;
    private ItemClickListener clickListener;

    /** questions is the activity's own list, read live: answers saved into it show on rebind. */
    public QuestGridAdapter(ArrayList<TestQuest> questions, Context context, int itemSize) {
        this.questions = questions;
        this.context = context;
        this.itemSize = itemSize;
    }

    /** True after submit: cells then show right and wrong. The caller notifies. */
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /** Moves the outline to position and redraws both cells. */
    public void setCurrentPosition(int position) {
        int old = currentPosition;
        currentPosition = position;
        // Both cells are redrawn: the old one drops its ring and the new one gains it. When they
        // are the same cell, it is simply redrawn twice.
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    class CellHolder extends RecyclerView.ViewHolder {
        final TextView number;

        CellHolder(View v) {
            super(v);
            number = v.findViewById(R.id.exam_grid_number);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the cell is tapped, not captured when the holder
                    // is created, because holders are recycled across positions. A tap that
                    // returns NO_POSITION, which happens while the data is changing, is ignored.
                    int position = getAdapterPosition();
                    if (clickListener != null && position != RecyclerView.NO_POSITION) {
                        clickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_grid_item, parent, false);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.width = itemSize;
        lp.height = itemSize;
        v.setLayoutParams(lp);
        return new CellHolder(v);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        TestQuest quest = questions.get(position);
        String answer = quest.getzAnswer();
        // A null answer and an empty answer both count as unanswered.
        boolean answered = answer != null && !answer.isEmpty();
        int fill;
        int state;
        if (!finished) {
            fill = answered ? R.color.exam_grid_answered : R.color.exam_grid_blank;
            state = answered ? R.string.exam_grid_answered : R.string.exam_grid_blank;
        } else if (!answered) {
            fill = R.color.exam_grid_missed;
            state = R.string.exam_grid_missed;
        } else if (answer.equals(quest.getQuestion().getQuestionAnswer().replace(",", ""))) {
            fill = R.color.exam_grid_right;
            state = R.string.exam_grid_right;
        } else {
            fill = R.color.exam_grid_wrong;
            state = R.string.exam_grid_wrong;
        }
        boolean current = position == currentPosition;
        // A new drawable is made on every bind; a shared one would carry this cell's stroke and
        // colour into other cells.
        GradientDrawable cell = new GradientDrawable();
        cell.setCornerRadius(itemSize / 8f);
        cell.setColor(context.getResources().getColor(fill));
        if (current) {
            // Ring width scales with the cell but never goes below 2 px. A 96 px cell gets 96/16 =
            // 6, and a 24 px cell gets max(2, 1) = 2.
            cell.setStroke(Math.max(2, itemSize / 16), context.getResources().getColor(R.color.exam_grid_current));
        }
        holder.number.setBackground(cell);
        holder.number.setText(String.valueOf(position + 1));
        // Text is dark on the blank fill and light on every coloured fill.
        holder.number.setTextColor(context.getResources().getColor(
                fill == R.color.exam_grid_blank ? R.color.exam_grid_text_dark : R.color.exam_grid_text_light));
        // The state in words, for screen readers: "Câu 3, đúng, đang xem".
        String description = context.getString(R.string.exam_grid_cell, position + 1, context.getString(state));
        holder.itemView.setContentDescription(current
                ? description + ", " + context.getString(R.string.exam_grid_current) : description);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
