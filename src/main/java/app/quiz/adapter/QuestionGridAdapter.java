/*
 * Binds the drawer grid to a list of Question objects, where each question's stored user answer
 * decides how its cell looks. The screen calls setSelectedPosition as pages change and can read
 * the position back, and taps reach it through OnItemClickListener with the cell's current
 * position. isAnsweredRight holds the grading rule and is visible to the whole package.
 */
package app.quiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.model.Question;

import java.util.ArrayList;

/**
 * The question grid in the drawer of the learning and wrong-question screens: one square cell per
 * question, numbered from 1, coloured by the stored answer (none, right, wrong), with a ring on the
 * question on screen. A tap hands the cell's position to the listener.
 */
public class QuestionGridAdapter extends RecyclerView.Adapter<QuestionGridAdapter.CellHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final ArrayList<Question> questions;
    private final Context context;
    private final int itemSize;
    private OnItemClickListener listener;
    // ViewPager reports no selection for its first page, so the grid starts on question 1.
    private int selectedPosition = 0;

    public QuestionGridAdapter(ArrayList<Question> questions, Context context, int itemSize) {
        this.questions = questions;
        this.context = context;
        this.itemSize = itemSize;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // Redraws the previous cell and the new one, so only one cell carries the ring.
        int old = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    /**
     * The user's picks are stored as ascending digits ("13"), the key with commas ("1,3"):
     * right means the same digits.
     */
    static boolean isAnsweredRight(Question question) {
        // A null key is never right. A null user answer fails equals and so counts as wrong, but
        // onBindViewHolder treats it as unanswered before it ever calls this.
        return question.getQuestionAnswer() != null
                && question.getQuestionAnswer().replace(",", "").equals(question.getQuestionAnswerUser());
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.b2_question_grid_item, parent, false);
        // A size of 0 or less keeps the layout's own dimensions.
        if (itemSize > 0) {
            view.getLayoutParams().width = itemSize;
            view.getLayoutParams().height = itemSize;
        }
        return new CellHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CellHolder holder, int position) {
        Question question = questions.get(position);
        String picks = question.getQuestionAnswerUser();
        holder.number.setText(String.valueOf(position + 1));
        // Unanswered cells get the plain background and the layout's original text colour. This
        // matters because a recycled holder may still have white text from a graded cell.
        if (picks == null || picks.isEmpty()) {
            holder.number.setBackgroundResource(R.drawable.bg_learn_grid_cell);
            holder.number.setTextColor(holder.defaultTextColor);
        } else {
            holder.number.setBackgroundResource(isAnsweredRight(question)
                    ? R.drawable.bg_learn_grid_cell_right : R.drawable.bg_learn_grid_cell_wrong);
            holder.number.setTextColor(context.getResources().getColor(R.color.white));
        }
        // Resource 0 clears the ring from a recycled cell that was selected before.
        holder.itemView.setBackgroundResource(position == selectedPosition ? R.drawable.bg_learn_grid_selected : 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when the cell is tapped, not when it is bound, so a cell that has moved
                // still reports where it is now. Taps that return NO_POSITION are dropped.
                int at = holder.getAdapterPosition();
                if (listener != null && at != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, at);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final TextView number;
        final int defaultTextColor;

        CellHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.grid_cell_number);
            // Captured once, before any bind recolours the text, so it is always the layout's
            // original colour.
            defaultTextColor = number.getCurrentTextColor();
        }
    }
}
