/*
 * Shows one exam question inside the exam activity and turns taps on its answer rows (up to four)
 * into an answer string on the shared TestQuest. newInstance puts the question and its position in
 * the argument bundle. onCreate unpacks them, onCreateView binds the views and the ad slot, and
 * onViewCreated fills in the text, image and options, restores the selection from the stored
 * answer and wires the click handlers. updateOptionColors is the only place in this class that
 * writes the answer string, and it pushes the TestQuest back to the host activity, which must be
 * an ExamQuestAcitivty. updateResultView, also reached through refresh, switches the rows into
 * review mode once the activity's TestResult reports finished, colouring correct and wrongly
 * chosen options and showing answer statistics.
 */
package app.exam.question;

import android.animation.Animator;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.daimajia.androidanimations.library.YoYo;
import com.rey.material.widget.RelativeLayout;
import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.exam.ExamQuestAcitivty;
import com.solrivo.giaypheplaixe.banglaia1.model.TestQuest;
import com.solrivo.giaypheplaixe.banglaia1.model.TestResult;

import com.rey.material.drawable.RippleDrawable;
import base.BaseFragment;
import app.database.QuestionDatabase;
import com.squareup.picasso.Picasso;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import app.traffic.util.AnswerAnimation;
import app.traffic.util.AppHelper;
import app.traffic.util.DeviceUtils;
import app.traffic.util.ThemeUtils;

/**
 * Each instance serves a single question. The four option rows are handled by parallel sets of
 * fields numbered 1 to 4, and every per-option block below repeats the same logic for its own
 * index, so a change to one option's handling has to be repeated for the other three to keep them
 * consistent.
 */
public class ExamQuestFragment extends BaseFragment {
    private TextView titleText;
    private ImageView questionImage;
    private TextView option1Text;
    private TextView option2Text;
    private TextView option3Text;
    private TextView option4Text;
    private RelativeLayout option1Layout;
    private RelativeLayout option2Layout;
    private RelativeLayout option3Layout;
    private RelativeLayout option4Layout;
    /**
     * The question being shown, unpacked from the arguments in onCreate. updateOptionColors writes
     * the chosen answer and the marked flag into it and hands it to the activity together with
     * questionIndex.
     */
    private TestQuest testQuest;
    /**
     * Position of this question in the exam, read from the arguments and passed alongside the
     * TestQuest on every updateQuestion call to the activity.
     */
    private int questionIndex;
    private View divider1;
    private View divider2;
    private View divider3;
    private View divider4;
    /**
     * Selection flags for options 1 to 4. onViewCreated seeds them from the stored answer string,
     * the click handlers flip them, and updateOptionColors turns them into label styling and back
     * into the answer string. The handlers themselves read the label's text colour, not these
     * flags, to decide whether a row is currently selected.
     */
    private boolean selected1;
    private boolean selected2;
    private boolean selected3;
    private boolean selected4;
    private TextView numberLabel1;
    private TextView numberLabel2;
    private TextView numberLabel3;
    private TextView numberLabel4;
    private ImageView tick1;
    private ImageView tick2;
    private ImageView tick3;
    private ImageView tick4;
    private LinearLayout resultLayout;
    private TextView desAnswerText;
    private ScrollView scrollView;
    private LinearLayout knowledgeLayout;
    private TextView knowledgeText;
    /**
     * Created in onCreate and closed in onDestroy, where any exception from closing is swallowed.
     */
    private QuestionDatabase examHelper;

    /**
     * Packs the question, its index and the test result into the fragment arguments, so the
     * framework can rebuild the fragment with the same data after recreation. onCreate reads back
     * the "question" and "question_index" keys, so renaming a key here must be matched there.
     */
    public static ExamQuestFragment newInstance(TestQuest question, TestResult mTestResult, int index) {
        ExamQuestFragment fragment = new ExamQuestFragment();
        Bundle args = new Bundle();
        args.putParcelable("question", question);
        args.putInt("question_index", index);
        args.putParcelable("test_result", mTestResult);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restyles each number label from its selection flag: a filled circle with white text when
     * selected, otherwise a plain circle with the theme answer colour. The option text keeps the
     * theme answer colour either way. The white label text matters beyond looks, because the click
     * handlers compare it to decide whether a tap selects or deselects the row. Must run only
     * while attached, since it resolves colours through getActivity and getContext.
     */
    public void updateOptionColors() {
        // Option 1
        if (selected1) {
            option1Text.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
            numberLabel1.setBackgroundResource(R.drawable.circle_number_selected);
            numberLabel1.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            option1Text.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
            numberLabel1.setBackgroundResource(R.drawable.circle_number);
            numberLabel1.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
        }
        // Option 2
        if (selected2) {
            option2Text.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
            numberLabel2.setBackgroundResource(R.drawable.circle_number_selected);
            numberLabel2.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            option2Text.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
            numberLabel2.setBackgroundResource(R.drawable.circle_number);
            numberLabel2.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
        }
        // Option 3
        if (selected3) {
            option3Text.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
            numberLabel3.setBackgroundResource(R.drawable.circle_number_selected);
            numberLabel3.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            option3Text.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
            numberLabel3.setBackgroundResource(R.drawable.circle_number);
            numberLabel3.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
        }
        // Option 4
        if (selected4) {
            option4Text.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
            numberLabel4.setBackgroundResource(R.drawable.circle_number_selected);
            numberLabel4.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            option4Text.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
            numberLabel4.setBackgroundResource(R.drawable.circle_number);
            numberLabel4.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
        }
        // Rebuilds the answer string in ascending option order whatever order the taps came in, so
        // selecting option 3 and then option 1 gives "13". The question is flagged marked (1) when
        // anything is chosen, and unmarked (0) with an empty answer otherwise. The activity then
        // receives the updated TestQuest; that cast throws ClassCastException if the host is any
        // other activity.
        if (selected1 || selected2 || selected3 || selected4) {
            testQuest.getQuestion().setQuestionMarked(1);
            String z_answer = "";
            if (selected1) z_answer += "1";
            if (selected2) z_answer += "2";
            if (selected3) z_answer += "3";
            if (selected4) z_answer += "4";
            testQuest.setzAnswer(z_answer);
        } else {
            testQuest.getQuestion().setQuestionMarked(0);
            testQuest.setzAnswer("");
        }
        ((ExamQuestAcitivty) getActivity()).updateQuestion(testQuest, questionIndex);
    }

    /**
     * Chooses between review mode and answering mode based only on the activity's TestResult
     * finish flag. Review mode does not reset the label styling applied by updateOptionColors; it
     * only layers correct-answer and wrong-choice colours on top. Calling it after
     * updateOptionColors, as onViewCreated does, is what gives the complete review picture.
     */
    public void updateResultView() {
        if (((ExamQuestAcitivty) getActivity()).getTestResult().isFinish()) {
            Log.e("exam.tag", "update fragment ");
            // Each row gets its own transparent ripple background, so tapping a row in review mode
            // shows no visible feedback, and the click handlers return early anyway once the test
            // is finished. A separate drawable is built per row because a Drawable keeps a single
            // callback view and should not be shared across views.
            RippleDrawable shape = new RippleDrawable.Builder()
                    .cornerRadius(0).rippleAnimDuration(300).rippleColor(getActivity().getResources().getColor(R.color.transparent))
                    .backgroundColor(getActivity().getResources().getColor(R.color.transparent)).build();
            option1Layout.setBackgroundDrawable(shape);
            shape = new RippleDrawable.Builder()
                    .cornerRadius(0).rippleAnimDuration(300).rippleColor(getActivity().getResources().getColor(R.color.transparent))
                    .backgroundColor(getActivity().getResources().getColor(R.color.transparent)).build();
            option2Layout.setBackgroundDrawable(shape);
            shape = new RippleDrawable.Builder()
                    .cornerRadius(0).rippleAnimDuration(300).rippleColor(getActivity().getResources().getColor(R.color.transparent))
                    .backgroundColor(getActivity().getResources().getColor(R.color.transparent)).build();
            option3Layout.setBackgroundDrawable(shape);
            shape = new RippleDrawable.Builder()
                    .cornerRadius(0).rippleAnimDuration(300).rippleColor(getActivity().getResources().getColor(R.color.transparent))
                    .backgroundColor(getActivity().getResources().getColor(R.color.transparent)).build();
            option4Layout.setBackgroundDrawable(shape);
            String indexKnowledge = "";
            // The success rate is computed only when at least one check is recorded, which keeps
            // the division away from zero and leaves the percentage part of the message empty
            // otherwise.
            if (testQuest.getQuestion().getQuestionTotalCheck() > 0) {
                // Example: 37 successes out of 50 checks gives 37 * 100 / 50 = 74.0, formatted as
                // "74.00% " with a trailing space that separates it from the count in parentheses
                // in the message. The 100.0F factor forces floating-point division. String.format
                // uses the default locale, so some locales print a comma as the decimal separator.
                float index = testQuest.getQuestion().getQuestionTotalSuccess() * 100.0F / testQuest.getQuestion().getQuestionTotalCheck();
                indexKnowledge = String.format("%.2f", index) + "% ";
            } else {
                indexKnowledge = "";
            }
            // The result area appears only when the question has a non-empty description; the
            // description text itself is set once in onViewCreated.
            if (testQuest.getQuestion().getQuestionDes(getContext()) != null && !testQuest.getQuestion().getQuestionDes(getContext()).isEmpty()) {
                resultLayout.setVisibility(View.VISIBLE);
                if (testQuest.getQuestion().getQuestionTotalCheck() > 0) {
                    knowledgeLayout.setVisibility(View.VISIBLE);
                    knowledgeText.setText("Tổng cộng có " + testQuest.getQuestion().getQuestionTotalCheck() + " người trả lời câu hỏi \n" +
                            "Có " + (indexKnowledge.isEmpty() ? "" : indexKnowledge) + "(" + testQuest.getQuestion().getQuestionTotalSuccess() + ") người trả lời đúng.");
                } else {
                    knowledgeLayout.setVisibility(View.GONE);
                }

            } else {
                resultLayout.setVisibility(View.GONE);
            }
            // This block runs whatever the description is and overrides the knowledge visibility
            // set just above, so the final visibility of the statistics panel depends only on
            // whether at least one check is recorded.
            if (testQuest.getQuestion().getQuestionTotalCheck() > 0) {
                knowledgeLayout.setVisibility(View.VISIBLE);
                knowledgeText.setText("Tổng cộng có " + testQuest.getQuestion().getQuestionTotalCheck() + " người trả lời câu hỏi \n" +
                        "Có " + (indexKnowledge.isEmpty() ? "" : indexKnowledge) + "(" + testQuest.getQuestion().getQuestionTotalSuccess() + ") người trả lời đúng.");
            } else {
                knowledgeLayout.setVisibility(View.GONE);
            }
            // For each option, if its digit appears in the correct-answer string, the option text
            // is coloured with the primary colour, and if the user also chose it, the label gets
            // the filled circle. A chosen option that is not correct gets red text instead.
            // Example: correct answer "2" and stored answer "3" turn option 2 primary and option 3
            // red, with option 3's label left as updateOptionColors styled it.
            if (testQuest.getQuestion().getQuestionAnswer().contains("1")) {
                option1Text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                // Digits are matched with contains, so the order of digits in either string does
                // not matter. The null check guards a stored answer that was never set.
                if (testQuest.getzAnswer() != null && testQuest.getzAnswer().contains("1")) {
                    numberLabel1.setBackgroundResource(R.drawable.circle_number_selected);
                    numberLabel1.setTextColor(getContext().getResources().getColor(R.color.white));
                }
            } else {
                if (testQuest.getzAnswer() != null && testQuest.getzAnswer().contains("1")) {
                    option1Text.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                }
            }


            if (testQuest.getQuestion().getQuestionAnswer().contains("2")) {
                option2Text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                if (testQuest.getzAnswer() != null && testQuest.getzAnswer().contains("2")) {
                    numberLabel2.setBackgroundResource(R.drawable.circle_number_selected);
                    numberLabel2.setTextColor(getContext().getResources().getColor(R.color.white));
                }
            } else {
                if (testQuest.getzAnswer() != null && testQuest.getzAnswer().contains("2")) {
                    option2Text.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                }
            }

            if (testQuest.getQuestion().getQuestionAnswer().contains("3")) {
                option3Text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                if (testQuest.getzAnswer() != null && testQuest.getzAnswer().contains("3")) {
                    numberLabel3.setBackgroundResource(R.drawable.circle_number_selected);
                    numberLabel3.setTextColor(getContext().getResources().getColor(R.color.white));
                }
            } else {
                if (testQuest.getzAnswer() != null && testQuest.getzAnswer().contains("3")) {
                    option3Text.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                }
            }


            if (testQuest.getQuestion().getQuestionAnswer().contains("4")) {
                option4Text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                if (testQuest.getzAnswer() != null && testQuest.getzAnswer().contains("4")) {
                    numberLabel4.setBackgroundResource(R.drawable.circle_number_selected);
                    numberLabel4.setTextColor(getContext().getResources().getColor(R.color.white));
                }
            } else {
                if (testQuest.getzAnswer() != null && testQuest.getzAnswer().contains("4")) {
                    option4Text.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                }
            }
            // In review mode a divider is shown for each of options 2 to 4 that has text. divider1
            // is not touched here, and nothing is hidden in this branch, so dividers hidden
            // earlier for missing options stay hidden.
            if (testQuest.getQuestion().getQuestionOp4() != null && !testQuest.getQuestion().getQuestionOp4().isEmpty()) {
                divider4.setVisibility(View.VISIBLE);
            }
            if (testQuest.getQuestion().getQuestionOp3() != null && !testQuest.getQuestion().getQuestionOp3().isEmpty()) {
                divider3.setVisibility(View.VISIBLE);
            }
            if (testQuest.getQuestion().getQuestionOp2() != null && !testQuest.getQuestion().getQuestionOp2().isEmpty()) {
                divider2.setVisibility(View.VISIBLE);
            }
        } else {
            // While answering, divider4 is always hidden, and each missing option hides its own
            // divider and the one above it. Example: with options 3 and 4 empty, dividers 4, 3 and
            // 2 are hidden and only divider1 remains, so no line follows the last shown option.
            // The result and knowledge layouts stay hidden until the test is finished.
            divider4.setVisibility(View.GONE);
            if (testQuest.getQuestion().getQuestionOp4() == null || testQuest.getQuestion().getQuestionOp4().isEmpty()) {
                divider4.setVisibility(View.GONE);
                divider3.setVisibility(View.GONE);
            }
            if (testQuest.getQuestion().getQuestionOp3() == null || testQuest.getQuestion().getQuestionOp3().isEmpty()) {
                divider3.setVisibility(View.GONE);
                divider2.setVisibility(View.GONE);
            }
            if (testQuest.getQuestion().getQuestionOp2() == null || testQuest.getQuestion().getQuestionOp2().isEmpty()) {
                divider2.setVisibility(View.GONE);
                divider1.setVisibility(View.GONE);
            }
            resultLayout.setVisibility(View.GONE);
            knowledgeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Reads the question and its index once per fragment instance. The fragment must have been
        // built through newInstance; without arguments, getArguments() returns null and this
        // throws.
        super.onCreate(savedInstanceState);
        // viewCreated is an inherited flag, raised here and in onCreateView and dropped in
        // onDestroyView.
        viewCreated = true;
        examHelper = new QuestionDatabase(getActivity());
        testQuest = getArguments().getParcelable("question");
        questionIndex = getArguments().getInt("question_index");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        // Only binds views and sets up the ad slot. Content is filled in onViewCreated, which the
        // framework calls after this method returns the inflated view.
        final View view = inflater.inflate(R.layout.b2_exam_test_fragment, container, false);
        titleText = view.findViewById(R.id.textViewTitle);
        questionImage = view.findViewById(R.id.imgQuestion);
        option1Text = view.findViewById(R.id.textOption1);
        option2Text = view.findViewById(R.id.textOption2);
        option3Text = view.findViewById(R.id.textOption3);
        option4Text = view.findViewById(R.id.textOption4);
        option1Layout = view.findViewById(R.id.rltView1);
        option2Layout = view.findViewById(R.id.rltView2);
        option3Layout = view.findViewById(R.id.rltView3);
        option4Layout = view.findViewById(R.id.rltView4);
        divider1 = view.findViewById(R.id.viewLine1);
        divider2 = view.findViewById(R.id.viewLine2);
        divider3 = view.findViewById(R.id.viewLine3);
        divider4 = view.findViewById(R.id.viewLine4);
        numberLabel1 = view.findViewById(R.id.tvNumber1);
        numberLabel2 = view.findViewById(R.id.tvNumber2);
        numberLabel3 = view.findViewById(R.id.tvNumber3);
        numberLabel4 = view.findViewById(R.id.tvNumber4);
        tick1 = view.findViewById(R.id.imgTick1);
        tick2 = view.findViewById(R.id.imgTick2);
        tick3 = view.findViewById(R.id.imgTick3);
        tick4 = view.findViewById(R.id.imgTick4);
        // Tick images start invisible, still taking space, and onViewCreated later sets them to
        // GONE so they drop out of the layout.
        tick1.setVisibility(View.INVISIBLE);
        tick2.setVisibility(View.INVISIBLE);
        tick3.setVisibility(View.INVISIBLE);
        tick4.setVisibility(View.INVISIBLE);
        resultLayout = view.findViewById(R.id.lnResult);
        desAnswerText = view.findViewById(R.id.textDesAnswer);
        scrollView = view.findViewById(R.id.scrollView);
        knowledgeLayout = view.findViewById(R.id.lnKnowledge);
        // Adds overscroll bounce to the question's scroll view; it needs the scroll view found
        // just above.
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        knowledgeText = view.findViewById(R.id.textKnowledge);
        // The option rows use the com.rey.material RelativeLayout import, so the ad container is
        // typed as the fully qualified android.widget.RelativeLayout.
        if (!AppHelper.isProUser(getContext())) {
            // Non-pro users get a native ad loaded into this container through the inherited
            // loadNativeAd. Pro users have the container removed from the layout with GONE
            // instead.
            android.widget.RelativeLayout bannerContainer = view.findViewById(R.id.container_ads_native);
            loadNativeAd(bannerContainer);
        } else {
            view.findViewById(R.id.container_ads_native).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from closing the database helper is swallowed, so a failing close cannot
        // stop the inherited native ad from being destroyed next.
        try {
            examHelper.close();
        } catch (Exception e) {
        }
        // nativeAd is inherited; the null check covers the case where no ad object was created,
        // such as when loading was skipped.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the view hierarchy as gone while the fragment instance itself may live on;
        // onCreateView raises the flag again when the view is rebuilt.
        viewCreated = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the stored "package" setting equals 450 (read with a default of 600), the title is
        // the plain question content. Otherwise a question for which isQuestionDied is true gets a
        // coloured suffix appended.
        if (DeviceUtils.getInt("package", 600) == 450) {
            titleText.setText(testQuest.getQuestion().getQuestionContent(getActivity()));
        } else {
            if (testQuest.getQuestion().isQuestionDied()) {
                // The span starts at the original content length and ends 16 characters later, so
                // the suffix text and that count must change together, or setSpan throws for
                // running past the end of the text. getQuestionContent is called three times here
                // and must return the same text each time for the bounds to line up.
                Spannable spannableString =
                        Spannable.Factory.getInstance().
                                newSpannable(testQuest.getQuestion().getQuestionContent(getContext()) + " (Câu điểm liệt)");
                // highlight the 16-character suffix appended above
                spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.color_bg_warning)),
                        testQuest.getQuestion().getQuestionContent(getContext()).length(),
                        testQuest.getQuestion().getQuestionContent(getContext()).length() + 16,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleText.setText(spannableString, TextView.BufferType.SPANNABLE);
            } else {
                titleText.setText(testQuest.getQuestion().getQuestionContent(getContext()));
            }
        }


        // The description is set even while the result area stays hidden, so it is already in
        // place when updateResultView shows that area after the test is finished.
        desAnswerText.setText(testQuest.getQuestion().getQuestionDes(getContext()));
        // An empty or missing image name removes the image view from the layout. Otherwise the
        // view's width depends on the image's orientation as judged by AppHelper.isLandscapeImage.
        if (testQuest.getQuestion().getQuestionImage(getContext()) == null || testQuest.getQuestion().getQuestionImage(getContext()).isEmpty()) {
            questionImage.setVisibility(View.GONE);
        } else {
            questionImage.setVisibility(View.VISIBLE);
            String imagePath = "";
            if (AppHelper.isLandscapeImage(getActivity(), testQuest.getQuestion().getQuestionImage(getContext()))) {
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int screenWidth = size.x;
                // Landscape images take the full display width minus a 30 dp margin. Example: on a
                // 1080 px wide display where dpToPx gives 90 px for 30 dp, the width is 990 px.
                // The cast requires the image view's parent to be a LinearLayout.
                int width = screenWidth - AppHelper.dpToPx(getActivity(), 30.0F);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) questionImage.getLayoutParams();
                params.width = width;
                questionImage.setLayoutParams(params);
                // The asset folder follows the same "package" setting as the title: 450 uses
                // imageapp, and any other value uses imageapp_600.
                if (DeviceUtils.getInt("package", 600) == 450) {
                    imagePath = "file:///android_asset/imageapp/";
                } else {
                    imagePath = "file:///android_asset/imageapp_600/";
                }
            } else {
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int screenWidth = size.x;
                int width = screenWidth - AppHelper.dpToPx(getActivity(), 30.0F);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) questionImage.getLayoutParams();
                // All other images get three fifths of that width. With the 990 px example, 990 *
                // 3 / 5 = 594 px, and integer division drops any fraction.
                params.width = width * 3 / 5;
                questionImage.setLayoutParams(params);
                if (DeviceUtils.getInt("package", 600) == 450) {
                    imagePath = "file:///android_asset/imageapp/";
                } else {
                    imagePath = "file:///android_asset/imageapp_600/";
                }
            }
            imagePath += testQuest.getQuestion().getQuestionImage(getContext()).replace(".png", ".webp").replace(".jpg", ".webp");
            // Picasso loads the asset URI asynchronously into the image view, so the image may
            // appear after the rest of the content.
            Picasso.with(getActivity())
                    .load(Uri.parse(imagePath))
                    .into(questionImage);
        }
        // Options are filled from 4 down to 1. Each null or empty option hides its row and its
        // divider, and a present option shows both. These visibilities are set before
        // updateResultView runs, which may hide some dividers again while the test is still
        // running.
        if (testQuest.getQuestion().getQuestionOp4() == null || testQuest.getQuestion().getQuestionOp4().isEmpty()) {
            option4Layout.setVisibility(View.GONE);
            divider4.setVisibility(View.GONE);
        } else {
            option4Text.setText(testQuest.getQuestion().getQuestionOp4());
            option4Layout.setVisibility(View.VISIBLE);
            divider4.setVisibility(View.VISIBLE);
        }
        if (testQuest.getQuestion().getQuestionOp3() == null || testQuest.getQuestion().getQuestionOp3().isEmpty()) {
            option3Layout.setVisibility(View.GONE);
            divider3.setVisibility(View.GONE);
        } else {
            option3Text.setText(testQuest.getQuestion().getQuestionOp3());
            option3Layout.setVisibility(View.VISIBLE);
            divider3.setVisibility(View.VISIBLE);
        }
        if (testQuest.getQuestion().getQuestionOp2() == null || testQuest.getQuestion().getQuestionOp2().isEmpty()) {
            option2Layout.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
        } else {
            option2Text.setText(testQuest.getQuestion().getQuestionOp2());
            option2Layout.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
        }
        if (testQuest.getQuestion().getQuestionOp1() == null || testQuest.getQuestion().getQuestionOp1().isEmpty()) {
            option1Layout.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
        } else {
            option1Text.setText(testQuest.getQuestion().getQuestionOp1());
            option1Layout.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
        }
        // Selection is restored by digit lookup in the stored answer, so "24" selects options 2
        // and 4. A null answer leaves all four options unselected.
        if (testQuest.getzAnswer() != null && testQuest.getzAnswer().contains("1")) {
            selected1 = true;
        } else {
            selected1 = false;
        }
        if (testQuest.getzAnswer() != null && testQuest.getzAnswer().contains("2")) {
            selected2 = true;
        } else {
            selected2 = false;
        }
        if (testQuest.getzAnswer() != null && testQuest.getzAnswer().contains("3")) {
            selected3 = true;
        } else {
            selected3 = false;
        }
        if (testQuest.getzAnswer() != null && testQuest.getzAnswer().contains("4")) {
            selected4 = true;
        } else {
            selected4 = false;
        }
        // updateOptionColors runs first to style the labels and write the answer back, which also
        // calls updateQuestion on the activity every time the view is built. updateResultView then
        // adds review colours on top when the test is finished.
        updateOptionColors();
        updateResultView();
        // Tick images are removed from the layout here, after onCreateView had only made them
        // invisible.
        tick1.setVisibility(View.GONE);
        tick2.setVisibility(View.GONE);
        tick3.setVisibility(View.GONE);
        tick4.setVisibility(View.GONE);
        // several answers may be toggled here; the other branch keeps only one selected
        if (DeviceUtils.getInt("package", 600) == 450) {
            // With the 450 setting, each row toggles on its own, so the answer string can hold
            // several digits, such as "134".
            option1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored silently once the test result is finished. When the test is
                    // not running but not yet finished, a long toast is shown instead and nothing
                    // changes.
                    if (((ExamQuestAcitivty) getActivity()).getTestResult().isFinish()) return;
                    if (((ExamQuestAcitivty) getActivity()).isTestRunning()) {
                        // The label's text colour acts as the selection state here. White means
                        // updateOptionColors last styled this option as selected, so the tap
                        // deselects it; any other colour selects it. This relies on white
                        // differing from the theme answer colour used for unselected labels.
                        if(numberLabel1.getCurrentTextColor() != getContext().getResources().getColor(R.color.white)) {
                            selected1 = true;
                            // A 250 ms AnswerAnimation plays on the option text. Its listener
                            // methods are all empty, so nothing waits for the animation, and the
                            // flag change and restyle take effect at once.
                            YoYo.with(new AnswerAnimation())
                                    .duration(250)
                                    .withListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    })
                                    .playOn(option1Text);
                        } else {
                            selected1 = false;
                            YoYo.with(new AnswerAnimation())
                                    .duration(250)
                                    .withListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    })
                                    .playOn(option1Text);

                        }
                        // Restyles all four labels and writes the new answer string; for example,
                        // tapping option 3 with "1" stored gives "13" in this mode.
                        updateOptionColors();
                    } else {
                        Toast.makeText(getActivity(), "Đã hết thời gian thi, bạn vui lòng bấm kết thúc để xem kết quả", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Same toggle as option 1, applied to option 2's flag, label and text.
            option2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((ExamQuestAcitivty) getActivity()).getTestResult().isFinish()) return;
                    if (((ExamQuestAcitivty) getActivity()).isTestRunning()) {
                        if(numberLabel2.getCurrentTextColor() != getContext().getResources().getColor(R.color.white)) {
                            selected2 = true;
                            YoYo.with(new AnswerAnimation())
                                    .duration(250)
                                    .withListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    })
                                    .playOn(option2Text);
                        } else {
                            selected2 = false;
                            YoYo.with(new AnswerAnimation())
                                    .duration(250)
                                    .withListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    })
                                    .playOn(option2Text);

                        }
                        updateOptionColors();
                    } else {
                        Toast.makeText(getActivity(), "Đã hết thời gian thi, bạn vui lòng bấm kết thúc để xem kết quả", Toast.LENGTH_LONG).show();
                    }

                }
            });
            // Same toggle as option 1, applied to option 3's flag, label and text.
            option3Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((ExamQuestAcitivty) getActivity()).getTestResult().isFinish()) return;
                    if (((ExamQuestAcitivty) getActivity()).isTestRunning()) {
                        if(numberLabel3.getCurrentTextColor() != getContext().getResources().getColor(R.color.white)) {
                            selected3 = true;
                            YoYo.with(new AnswerAnimation())
                                    .duration(250)
                                    .withListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    })
                                    .playOn(option3Text);
                        } else {
                            selected3 = false;
                            YoYo.with(new AnswerAnimation())
                                    .duration(250)
                                    .withListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    })
                                    .playOn(option3Text);

                        }
                        updateOptionColors();
                    } else {
                        Toast.makeText(getActivity(), "Đã hết thời gian thi, bạn vui lòng bấm kết thúc để xem kết quả", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Same toggle as option 1, applied to option 4's flag, label and text.
            option4Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((ExamQuestAcitivty) getActivity()).getTestResult().isFinish()) return;
                    if (((ExamQuestAcitivty) getActivity()).isTestRunning()) {
                        if(numberLabel4.getCurrentTextColor() != getContext().getResources().getColor(R.color.white)) {
                            selected4 = true;
                            YoYo.with(new AnswerAnimation())
                                    .duration(250)
                                    .withListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    })
                                    .playOn(option4Text);
                        } else {
                            selected4 = false;
                            YoYo.with(new AnswerAnimation())
                                    .duration(250)
                                    .withListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    })
                                    .playOn(option4Text);

                        }
                        updateOptionColors();
                    } else {
                        Toast.makeText(getActivity(), "Đã hết thời gian thi, bạn vui lòng bấm kết thúc để xem kết quả", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            // In the default mode, selecting an option clears the other three flags, so a tap
            // leaves at most one digit in the answer string. Tapping the selected option clears
            // its flag, and with nothing else selected, updateOptionColors records an empty answer
            // and unmarks the question.
            option1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((ExamQuestAcitivty) getActivity()).getTestResult().isFinish()) return;
                    if (((ExamQuestAcitivty) getActivity()).isTestRunning()) {
                        // Example: with option 2 selected, tapping option 1 sets flag 1 and clears
                        // flags 2, 3 and 4, so the answer changes from "2" to "1".
                        if(numberLabel1.getCurrentTextColor() != getContext().getResources().getColor(R.color.white)) {
                            selected1 = true;
                            selected2 = false;
                            selected3 = false;
                            selected4 = false;
                            YoYo.with(new AnswerAnimation())
                                    .duration(250)
                                    .withListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    })
                                    .playOn(option1Text);
                        } else {
                            // Deselecting clears only this option's flag; the other flags are left
                            // as they are.
                            selected1 = false;
                            YoYo.with(new AnswerAnimation())
                                    .duration(250)
                                    .withListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    })
                                    .playOn(option1Text);

                        }
                        updateOptionColors();
                    } else {
                        Toast.makeText(getActivity(), "Đã hết thời gian thi, bạn vui lòng bấm kết thúc để xem kết quả", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Single-choice version of the option 2 tap, clearing flags 1, 3 and 4 on selection.
            option2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((ExamQuestAcitivty) getActivity()).getTestResult().isFinish()) return;
                    if (((ExamQuestAcitivty) getActivity()).isTestRunning()) {
                        if(numberLabel2.getCurrentTextColor() != getContext().getResources().getColor(R.color.white)) {
                            selected2 = true;
                            selected1 = false;
                            selected3 = false;
                            selected4 = false;
                            YoYo.with(new AnswerAnimation())
                                    .duration(250)
                                    .withListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    })
                                    .playOn(option2Text);
                        } else {
                            selected2 = false;
                            YoYo.with(new AnswerAnimation())
                                    .duration(250)
                                    .withListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    })
                                    .playOn(option2Text);

                        }
                        updateOptionColors();
                    } else {
                        Toast.makeText(getActivity(), "Đã hết thời gian thi, bạn vui lòng bấm kết thúc để xem kết quả", Toast.LENGTH_LONG).show();
                    }

                }
            });
            // Single-choice version of the option 3 tap, clearing flags 1, 2 and 4 on selection.
            option3Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((ExamQuestAcitivty) getActivity()).getTestResult().isFinish()) return;
                    if (((ExamQuestAcitivty) getActivity()).isTestRunning()) {
                        if(numberLabel3.getCurrentTextColor() != getContext().getResources().getColor(R.color.white)) {
                            selected3 = true;
                            selected2 = false;
                            selected1 = false;
                            selected4 = false;
                            YoYo.with(new AnswerAnimation())
                                    .duration(250)

                                    .withListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    })
                                    .playOn(option3Text);
                        } else {
                            selected3 = false;
                            YoYo.with(new AnswerAnimation())
                                    .duration(250)
                                    .withListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    })
                                    .playOn(option3Text);

                        }
                        updateOptionColors();
                    } else {
                        Toast.makeText(getActivity(), "Đã hết thời gian thi, bạn vui lòng bấm kết thúc để xem kết quả", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Single-choice version of the option 4 tap, clearing flags 1, 2 and 3 on selection.
            option4Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((ExamQuestAcitivty) getActivity()).getTestResult().isFinish()) return;
                    if (((ExamQuestAcitivty) getActivity()).isTestRunning()) {
                        if(numberLabel4.getCurrentTextColor() != getContext().getResources().getColor(R.color.white)) {
                            selected4 = true;
                            selected1 = false;
                            selected2 = false;
                            selected3 = false;
                            YoYo.with(new AnswerAnimation())
                                    .duration(250)
                                    .withListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    })
                                    .playOn(option4Text);
                        } else {
                            selected4 = false;
                            YoYo.with(new AnswerAnimation())
                                    .duration(250)
                                    .withListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    })
                                    .playOn(option4Text);

                        }
                        updateOptionColors();
                    } else {
                        Toast.makeText(getActivity(), "Đã hết thời gian thi, bạn vui lòng bấm kết thúc để xem kết quả", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * Re-runs only the review or answering styling, for example after the activity finishes the
     * test, without touching the selection flags or writing the answer back. It must be called
     * only after onViewCreated has bound and filled the views, since it dereferences them
     * directly.
     */
    public void refresh() {
        updateResultView();
    }
}
