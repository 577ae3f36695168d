/*
 * Shows one grid card for each TestResult, with a pass, fail, continue or start label, a summary
 * line, two DonutProgress rings and a background that repeats every five rows. The "package"
 * setting from DeviceUtils picks the grading rule. A click on a card's click area reports the
 * adapter position to the ItemClickListener set through setOnItemClickListener. questionCount is
 * fixed in the constructor and is used as every ring's maximum and in every summary.
 */
package app.quiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.model.TestResult;
import com.solrivo.giaypheplaixe.banglaia1.util.DonutProgress;

import java.util.List;

import app.traffic.util.AppHelper;
import app.traffic.util.DeviceUtils;
import app.traffic.util.ThemeUtils;

public class TestResultAdapter extends RecyclerView.Adapter<TestResultAdapter.TestViewHolder> {

    private List<TestResult> tests;
    private Context context;
    private ItemClickListener clickListener;
    private int questionCount;


    private RelativeLayout.LayoutParams itemParams;
    private RelativeLayout.LayoutParams smallParams;
    private int itemSize;

    /**
     * The card width is a third of the screen width after three 16dp margins are removed, and the
     * small square is half of that. For a 1080px screen and a 48px margin: width = 1080 - 144 =
     * 936, itemSize = 312, itemParams = 312x360, and smallParams = 156x156 after halving.
     */
    public TestResultAdapter(List<TestResult> tests, Context context, int questionCount) {
        this.tests = tests;
        this.context = context;
        int width = (AppHelper.getScreenWidth(context) -
                (context.getResources().getDimensionPixelSize(R.dimen.layout_margin_16dp) * 3));
        itemSize = (width / 3);

        itemParams = new RelativeLayout.LayoutParams(itemSize, itemSize + context.getResources().getDimensionPixelSize(R.dimen.layout_margin_16dp));

        itemSize = itemSize / 2;
        smallParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
        // Centers the small view in its parent.
        smallParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.questionCount = questionCount;
    }

    public class TestViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        DonutProgress correctProgress, numberProgress;
        TextView titleView, actionView, sumQuestView;
        com.rey.material.widget.RelativeLayout rowLayout;
        com.rey.material.widget.RelativeLayout clickLayout;

        public TestViewHolder(View v) {
            super(v);
            correctProgress = v.findViewById(R.id.progress1);
            numberProgress = v.findViewById(R.id.progress2);
            rowLayout = v.findViewById(R.id.rltView);
            titleView = v.findViewById(R.id.textViewTitle);
            actionView = v.findViewById(R.id.txtAction);
            sumQuestView = v.findViewById(R.id.textViewSumQuest);
            clickLayout = v.findViewById(R.id.rltClick);
            clickLayout.setOnClickListener(this);
        }

        /**
         * getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the item is being
         * removed, and listeners get that value unchanged.
         */
        @Override
        public void onClick(View view) {
            if (clickListener != null)
                clickListener.onItemClick(view, getAdapterPosition());
        }
    }

    @Override
    public TestViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Replaces the constructor's context with the parent's context, which is then used for
        // every resource lookup during binding.
        context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.b2_grid_item_test, viewGroup, false);
        return new TestViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TestViewHolder testViewHolder, int position) {
        TestResult test = tests.get(position);
        testViewHolder.titleView.setText("Đề số " + test.getNameTest());
        // Pads the 1-based position to two digits, so position 4 shows "05" and position 11 shows
        // "12".
        testViewHolder.numberProgress.setText((position + 1) < 10 ? "0" + (position + 1) : (position + 1) + "");
        testViewHolder.correctProgress.setText("");
        if (test.isFinish()) {
            // With a "package" value of 450, a result is judged only on its correct count. Any
            // other value, including the default 600, first checks isFailed600, which fails the
            // test whatever the count.
            switch (DeviceUtils.getInt("package", 600)) {
                case 450:
                   // A test passes when the correct count reaches the license threshold: with a
                   // threshold of 21, 21 correct passes and 20 fails.
                   if(test.getTotalCorrectQuest() >= test.getLicense().getNumberCorrectQuestion()){
                       testViewHolder.actionView.setText(context.getResources().getString(R.string.pass));
                       testViewHolder.actionView.setTextColor(context.getResources().getColor(R.color.color_text_main));
                   }else {
                       testViewHolder.actionView.setText(context.getResources().getString(R.string.faile));
                       testViewHolder.actionView.setTextColor(context.getResources().getColor(R.color.colorRedPrimary));
                   }

                    testViewHolder.sumQuestView.setText(String.format("Đúng %d/%d câu", test.getTotalCorrectQuest(), questionCount));
                    break;
                default:
                    if (test.isFailed600()) {
                        testViewHolder.actionView.setText(context.getResources().getString(R.string.faile));
                        testViewHolder.actionView.setTextColor(context.getResources().getColor(R.color.colorRedPrimary));
                        testViewHolder.sumQuestView.setText("Sai câu điểm liệt");
                    } else {
                        if(test.getTotalCorrectQuest() >= test.getLicense().getNumberCorrectQuestion()){
                            testViewHolder.actionView.setText(context.getResources().getString(R.string.pass));
                            testViewHolder.actionView.setTextColor(context.getResources().getColor(R.color.color_text_main));
                        }else {
                            testViewHolder.actionView.setText(context.getResources().getString(R.string.faile));
                            testViewHolder.actionView.setTextColor(context.getResources().getColor(R.color.colorRedPrimary));
                        }
                        testViewHolder.sumQuestView.setText(String.format("Đúng %d/%d câu", test.getTotalCorrectQuest(), questionCount));
                    }
                    break;
            }

        } else {

            // An unfinished test with a recorded time above zero counts as in progress and shows
            // the remaining time. A time of zero counts as not started and shows the question
            // count and time limit.
            if (test.getCurrentTime() > 0) {
                testViewHolder.actionView.setText(context.getResources().getString(R.string.do_continue));
                testViewHolder.actionView.setTextColor(context.getResources().getColor(R.color.color_orange_1));
                // Remaining seconds are the time limit minus getCurrentTime(). For example, a
                // 20-minute limit and 125 gives 1075s, so minutes=17, seconds=55 and "17p : 55s".
                int remainingTime = test.getLicense().getTimeTest() * 60 - test.getCurrentTime();
                int minutes = remainingTime / 60;
                int seconds = remainingTime - minutes * 60;
                String time = "";
                // Pads minutes and seconds to two digits, so 5 minutes and 7 seconds gives "05p :
                // 07s".
                if (minutes < 10) {
                    time = "0" + minutes + "p : ";
                } else
                    time = minutes + "p : ";
                if (seconds < 10) {
                    time = time + "0" + seconds;
                } else
                    time = time + seconds;
                time = time + "s";
                testViewHolder.sumQuestView.setText(String.format("Còn %s", time));
            } else {
                testViewHolder.actionView.setText(context.getResources().getString(R.string.do_test));
                testViewHolder.actionView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                testViewHolder.sumQuestView.setText(String.format("%d câu/%s", questionCount, test.getLicense().getTimeTest() + " phút"));
            }

        }
        // On a finished test, the number ring shows wrong answers and the correct ring shows
        // correct plus wrong, so together they show how many questions were answered. With 35
        // questions, 30 correct and 3 wrong, the rings read 3/35 and 33/35. Unfinished tests show
        // both rings empty.
        if (test.isFinish()) {
            testViewHolder.numberProgress.setMax(questionCount);
            testViewHolder.numberProgress.setProgress(test.getTotalFailedQuest());
            testViewHolder.numberProgress.setFinishedStrokeColor(context.getResources().getColor(R.color.colorRedPrimary));

            testViewHolder.correctProgress.setMax(questionCount);

            testViewHolder.correctProgress.setProgress(test.getTotalCorrectQuest() + test.getTotalFailedQuest());


        } else {
            testViewHolder.numberProgress.setMax(questionCount);
            testViewHolder.numberProgress.setProgress(0);
            testViewHolder.numberProgress.setFinishedStrokeColor(context.getResources().getColor(R.color.colorRedPrimary));

            testViewHolder.correctProgress.setMax(questionCount);
            testViewHolder.correctProgress.setProgress(0);
        }
        testViewHolder.correctProgress.setFinishedStrokeColor(ThemeUtils.resolveThemeAttr(context, R.attr.color_button_control_normal));
        // Repeats five backgrounds by position, so position 7 gets background_row_33.
        switch (position % 5) {
            case 0:
                testViewHolder.rowLayout.setBackgroundResource(R.drawable.background_row_11);
                break;

            case 1:
                testViewHolder.rowLayout.setBackgroundResource(R.drawable.background_row_22);
                break;

            case 2:
                testViewHolder.rowLayout.setBackgroundResource(R.drawable.background_row_33);
                break;

            case 3:
                testViewHolder.rowLayout.setBackgroundResource(R.drawable.background_row_44);
                break;

            case 4:
                testViewHolder.rowLayout.setBackgroundResource(R.drawable.background_row_55);

                break;
        }

    }


    @Override
    public int getItemCount() {
        return tests.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Only swaps the list reference; the caller must notify the adapter so rows are rebound.
     */
    public void setTests(List<TestResult> testResults){
        tests = testResults;
    }

    /**
     * Gets the clicked view and its adapter position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
