/*
 * Shows one question for answering again: its title, an optional image from the app assets, up to
 * four options and an explanation panel that opens once the answer is settled. onCreate reads the
 * Question and its position from the fragment arguments. onViewCreated paints the answer stored in
 * the Question and attaches one click handler per option row. Each tap flips the answerSelected
 * flags and calls refreshAnswerView, which repaints every row from those flags, opens or closes
 * the panel, writes the picks back into the Question and passes it to the host activity's
 * refreshQuestion with its index. The flags are the state that the restore code, the handlers and
 * the refresh share, and the views bound in onCreateView must exist before any of them run.
 */
package wrong.question.review;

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

import androidx.annotation.Nullable;

import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.rey.material.widget.RelativeLayout;
import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.expandable.ExpandableLinearLayout;
import com.solrivo.giaypheplaixe.banglaia1.model.Question;
import com.solrivo.giaypheplaixe.banglaia1.wrong.WrongQuestAcitivty;

import app.database.QuestionDatabase;
import app.traffic.util.AnswerAnimation;
import app.traffic.util.AppHelper;
import app.traffic.util.DeviceUtils;
import app.traffic.util.ThemeUtils;

import com.squareup.picasso.Picasso;

import listener.ExpandListener;

import base.BaseFragment;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Fragment for one question, hosted by WrongQuestAcitivty; every cast of getActivity and the call
 * back at the end of refreshAnswerView rely on that host type.
 */
public class WrongQuestionFragment extends BaseFragment {
    /**
     * The digit at the end of each view field matches the option number, 1 to 4, used in the
     * user's answer string and in the answer key. Each tick image shows a check or a cross beside
     * its option and starts invisible.
     */
    private ImageView questionImage, tickImage1, tickImage2, tickImage3, tickImage4;
    private TextView titleText, descriptionText;
    private TextView optionText1, optionText2, optionText3, optionText4;
    /**
     * Row containers for the four options; each one is hidden when its option text is null or
     * empty and receives one of the click handlers that drive refreshAnswerView.
     */
    private RelativeLayout optionLayout1, optionLayout2, optionLayout3, optionLayout4;
    private TextView numberLabel1, numberLabel2, numberLabel3, numberLabel4;
    /**
     * Separator lines under each option row. Their visibility is recomputed whenever the
     * explanation panel opens or closes, so that the line under the last visible option appears
     * only while the panel is open.
     */
    private View divider1, divider2, divider3, divider4;
    /**
     * The question being shown, taken from the arguments. refreshAnswerView changes its user
     * answer and marked state in place and then hands this same object back to the activity.
     */
    private Question question;
    /**
     * These flags are what refreshAnswerView paints from and saves, and what the click handlers
     * read to decide whether a tap selects or deselects.
     */
    private boolean answerSelected1 = false, answerSelected2 = false, answerSelected3 = false, answerSelected4 = false;
    /**
     * Panel holding the explanation text; it is expanded or collapsed according to whether the
     * current picks settle the question.
     */
    private ExpandableLinearLayout expandableResult;
    private ScrollView scrollView;
    /**
     * Opened in onCreate against the host activity and closed in onDestroy; any close failure is
     * swallowed.
     */
    private QuestionDatabase store;
    /**
     * Position of this question, read from the arguments and passed back with the Question so the
     * activity knows which entry to update.
     */
    private int questionIndex;

    /**
     * Runs before the view exists, so it only sets up the store and reads the arguments. The
     * fragment must be created with an arguments Bundle holding a Parcelable under "question" and
     * an int under "question_index". Without a Bundle, getArguments returns null and this call
     * throws.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be WrongQuestAcitivty; any other activity throws
        // ClassCastException here.
        store = new QuestionDatabase((WrongQuestAcitivty) getActivity());
        // A missing "question" key leaves question null, and onViewCreated would then fail on its
        // first use.
        this.question = getArguments().getParcelable("question");
        this.questionIndex = getArguments().getInt("question_index");
    }

    /**
     * Inflates the question layout, binds every view field used later and sets up the ad slot. The
     * option texts, images and answer colours are not filled in here; that happens in
     * onViewCreated once this view has been returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inherited flag, set here and cleared again in onDestroyView, so code in the base class
        // can tell whether the views are live.
        viewCreated = true;
        View view = inflater.inflate(R.layout.b2_question_learning, container, false);
        titleText = view.findViewById(R.id.textViewTitle);
        questionImage = view.findViewById(R.id.imgQuestion);
        optionText1 = view.findViewById(R.id.textOption1);
        optionText2 = view.findViewById(R.id.textOption2);
        optionText3 = view.findViewById(R.id.textOption3);
        optionText4 = view.findViewById(R.id.textOption4);
        optionLayout1 = view.findViewById(R.id.rltView1);
        optionLayout2 = view.findViewById(R.id.rltView2);
        optionLayout3 = view.findViewById(R.id.rltView3);
        optionLayout4 = view.findViewById(R.id.rltView4);
        divider1 = view.findViewById(R.id.viewLine1);
        divider2 = view.findViewById(R.id.viewLine2);
        divider3 = view.findViewById(R.id.viewLine3);
        divider4 = view.findViewById(R.id.viewLine4);
        numberLabel1 = view.findViewById(R.id.tvNumber1);
        numberLabel2 = view.findViewById(R.id.tvNumber2);
        numberLabel3 = view.findViewById(R.id.tvNumber3);
        numberLabel4 = view.findViewById(R.id.tvNumber4);
        tickImage1 = view.findViewById(R.id.imgTick1);
        tickImage2 = view.findViewById(R.id.imgTick2);
        tickImage3 = view.findViewById(R.id.imgTick3);
        tickImage4 = view.findViewById(R.id.imgTick4);
        // INVISIBLE rather than GONE keeps the space the tick takes, so rows do not shift sideways
        // when a tick appears later.
        tickImage1.setVisibility(View.INVISIBLE);
        tickImage2.setVisibility(View.INVISIBLE);
        tickImage3.setVisibility(View.INVISIBLE);
        tickImage4.setVisibility(View.INVISIBLE);
        expandableResult = view.findViewById(R.id.lnResult);
        descriptionText = view.findViewById(R.id.textDesAnswer);
        scrollView = view.findViewById(R.id.scrollView);
        // Adds the library's over-scroll bounce effect to the scroll view that wraps the question.
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        // Only users for whom isProUser is false get a native ad loaded into the container; for
        // the others the container is removed from the layout with GONE.
        if (!AppHelper.isProUser(getContext())) {
            loadNativeAd(view.findViewById(R.id.container_ads_native));
        } else {
            view.findViewById(R.id.container_ads_native).setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Closes the question store when the fragment itself is destroyed, which comes after
     * onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from close is caught and ignored, so teardown of the fragment continues
        // regardless.
        try {
            store.close();
        } catch (Exception e) {
        }
    }

    /**
     * Clears the viewCreated flag and releases the inherited native ad when the view hierarchy
     * goes away, which can happen while the fragment itself stays alive.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Copies the inherited field to a local so the null check and the destroy call act on the
        // same object; errors from destroy are swallowed.
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            try {
                nativeAd.destroy();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Fills the views from the Question, restores any answer already stored in it, sets the
     * initial panel and divider state, and attaches the four click handlers. The restore code and
     * the handlers both write the answerSelected flags, so the restore must finish before any tap
     * can reach refreshAnswerView.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialized view data.
        if (DeviceUtils.getInt("package", 600) == 450 || !question.isQuestionDied()) {
            // The plain title is used when the stored "package" value is 450 (default 600) or when
            // isQuestionDied returns false. Otherwise the title gets an extra suffix shown in a
            // warning colour.
            titleText.setText(question.getQuestionContent(getContext()));

        } else {
            // The span starts at the end of the question text and covers 16 characters, which is
            // the full length of the appended suffix including its leading space and brackets. For
            // a 40-character title it runs from index 40 to 56.
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(question.getQuestionContent(getContext()) + " (Câu điểm liệt)");
            spannable.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.color_bg_warning)), question.getQuestionContent(getContext()).length(),
                    question.getQuestionContent(getContext()).length() + 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleText.setText(spannable, TextView.BufferType.SPANNABLE);
        }
        // The explanation text is always set, even when the panel starts collapsed.
        descriptionText.setText(question.getQuestionDes(getContext()));

        // Number of correct options in the comma-separated answer key: "2" gives 1 and "1,3" gives
        // 2. The handlers use it to decide whether picking one option clears the others.
        final int answerCount = question.getQuestionAnswer().split(",").length;

        // A null or empty image name hides the image view entirely. Otherwise the width depends on
        // whether AppHelper reports the image as landscape.
        if (question.getQuestionImage(getContext()) != null && !question.getQuestionImage(getContext()).isEmpty()) {
            questionImage.setVisibility(View.VISIBLE);
            // Both branches measure the display width, take off a 30 dp margin and load the same
            // asset path; they differ only in the final width.
            if (AppHelper.isLandscapeImage(getActivity(), question.getQuestionImage(getContext()))) {
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                // Example: on a 1080 px wide display where dpToPx returns 90, the width is 1080 -
                // 90 = 990 px, and a landscape image is given the whole 990.
                int width = size.x - AppHelper.dpToPx(getActivity(), 30);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) questionImage.getLayoutParams();
                layoutParams.width = width;
                questionImage.setLayoutParams(layoutParams);
                String imageUrl = "";
                // The asset folder depends on the stored "package" value: 450 selects imageapp,
                // and any other value, including the default 600, selects imageapp_600.
                if (DeviceUtils.getInt("package", 600) == 450) {
                    imageUrl = "file:///android_asset/imageapp/" + question.getQuestionImage(getContext()).replace(".png", ".webp").replace(".jpg", ".webp");
                } else {
                    imageUrl = "file:///android_asset/imageapp_600/" + question.getQuestionImage(getContext()).replace(".png", ".webp").replace(".jpg", ".webp");
                }
                // Picasso loads the image asynchronously into the view, tied to the host activity
                // as its context.
                Picasso.with((WrongQuestAcitivty) getActivity()).load(Uri.parse(imageUrl)).into(questionImage);
            } else {
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x - AppHelper.dpToPx(getActivity(), 30);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) questionImage.getLayoutParams();
                // Images that are not landscape get three fifths of the available width using
                // integer arithmetic: 990 * 3 / 5 = 594 px.
                layoutParams.width = width * 3 / 5;
                questionImage.setLayoutParams(layoutParams);
                String imageUrl = "";
                if (DeviceUtils.getInt("package", 600) == 450) {
                    imageUrl = "file:///android_asset/imageapp/" + question.getQuestionImage(getContext()).replace(".png", ".webp").replace(".jpg", ".webp");
                } else {
                    imageUrl = "file:///android_asset/imageapp_600/" + question.getQuestionImage(getContext()).replace(".png", ".webp").replace(".jpg", ".webp");
                }
                Picasso.with((WrongQuestAcitivty) getActivity()).load(Uri.parse(imageUrl)).into(questionImage);
            }
        } else {
            // GONE removes the image's space, so the options move up under the title.
            questionImage.setVisibility(View.GONE);
        }

        // Each option is checked on its own. A null or empty text hides both its row and the
        // divider under it, so a question with two options shows rows 1 and 2 only.
        if (question.getQuestionOp4() != null && !question.getQuestionOp4().isEmpty()) {
            optionText4.setText(question.getQuestionOp4());
            optionLayout4.setVisibility(View.VISIBLE);
            divider4.setVisibility(View.VISIBLE);
        } else {
            optionLayout4.setVisibility(View.GONE);
            divider4.setVisibility(View.GONE);
        }
        if (question.getQuestionOp3() != null && !question.getQuestionOp3().isEmpty()) {
            optionText3.setText(question.getQuestionOp3());
            optionLayout3.setVisibility(View.VISIBLE);
            divider3.setVisibility(View.VISIBLE);
        } else {
            optionLayout3.setVisibility(View.GONE);
            divider3.setVisibility(View.GONE);
        }
        if (question.getQuestionOp2() != null && !question.getQuestionOp2().isEmpty()) {
            optionText2.setText(question.getQuestionOp2());
            optionLayout2.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
        } else {
            optionLayout2.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
        }
        if (question.getQuestionOp1() != null && !question.getQuestionOp1().isEmpty()) {
            optionText1.setText(question.getQuestionOp1());
            optionLayout1.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
        } else {
            optionLayout1.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
        }

        // Restores the stored answer. A digit present in the user's string marks that option as
        // picked, green with a check if the answer key also contains it. Unlike refreshAnswerView,
        // correct options the user did not pick are not revealed here.
        if (question.getQuestionAnswerUser() != null && question.getQuestionAnswerUser().contains("1")) {
            if (question.getQuestionAnswer().contains("1")) {
                answerSelected1 = true;
                tickImage1.setImageResource(R.drawable.ic_check);
                tickImage1.setVisibility(View.VISIBLE);
                tickImage1.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                optionText1.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                numberLabel1.setBackgroundResource(R.drawable.circle_number_selected);
            } else {
                // A stored pick that is wrong is drawn red and flagged too, so the next
                // refreshAnswerView keeps it in the saved answer.
                answerSelected1 = true;
                tickImage1.setImageResource(R.drawable.ic_close);
                tickImage1.setVisibility(View.VISIBLE);
                tickImage1.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                optionText1.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                numberLabel1.setBackgroundResource(R.drawable.circle_number_selected_red);
            }
            // The number label turns white whether the pick was right or wrong, so it stays
            // readable on the filled circle background.
            numberLabel1.setTextColor(getContext().getResources().getColor(R.color.white));
        }

        if (question.getQuestionAnswerUser() != null && question.getQuestionAnswerUser().contains("2")) {
            if (question.getQuestionAnswer().contains("2")) {
                answerSelected2 = true;
                tickImage2.setImageResource(R.drawable.ic_check);
                tickImage2.setVisibility(View.VISIBLE);
                tickImage2.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                optionText2.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                numberLabel2.setBackgroundResource(R.drawable.circle_number_selected);
            } else {
                answerSelected2 = true;
                tickImage2.setImageResource(R.drawable.ic_close);
                tickImage2.setVisibility(View.VISIBLE);
                tickImage2.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                optionText2.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                numberLabel2.setBackgroundResource(R.drawable.circle_number_selected_red);
            }
            numberLabel2.setTextColor(getContext().getResources().getColor(R.color.white));
        }

        if (question.getQuestionAnswerUser() != null && question.getQuestionAnswerUser().contains("3")) {
            if (question.getQuestionAnswer().contains("3")) {
                answerSelected3 = true;
                tickImage3.setImageResource(R.drawable.ic_check);
                tickImage3.setVisibility(View.VISIBLE);
                tickImage3.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                optionText3.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                numberLabel3.setBackgroundResource(R.drawable.circle_number_selected);
            } else {
                answerSelected3 = true;
                tickImage3.setImageResource(R.drawable.ic_close);
                tickImage3.setVisibility(View.VISIBLE);
                tickImage3.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                optionText3.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                numberLabel3.setBackgroundResource(R.drawable.circle_number_selected_red);
            }
            numberLabel3.setTextColor(getContext().getResources().getColor(R.color.white));
        }

        if (question.getQuestionAnswerUser() != null && question.getQuestionAnswerUser().contains("4")) {
            if (question.getQuestionAnswer().contains("4")) {
                answerSelected4 = true;
                tickImage4.setImageResource(R.drawable.ic_check);
                tickImage4.setVisibility(View.VISIBLE);
                tickImage4.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                optionText4.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                numberLabel4.setBackgroundResource(R.drawable.circle_number_selected);
            } else {
                answerSelected4 = true;
                tickImage4.setImageResource(R.drawable.ic_close);
                tickImage4.setVisibility(View.VISIBLE);
                tickImage4.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                optionText4.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                numberLabel4.setBackgroundResource(R.drawable.circle_number_selected_red);
            }
            numberLabel4.setTextColor(getContext().getResources().getColor(R.color.white));
        }

        // Any stored answer at all, right or wrong, opens the explanation panel on entry. This
        // differs from refreshAnswerView, which opens it only when the picks settle the question.
        if (question.getQuestionAnswerUser() != null && !question.getQuestionAnswerUser().isEmpty()) {
            Log.e("dev.user", "expand " + questionIndex);
            // The expand is queued with post, so it runs after the current work on the main
            // thread, once the freshly inflated views are in place.
            expandableResult.post(new Runnable() {
                @Override
                public void run() {
                    expandableResult.setExpanded(true);
                }
            });
            // Queued after the expand, so the scroll to the bottom runs once the panel has been
            // told to open.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
            // With the panel open, the dividers of options 2 to 4 are shown again wherever that
            // option exists; divider1 is left as it was set above.
            if (question.getQuestionOp4() != null && !question.getQuestionOp4().isEmpty()) {
                divider4.setVisibility(View.VISIBLE);
            }
            if (question.getQuestionOp3() != null && !question.getQuestionOp3().isEmpty()) {
                divider3.setVisibility(View.VISIBLE);
            }
            if (question.getQuestionOp2() != null && !question.getQuestionOp2().isEmpty()) {
                divider2.setVisibility(View.VISIBLE);
            }
        } else {
            // With the panel closed, the divider under the last visible option is hidden. Example
            // with only options 1 and 2 present: divider4 is hidden, divider3 is hidden because
            // option 4 is missing, and divider2 is hidden because option 3 is missing, while
            // divider1 stays visible.
            divider4.setVisibility(View.GONE);
            if (question.getQuestionOp4() == null || question.getQuestionOp4().isEmpty()) {
                divider4.setVisibility(View.GONE);
                divider3.setVisibility(View.GONE);
            }
            if (question.getQuestionOp3() == null || question.getQuestionOp3().isEmpty()) {
                divider3.setVisibility(View.GONE);
                divider2.setVisibility(View.GONE);
            }
            if (question.getQuestionOp2() == null || question.getQuestionOp2().isEmpty()) {
                divider2.setVisibility(View.GONE);
                divider1.setVisibility(View.GONE);
            }
            // No stored answer means the panel starts collapsed, again queued so it applies after
            // the views are set up.
            expandableResult.post(new Runnable() {
                @Override
                public void run() {
                    expandableResult.setExpanded(false);
                }
            });
        }

        // The tap counts as a deselect when the option is picked, right or wrong. A correct
        // option the user never chose but which refreshAnswerView has revealed in green is picked
        // by the tap. The animation is visual only. Its listener does nothing, and
        // refreshAnswerView runs at once without waiting the 250 ms.
        optionLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A picked row is unpicked; the flag alone changes, and refreshAnswerView below
                // repaints the row in the theme colour.
                if (answerSelected1) {
                    answerSelected1 = false;
                    YoYo.with(new AnswerAnimation())
                            .duration(250)
                            .withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {
                                }
                            }).playOn(optionText1);
                } else {
                    answerSelected1 = true;
                    // Single-answer questions behave like radio buttons: picking one option clears
                    // the other three flags. Example with key "2": tap 1 and then 3, and only
                    // answerSelected3 stays true. With two or more correct options, each row
                    // toggles on its own.
                    if (answerCount == 1) {
                        answerSelected2 = false;
                        answerSelected3 = false;
                        answerSelected4 = false;
                    }
                    // The AnswerAnimation runs for 250 ms on the option text only; the row and its
                    // tick are repainted by refreshAnswerView.
                    YoYo.with(new AnswerAnimation())
                            .duration(250)
                            .withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {
                                }
                            }).playOn(optionText1);
                }
                // Called on every tap in either direction, so the colours, the panel and the saved
                // answer always follow the flags.
                refreshAnswerView();
            }
        });

        // Same select and deselect logic as row 1, for option 2.
        optionLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerSelected2) {
                    answerSelected2 = false;
                    YoYo.with(new AnswerAnimation())
                            .duration(250)
                            .withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {
                                }
                            }).playOn(optionText2);
                } else {
                    answerSelected2 = true;
                    // Radio-style clearing of the other rows, as for row 1, applied when the key
                    // holds a single answer.
                    if (answerCount == 1) {
                        answerSelected1 = false;
                        answerSelected3 = false;
                        answerSelected4 = false;
                    }
                    YoYo.with(new AnswerAnimation())
                            .duration(250)
                            .withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {
                                }
                            }).playOn(optionText2);
                }
                refreshAnswerView();
            }
        });

        // Same select and deselect logic as row 1, for option 3.
        optionLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerSelected3) {
                    answerSelected3 = false;
                    YoYo.with(new AnswerAnimation())
                            .duration(250)
                            .withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {
                                }
                            }).playOn(optionText3);
                } else {
                    answerSelected3 = true;
                    if (answerCount == 1) {
                        answerSelected1 = false;
                        answerSelected2 = false;
                        answerSelected4 = false;
                    }
                    YoYo.with(new AnswerAnimation())
                            .duration(250)
                            .withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {
                                }
                            }).playOn(optionText3);
                }
                refreshAnswerView();
            }
        });

        // Same select and deselect logic as row 1, for option 4.
        optionLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerSelected4) {
                    answerSelected4 = false;
                    YoYo.with(new AnswerAnimation())
                            .duration(250)
                            .withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {
                                }
                            }).playOn(optionText4);
                } else {
                    answerSelected4 = true;
                    if (answerCount == 1) {
                        answerSelected1 = false;
                        answerSelected2 = false;
                        answerSelected3 = false;
                    }
                    YoYo.with(new AnswerAnimation())
                            .duration(250)
                            .withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {
                                }
                            }).playOn(optionText4);
                }
                refreshAnswerView();
            }
        });
    }

    /**
     * Repaints all four rows from the answerSelected flags, decides whether the explanation panel
     * opens, and saves the picks. Rows are painted green with a check when the answer key contains
     * their digit and red with a cross otherwise; unpicked rows return to the theme colours. It
     * must run on the main thread with the views bound, since it touches them directly and reads
     * colours through getContext.
     */
    public void refreshAnswerView() {
        int selectedCount = 0;
        String userAnswers = "";
        TextView textView;
        int color;
        // The key is split on commas. A key without a comma, including an empty one, yields one
        // element and takes the single-answer branch.
        String[] answers = question.getQuestionAnswer().split(",");
        // Single answer: the panel opens only when the picked option is the correct one. Unlike
        // the multi-answer branch, a correct option the user did not pick is never painted green
        // here.
        if (answers.length == 1) {
            if (answerSelected1) {
                if (question.getQuestionAnswer().contains("1")) {
                    tickImage1.setImageResource(R.drawable.ic_check);
                    tickImage1.setVisibility(View.VISIBLE);
                    tickImage1.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    optionText1.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel1.setBackgroundResource(R.drawable.circle_number_selected);
                } else {
                    tickImage1.setImageResource(R.drawable.ic_close);
                    tickImage1.setVisibility(View.VISIBLE);
                    tickImage1.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                    optionText1.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                    numberLabel1.setBackgroundResource(R.drawable.circle_number_selected_red);
                }
                // Each row picks its label and that label's text colour in the branch, then
                // applies them once after the if: white on a filled circle for a pick, the theme
                // text colour for no pick.
                textView = numberLabel1;
                color = getContext().getResources().getColor(R.color.white);
            } else {
                // An unselected row goes back to the theme text colour.
                tickImage1.setVisibility(View.INVISIBLE);
                optionText1.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
                numberLabel1.setBackgroundResource(R.drawable.circle_number);
                textView = numberLabel1;
                color = ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer);
            }
            textView.setTextColor(color);

            if (answerSelected2) {
                if (question.getQuestionAnswer().contains("2")) {
                    tickImage2.setImageResource(R.drawable.ic_check);
                    tickImage2.setVisibility(View.VISIBLE);
                    tickImage2.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    optionText2.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel2.setBackgroundResource(R.drawable.circle_number_selected);
                } else {
                    tickImage2.setImageResource(R.drawable.ic_close);
                    tickImage2.setVisibility(View.VISIBLE);
                    tickImage2.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                    optionText2.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                    numberLabel2.setBackgroundResource(R.drawable.circle_number_selected_red);
                }
                textView = numberLabel2;
                color = getContext().getResources().getColor(R.color.white);
            } else {
                tickImage2.setVisibility(View.INVISIBLE);
                optionText2.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
                numberLabel2.setBackgroundResource(R.drawable.circle_number);
                textView = numberLabel2;
                color = ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer);
            }
            textView.setTextColor(color);

            if (answerSelected3) {
                if (question.getQuestionAnswer().contains("3")) {
                    tickImage3.setImageResource(R.drawable.ic_check);
                    tickImage3.setVisibility(View.VISIBLE);
                    tickImage3.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    optionText3.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel3.setBackgroundResource(R.drawable.circle_number_selected);
                } else {
                    tickImage3.setImageResource(R.drawable.ic_close);
                    tickImage3.setVisibility(View.VISIBLE);
                    tickImage3.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                    optionText3.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                    numberLabel3.setBackgroundResource(R.drawable.circle_number_selected_red);
                }
                textView = numberLabel3;
                color = getContext().getResources().getColor(R.color.white);
            } else {
                tickImage3.setVisibility(View.INVISIBLE);
                optionText3.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
                numberLabel3.setBackgroundResource(R.drawable.circle_number);
                textView = numberLabel3;
                color = ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer);
            }
            textView.setTextColor(color);

            if (answerSelected4) {
                if (question.getQuestionAnswer().contains("4")) {
                    tickImage4.setImageResource(R.drawable.ic_check);
                    tickImage4.setVisibility(View.VISIBLE);
                    tickImage4.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    optionText4.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel4.setBackgroundResource(R.drawable.circle_number_selected);
                } else {
                    tickImage4.setImageResource(R.drawable.ic_close);
                    tickImage4.setVisibility(View.VISIBLE);
                    tickImage4.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                    optionText4.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                    numberLabel4.setBackgroundResource(R.drawable.circle_number_selected_red);
                }
                textView = numberLabel4;
                color = getContext().getResources().getColor(R.color.white);
            } else {
                tickImage4.setVisibility(View.INVISIBLE);
                optionText4.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
                numberLabel4.setBackgroundResource(R.drawable.circle_number);
                textView = numberLabel4;
                color = ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer);
            }
            textView.setTextColor(color);

            // Collapse the result unless the selected option is the correct one.
            if ((!answerSelected1 || !question.getQuestionAnswer().contains("1"))
                    && (!answerSelected2 || !question.getQuestionAnswer().contains("2"))
                    && (!answerSelected3 || !question.getQuestionAnswer().contains("3"))
                    && (!answerSelected4 || !question.getQuestionAnswer().contains("4"))) {
                divider4.setVisibility(View.GONE);
                if (question.getQuestionOp4() == null || question.getQuestionOp4().isEmpty()) {
                    divider4.setVisibility(View.GONE);
                    divider3.setVisibility(View.GONE);
                }
                if (question.getQuestionOp3() == null || question.getQuestionOp3().isEmpty()) {
                    divider3.setVisibility(View.GONE);
                    divider2.setVisibility(View.GONE);
                }
                if (question.getQuestionOp2() == null || question.getQuestionOp2().isEmpty()) {
                    divider2.setVisibility(View.GONE);
                    divider1.setVisibility(View.GONE);
                }
                // Example with key "2": picking option 3 makes every clause true, so the panel
                // collapses while row 3 stays red; picking option 2 makes the second clause false
                // and the panel opens.
                expandableResult.collapse();
            } else {
                // A listener is registered on each expand; when the expand animation ends, it
                // queues a scroll to the bottom so the explanation comes into view.
                expandableResult.expand();
                expandableResult.setListener(new ExpandListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onPreOpen() {

                    }

                    @Override
                    public void onPreClose() {

                    }

                    @Override
                    public void onOpened() {

                    }

                    @Override
                    public void onClosed() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        scrollView.post(new Runnable() {
                            public void run() {
                                scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    }
                });
                // While the panel is open, the divider under each present option from 2 to 4 is
                // shown again.
                if (question.getQuestionOp4() != null && !question.getQuestionOp4().isEmpty()) {
                    divider4.setVisibility(View.VISIBLE);
                }
                if (question.getQuestionOp3() != null && !question.getQuestionOp3().isEmpty()) {
                    divider3.setVisibility(View.VISIBLE);
                }
                if (question.getQuestionOp2() != null && !question.getQuestionOp2().isEmpty()) {
                    divider2.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Multiple answers: count the picks, right or wrong. The panel opens once the number
            // of picks equals the number of correct options.
            if (answerSelected1) selectedCount++;
            if (answerSelected2) selectedCount++;
            if (answerSelected3) selectedCount++;
            if (answerSelected4) selectedCount++;
            if (answerSelected1) {
                if (question.getQuestionAnswer().contains("1")) {
                    tickImage1.setImageResource(R.drawable.ic_check);
                    tickImage1.setVisibility(View.VISIBLE);
                    tickImage1.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    optionText1.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel1.setBackgroundResource(R.drawable.circle_number_selected);
                } else {
                    tickImage1.setImageResource(R.drawable.ic_close);
                    tickImage1.setVisibility(View.VISIBLE);
                    tickImage1.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                    optionText1.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                    numberLabel1.setBackgroundResource(R.drawable.circle_number_selected_red);
                }
                textView = numberLabel1;
                color = getContext().getResources().getColor(R.color.white);
            } else {
                tickImage1.setVisibility(View.INVISIBLE);
                optionText1.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
                numberLabel1.setBackgroundResource(R.drawable.circle_number);
                textView = numberLabel1;
                color = ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer);
            }
            textView.setTextColor(color);

            if (answerSelected2) {
                if (question.getQuestionAnswer().contains("2")) {
                    tickImage2.setImageResource(R.drawable.ic_check);
                    tickImage2.setVisibility(View.VISIBLE);
                    tickImage2.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    optionText2.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel2.setBackgroundResource(R.drawable.circle_number_selected);
                } else {
                    tickImage2.setImageResource(R.drawable.ic_close);
                    tickImage2.setVisibility(View.VISIBLE);
                    tickImage2.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                    optionText2.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                    numberLabel2.setBackgroundResource(R.drawable.circle_number_selected_red);
                }
                textView = numberLabel2;
                color = getContext().getResources().getColor(R.color.white);
            } else {
                tickImage2.setVisibility(View.INVISIBLE);
                optionText2.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
                numberLabel2.setBackgroundResource(R.drawable.circle_number);
                textView = numberLabel2;
                color = ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer);
            }
            textView.setTextColor(color);

            if (answerSelected3) {
                if (question.getQuestionAnswer().contains("3")) {
                    tickImage3.setImageResource(R.drawable.ic_check);
                    tickImage3.setVisibility(View.VISIBLE);
                    tickImage3.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    optionText3.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel3.setBackgroundResource(R.drawable.circle_number_selected);
                } else {
                    tickImage3.setImageResource(R.drawable.ic_close);
                    tickImage3.setVisibility(View.VISIBLE);
                    tickImage3.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                    optionText3.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                    numberLabel3.setBackgroundResource(R.drawable.circle_number_selected_red);
                }
                textView = numberLabel3;
                color = getContext().getResources().getColor(R.color.white);
            } else {
                tickImage3.setVisibility(View.INVISIBLE);
                optionText3.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
                numberLabel3.setBackgroundResource(R.drawable.circle_number);
                textView = numberLabel3;
                color = ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer);
            }
            textView.setTextColor(color);

            if (answerSelected4) {
                if (question.getQuestionAnswer().contains("4")) {
                    tickImage4.setImageResource(R.drawable.ic_check);
                    tickImage4.setVisibility(View.VISIBLE);
                    tickImage4.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    optionText4.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel4.setBackgroundResource(R.drawable.circle_number_selected);
                } else {
                    tickImage4.setImageResource(R.drawable.ic_close);
                    tickImage4.setVisibility(View.VISIBLE);
                    tickImage4.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                    optionText4.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                    numberLabel4.setBackgroundResource(R.drawable.circle_number_selected_red);
                }
                textView = numberLabel4;
                color = getContext().getResources().getColor(R.color.white);
            } else {
                tickImage4.setVisibility(View.INVISIBLE);
                optionText4.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
                numberLabel4.setBackgroundResource(R.drawable.circle_number);
                textView = numberLabel4;
                color = ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer);
            }
            textView.setTextColor(color);

            // Correctness plays no part in the check. Example with key "1,3": picking 2 and 4
            // gives 2 == 2, so the panel opens with rows 2 and 4 red. Picking only 1 gives 1 != 2,
            // so the panel stays closed.
            if (selectedCount != answers.length) {
                divider4.setVisibility(View.GONE);
                if (question.getQuestionOp4() == null || question.getQuestionOp4().isEmpty()) {
                    divider4.setVisibility(View.GONE);
                    divider3.setVisibility(View.GONE);
                }
                if (question.getQuestionOp3() == null || question.getQuestionOp3().isEmpty()) {
                    divider3.setVisibility(View.GONE);
                    divider2.setVisibility(View.GONE);
                }
                if (question.getQuestionOp2() == null || question.getQuestionOp2().isEmpty()) {
                    divider2.setVisibility(View.GONE);
                    divider1.setVisibility(View.GONE);
                }
                expandableResult.collapse();
            } else {
                // Opening the panel also reveals the full answer key on the rows, so the user sees
                // which options were needed.
                expandableResult.expand();
                // Mark the correct options the user did not select.
                if (!answerSelected1 && question.getQuestionAnswer().contains("1")) {
                    // These reveals paint the row only and leave its flag false, so a revealed
                    // option is not included in the saved answer string below.
                    tickImage1.setImageResource(R.drawable.ic_check);
                    tickImage1.setVisibility(View.VISIBLE);
                    tickImage1.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    optionText1.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel1.setBackgroundResource(R.drawable.circle_number_selected);
                    numberLabel1.setTextColor(getContext().getResources().getColor(R.color.white));
                }
                if (!answerSelected2 && question.getQuestionAnswer().contains("2")) {
                    tickImage2.setImageResource(R.drawable.ic_check);
                    tickImage2.setVisibility(View.VISIBLE);
                    tickImage2.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    optionText2.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel2.setBackgroundResource(R.drawable.circle_number_selected);
                    numberLabel2.setTextColor(getContext().getResources().getColor(R.color.white));
                }
                if (!answerSelected3 && question.getQuestionAnswer().contains("3")) {
                    tickImage3.setImageResource(R.drawable.ic_check);
                    tickImage3.setVisibility(View.VISIBLE);
                    tickImage3.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    optionText3.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel3.setBackgroundResource(R.drawable.circle_number_selected);
                    numberLabel3.setTextColor(getContext().getResources().getColor(R.color.white));
                }
                if (!answerSelected4 && question.getQuestionAnswer().contains("4")) {
                    tickImage4.setImageResource(R.drawable.ic_check);
                    tickImage4.setVisibility(View.VISIBLE);
                    tickImage4.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    optionText4.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel4.setBackgroundResource(R.drawable.circle_number_selected);
                    numberLabel4.setTextColor(getContext().getResources().getColor(R.color.white));
                }
                // Same scroll-on-expand listener as the single-answer branch.
                expandableResult.setListener(new ExpandListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onPreOpen() {

                    }

                    @Override
                    public void onPreClose() {

                    }

                    @Override
                    public void onOpened() {

                    }

                    @Override
                    public void onClosed() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        scrollView.post(new Runnable() {
                            public void run() {
                                scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    }
                });
                // Restores the dividers of the present options 2 to 4, as in the single-answer
                // branch.
                if (question.getQuestionOp4() != null && !question.getQuestionOp4().isEmpty()) {
                    divider4.setVisibility(View.VISIBLE);
                }
                if (question.getQuestionOp3() != null && !question.getQuestionOp3().isEmpty()) {
                    divider3.setVisibility(View.VISIBLE);
                }
                if (question.getQuestionOp2() != null && !question.getQuestionOp2().isEmpty()) {
                    divider2.setVisibility(View.VISIBLE);
                }
            }
        }
        // With no option picked, the question is marked 0 and the saved answer stays the empty
        // string.
        if (!answerSelected1 && !answerSelected2 && !answerSelected3 && !answerSelected4) {
            question.setQuestionMarked(0);
        } else {
            question.setQuestionMarked(1);
            // Picked digits are appended in option order with no separator: picks on 3 and 1 save
            // "13". This is the format the restore code in onViewCreated reads with contains.
            if (answerSelected1) {
                userAnswers = userAnswers + "1";
            }
            if (answerSelected2) {
                userAnswers = userAnswers + "2";
            }
            if (answerSelected3) {
                userAnswers = userAnswers + "3";
            }
            if (answerSelected4) {
                userAnswers = userAnswers + "4";
            }
        }
        // The updated question is written back and then handed to the activity with its index,
        // even when no option is picked, so the host always sees the current state.
        question.setQuestionAnswerUser(userAnswers);
        ((WrongQuestAcitivty) getActivity()).refreshQuestion(question, questionIndex);
    }
}
