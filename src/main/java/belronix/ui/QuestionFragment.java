/*
 * Shows one learning-mode question and lets the user pick among up to four options. newInstance
 * stores the arguments, onCreate reads them back, and onCreateView binds four option rows with
 * their number labels, tick icons and dividers. onViewCreated fills in the rows, repaints any
 * answer already stored on the Question and wires the row taps. Four boolean flags record which
 * rows count as picked; each tap changes the flags and calls submitAnswer. submitAnswer repaints
 * every row from those flags, opens or closes the explanation panel, writes the picks into the
 * Question and passes it to the hosting LearnQuestAcitivty.
 */
package belronix.ui;

import android.animation.Animator;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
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
import com.rey.material.widget.RelativeLayout;
import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.expandable.ExpandableLinearLayout;
import com.solrivo.giaypheplaixe.banglaia1.belronix.LearnQuestAcitivty;
import com.solrivo.giaypheplaixe.banglaia1.model.Question;
import com.solrivo.giaypheplaixe.banglaia1.model.QuestionCategory;

import base.BaseFragment;

import app.database.QuestionDatabase;

import com.squareup.picasso.Picasso;

import listener.ExpandListener;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import app.traffic.util.AnswerAnimation;
import app.traffic.util.AppHelper;
import app.traffic.util.DeviceUtils;
import app.traffic.util.ThemeUtils;

/**
 * View fields are assigned in onCreateView and then used by onViewCreated, the click handlers and
 * submitAnswer, so submitAnswer must not run before onCreateView has bound them.
 */
public class QuestionFragment extends BaseFragment {
    /**
     * The question being shown and edited; submitAnswer writes the user's picks and the marked
     * state into this same object before passing it to the activity.
     */
    private Question question;
    private ScrollView scrollView;
    /**
     * Opened in onCreate and closed in onDestroy, so its lifetime follows the fragment rather than
     * its view.
     */
    private QuestionDatabase dbHelper;
    /**
     * Passed back with the question to LearnQuestAcitivty.updateQuestion, so the activity knows
     * which entry changed.
     */
    private int questionIndex;
    /**
     * Per-row pick flags. A true flag makes submitAnswer paint the row green or red and puts the
     * row's digit into the saved answer. onViewCreated seeds the flags from the stored answer, and
     * the click handlers flip them.
     */
    private boolean option1Selected = false;
    private boolean option2Selected = false;
    private boolean option3Selected = false;
    private boolean option4Selected = false;

    private ImageView questionImage;
    private TextView titleText;
    private TextView option1Text;
    private TextView option2Text;
    private TextView option3Text;
    private TextView option4Text;
    /**
     * Tappable containers for each option; each one is hidden together with its divider when its
     * option text is empty.
     */
    private RelativeLayout option1Layout;
    private RelativeLayout option2Layout;
    private RelativeLayout option3Layout;
    private RelativeLayout option4Layout;
    /**
     * Separators whose visibility is recalculated whenever the answered state changes, by the same
     * rules in onViewCreated and in both branches of submitAnswer.
     */
    private View divider1;
    private View divider2;
    private View divider3;
    private View divider4;

    /**
     * Circled number labels; their background switches between circle_number,
     * circle_number_selected and circle_number_selected_red, and their text turns white on the
     * coloured circles.
     */
    private TextView numberLabel1;
    private TextView numberLabel2;
    private TextView numberLabel3;
    private TextView numberLabel4;
    /**
     * Shown with ic_check or ic_close when a row is painted; when the row is unpicked they go back
     * to INVISIBLE, which keeps their space in the layout.
     */
    private ImageView tickIcon1;
    private ImageView tickIcon2;
    private ImageView tickIcon3;
    private ImageView tickIcon4;

    /**
     * Explanation text inside expandableLayout; the panel is only opened when this text is
     * non-empty.
     */
    private TextView desAnswerText;

    /**
     * Panel holding the explanation. onViewCreated expands or collapses it for a stored answer,
     * and submitAnswer does the same after each tap.
     */
    private ExpandableLinearLayout expandableLayout;

    /**
     * Packs the question, its category and its index into the arguments Bundle, so the values
     * survive the framework recreating the fragment; onCreate reads back the question and the
     * index under the same keys.
     */
    public static QuestionFragment newInstance(Question question, QuestionCategory category, int index) {

        Bundle args = new Bundle();
        args.putParcelable("question", question);
        args.putParcelable("question_category", category);
        args.putInt("question_index", index);
        QuestionFragment fragment = new QuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHelper = new QuestionDatabase(getActivity());
        // getArguments returns null for a fragment created without setArguments, so any way of
        // building this fragment other than newInstance fails here.
        question = getArguments().getParcelable("question");
        questionIndex = getArguments().getInt("question_index");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // viewCreated is not declared in this class; it is set true while a view exists and reset
        // in onDestroyView.
        viewCreated = true;
        View view = inflater.inflate(R.layout.b2_question_learning, container, false);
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
        tickIcon1 = view.findViewById(R.id.imgTick1);
        tickIcon2 = view.findViewById(R.id.imgTick2);
        tickIcon3 = view.findViewById(R.id.imgTick3);
        tickIcon4 = view.findViewById(R.id.imgTick4);
        // Every tick starts hidden; onViewCreated shows only the ticks for options found in the
        // stored answer.
        tickIcon1.setVisibility(View.INVISIBLE);
        tickIcon2.setVisibility(View.INVISIBLE);
        tickIcon3.setVisibility(View.INVISIBLE);
        tickIcon4.setVisibility(View.INVISIBLE);
        expandableLayout = view.findViewById(R.id.lnResult);
        desAnswerText = view.findViewById(R.id.textDesAnswer);
        scrollView = view.findViewById(R.id.scrollView);
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);

        // Non-pro users get a native ad loaded into the container. For pro users the same
        // container is set GONE, so it takes no layout space.
        if (!AppHelper.isProUser(getContext())) {
            // The full name is needed because the imported RelativeLayout is the material widget,
            // not the framework class loadNativeAd takes.
            android.widget.RelativeLayout adContainer = view.findViewById(R.id.container_ads_native);
            // loadNativeAd and nativeAd come from the base class; the ad is destroyed in
            // onDestroy.
            loadNativeAd(adContainer);
        } else {
            View adContainer = view.findViewById(R.id.container_ads_native);
            adContainer.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from closing the database is swallowed, so teardown goes on and a loaded
        // ad is still destroyed.
        try {
            dbHelper.close();
        } catch (Exception e) {
        }
        if (nativeAd != null)
            nativeAd.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the true value set in onCreateView, marking that the bound views belong to a
        // destroyed view.
        viewCreated = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title is plain content when the stored "package" setting equals 450 (600 is the
        // default when unset). Otherwise, a question flagged by isQuestionDied gets a fixed suffix
        // that is coloured with color_bg_warning.
        if (DeviceUtils.getInt("package", 600) == 450) {
            titleText.setText(question.getQuestionContent(getContext()));
        } else {
            if (question.isQuestionDied()) {
                String languageMarkDied = " (C\u00e2u \u0111i\u1ec3m li\u1ec7t)";
                Spannable wordtoSpan = Spannable.Factory.getInstance().newSpannable(question.getQuestionContent(getContext()) + languageMarkDied);
                // The span starts at the content length and ends at content length plus suffix
                // length, so only the suffix is coloured. For example, content of 20 characters
                // and a suffix of n characters colours characters 20 to 20+n.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at
                // its edges.
                wordtoSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.color_bg_warning)), question.getQuestionContent(getContext()).length(), question.getQuestionContent(getContext()).length() + languageMarkDied.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleText.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
            } else {
                titleText.setText(question.getQuestionContent(getContext()));
            }
        }

        // The explanation is set even when it is empty; whether the panel opens is decided further
        // down.
        desAnswerText.setText(question.getQuestionDes(getContext()));

        // Number of correct options, counted by splitting the comma-separated answer string: "2"
        // gives 1 and "1,3" gives 2. The click handlers capture this value to decide whether
        // picking one row clears the others.
        int maxAnswer = question.getQuestionAnswer().split(",").length; // multi chose.

        if (question.getQuestionImage(getContext()) != null && !question.getQuestionImage(getContext()).isEmpty()) {
            questionImage.setVisibility(View.VISIBLE);
            // Landscape images take the full screen width minus the margin, and other images take
            // three fifths of it. With size.x at 1080 and dpToPx returning 90, the widths are 990
            // and 990 * 3 / 5 = 594 in integer arithmetic.
            if (AppHelper.isLandscapeImage(getActivity(), question.getQuestionImage(getContext()))) {
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int screenWidth = size.x - AppHelper.dpToPx(getActivity(), 30.0F);
                // The cast requires the image's parent in b2_question_learning to be a
                // LinearLayout; any other parent throws ClassCastException.
                LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) questionImage.getLayoutParams();
                // set params
                imgParams.width = screenWidth;
                questionImage.setLayoutParams(imgParams);
            } else {
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int screenWidth = size.x - AppHelper.dpToPx(getActivity(), 30.0F);
                LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) questionImage.getLayoutParams();
                // set params
                imgParams.width = screenWidth * 3 / 5;
                questionImage.setLayoutParams(imgParams);
            }
            // Image names are mapped to webp files in the app assets: both .png and .jpg become
            // .webp, and the folder follows the same "package" check as the title. A stored name
            // "sign.png" loads imageapp_600/sign.webp under the asset root in the default case.
            // String.replace changes every occurrence in the name, not only a trailing extension.
            String imageUrl = "";
            if (DeviceUtils.getInt("package", 600) == 450) {
                imageUrl = "file:///android_asset/imageapp/" + question.getQuestionImage(getContext()).replace(".png", ".webp").replace(".jpg", ".webp");
            } else {
                imageUrl = "file:///android_asset/imageapp_600/" + question.getQuestionImage(getContext()).replace(".png", ".webp").replace(".jpg", ".webp");
            }

            // Picasso loads the asset asynchronously into the view. The cast requires the host
            // activity to be LearnQuestAcitivty.
            Picasso.with(((LearnQuestAcitivty) getActivity()))
                    .load(Uri.parse(imageUrl))
                    .into(questionImage);
        } else {
            // With no image name, the view is GONE so it takes no layout space.
            questionImage.setVisibility(View.GONE);
        }

        // Each row and its divider are shown only when that option's text is non-null and
        // non-empty, so a two-option question shows rows 1 and 2 only. The branches below then
        // adjust these divider settings again depending on whether an answer is stored.
        if (question.getQuestionOp4() != null && !question.getQuestionOp4().isEmpty()) {
            option4Text.setText(question.getQuestionOp4());
            option4Layout.setVisibility(View.VISIBLE);
            divider4.setVisibility(View.VISIBLE);
        } else {
            option4Layout.setVisibility(View.GONE);
            divider4.setVisibility(View.GONE);
        }

        if (question.getQuestionOp3() != null && !question.getQuestionOp3().isEmpty()) {
            option3Text.setText(question.getQuestionOp3());
            option3Layout.setVisibility(View.VISIBLE);
            divider3.setVisibility(View.VISIBLE);

        } else {
            option3Layout.setVisibility(View.GONE);
            divider3.setVisibility(View.GONE);
        }
        if (question.getQuestionOp2() != null && !question.getQuestionOp2().isEmpty()) {
            option2Text.setText(question.getQuestionOp2());
            option2Layout.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
        } else {
            option2Layout.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
        }
        if (question.getQuestionOp1() != null && !question.getQuestionOp1().isEmpty()) {
            option1Text.setText(question.getQuestionOp1());
            option1Layout.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
        } else {
            option1Layout.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
        }
        // A stored answer is a string of option digits such as "13". Each digit found marks its
        // row as picked and paints it green if the correct answer string also contains that digit,
        // red otherwise. The checks use contains, so they depend on options being the single
        // digits 1 to 4.
        if (question.getQuestionAnswerUser() != null && question.getQuestionAnswerUser().contains("1")) {
            if (question.getQuestionAnswer().contains("1")) {
                option1Selected = true;
                tickIcon1.setImageResource(R.drawable.ic_check);
                tickIcon1.setVisibility(View.VISIBLE);
                tickIcon1.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                option1Text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                numberLabel1.setBackgroundResource(R.drawable.circle_number_selected);
            } else {
                // A wrong saved pick is drawn red and flagged too. submitAnswer reads the flags,
                // not the colours, when it repaints and saves.
                option1Selected = true;
                tickIcon1.setImageResource(R.drawable.ic_close);
                tickIcon1.setVisibility(View.VISIBLE);
                tickIcon1.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                option1Text.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                numberLabel1.setBackgroundResource(R.drawable.circle_number_selected_red);
            }
            // The number text turns white on both the green and the red circle.
            numberLabel1.setTextColor(getContext().getResources().getColor(R.color.white));

        }
        if (question.getQuestionAnswerUser() != null && question.getQuestionAnswerUser().contains("2")) {
            if (question.getQuestionAnswer().contains("2")) {
                option2Selected = true;
                tickIcon2.setImageResource(R.drawable.ic_check);
                tickIcon2.setVisibility(View.VISIBLE);
                tickIcon2.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                option2Text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                numberLabel2.setBackgroundResource(R.drawable.circle_number_selected);

            } else {
                option2Selected = true;
                tickIcon2.setImageResource(R.drawable.ic_close);
                tickIcon2.setVisibility(View.VISIBLE);
                tickIcon2.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                option2Text.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                numberLabel2.setBackgroundResource(R.drawable.circle_number_selected_red);
            }
            numberLabel2.setTextColor(getContext().getResources().getColor(R.color.white));

        }
        // Digit 3 is restored by the same rule as digit 1.
        if (question.getQuestionAnswerUser() != null && question.getQuestionAnswerUser().contains("3")) {
            if (question.getQuestionAnswer().contains("3")) {
                option3Selected = true;
                tickIcon3.setImageResource(R.drawable.ic_check);
                tickIcon3.setVisibility(View.VISIBLE);
                tickIcon3.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                option3Text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                numberLabel3.setBackgroundResource(R.drawable.circle_number_selected);
            } else {
                option3Selected = true;
                tickIcon3.setImageResource(R.drawable.ic_close);
                tickIcon3.setVisibility(View.VISIBLE);
                tickIcon3.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                option3Text.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                numberLabel3.setBackgroundResource(R.drawable.circle_number_selected_red);
            }
            numberLabel3.setTextColor(getContext().getResources().getColor(R.color.white));
        }
        // Digit 4 is restored by the same rule as digit 1.
        if (question.getQuestionAnswerUser() != null && question.getQuestionAnswerUser().contains("4")) {
            if (question.getQuestionAnswer().contains("4")) {
                option4Selected = true;
                tickIcon4.setImageResource(R.drawable.ic_check);
                tickIcon4.setVisibility(View.VISIBLE);
                tickIcon4.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                option4Text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                numberLabel4.setBackgroundResource(R.drawable.circle_number_selected);
            } else {
                option4Selected = true;
                tickIcon4.setImageResource(R.drawable.ic_close);
                tickIcon4.setVisibility(View.VISIBLE);
                tickIcon4.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                option4Text.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                numberLabel4.setBackgroundResource(R.drawable.circle_number_selected_red);
            }
            numberLabel4.setTextColor(getContext().getResources().getColor(R.color.white));
        }
        // Any stored answer, right or wrong, opens the explanation when one exists and scrolls to
        // the bottom. With no stored answer, the panel stays closed.
        if (question.getQuestionAnswerUser() != null && !question.getQuestionAnswerUser().isEmpty()) {
            if (question.getQuestionDes(getContext()) != null && !question.getQuestionDes(getContext()).isEmpty()) {
                // Posting defers the call until the view is attached and the UI work already
                // queued, such as the first layout pass, has run.
                expandableLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        expandableLayout.setExpanded(true);
                    }
                });
            } else {
                // The panel is collapsed at once and again after the queued work, so it is closed
                // both before and after the first layout.
                expandableLayout.setExpanded(false);
                expandableLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        expandableLayout.setExpanded(false);
                    }
                });
            }
            // Scrolling is posted because fullScroll needs the content already laid out to find
            // the bottom.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });

            // Only dividers 2 to 4 are shown again here; divider 1 keeps whatever the option-1
            // check above gave it.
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
            // Unanswered case: divider 4 is hidden, and each missing option k also hides divider
            // k-1. For a three-option question (op4 empty), dividers 3 and 4 end up hidden while
            // dividers 1 and 2 stay visible.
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

            expandableLayout.setExpanded(false);
            expandableLayout.post(new Runnable() {
                @Override
                public void run() {
                    expandableLayout.setExpanded(false);
                }
            });
        }

        // Tap handler for row 1; rows 2 to 4 repeat it with their own flag and text view.
        option1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A picked option, right or wrong, is deselected by the tap. A correct answer
                // revealed without being picked is not, so tapping it picks it.
                if (option1Selected) {
                    option1Selected = false;
                    // The animation plays on the option text for 250 ms. Its listener callbacks
                    // are empty, so submitAnswer below runs at once without waiting for the
                    // animation.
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
                            }).playOn(option1Text);

                } else {
                    option1Selected = true;
                    // When there is a single correct option, the picks act like radio buttons and
                    // choosing this row clears the other three. For multi-answer questions the
                    // other flags are kept, so picks add up.
                    if (maxAnswer == 1) {
                        option2Selected = false;
                        option3Selected = false;
                        option4Selected = false;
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
                            }).playOn(option1Text);
                }
                // Repaints all rows and saves on every tap, including a tap that clears the last
                // pick.
                submitAnswer();
            }
        });
        option2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (option2Selected) {
                    option2Selected = false;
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
                            }).playOn(option2Text);

                } else {
                    option2Selected = true;
                    // Same radio-style clearing as row 1, leaving only row 2 picked.
                    if (maxAnswer == 1) {
                        option1Selected = false;
                        option3Selected = false;
                        option4Selected = false;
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
                            }).playOn(option2Text);
                }
                submitAnswer();
            }
        });
        option3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (option3Selected) {
                    option3Selected = false;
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
                            }).playOn(option3Text);

                } else {
                    option3Selected = true;
                    if (maxAnswer == 1) {
                        option1Selected = false;
                        option2Selected = false;
                        option4Selected = false;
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
                            }).playOn(option3Text);
                }
                submitAnswer();
            }
        });
        option4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (option4Selected) {
                    option4Selected = false;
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
                            }).playOn(option4Text);

                } else {
                    option4Selected = true;
                    if (maxAnswer == 1) {
                        option1Selected = false;
                        option2Selected = false;
                        option3Selected = false;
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
                            }).playOn(option4Text);
                }
                submitAnswer();
            }
        });
    }

    /**
     * Rebuilds the whole answered state from the four flags, so it is correct after any change to
     * them. Single-answer questions open the explanation as soon as a correct row is picked.
     * Multi-answer questions wait until as many rows are picked as there are correct options. It
     * then stores the picks on the question and hands it to the activity, which must be a
     * LearnQuestAcitivty.
     */
    public void submitAnswer() {
        // Same split as maxAnswer: "1,3" gives two entries, and any string without a comma is
        // treated as single-answer.
        String answers[] = question.getQuestionAnswer().split(","); // multi chose.
        boolean isMultiAnswer = answers.length != 1;
        if (!isMultiAnswer) {
            // Each row is painted from its flag alone. Picked rows turn green or red depending on
            // whether the answer contains the digit. Unpicked rows reset to the theme's
            // color_text_item_answer and the plain circle_number.
            if (option1Selected) {
                if (question.getQuestionAnswer().contains("1")) {
                    tickIcon1.setImageResource(R.drawable.ic_check);
                    tickIcon1.setVisibility(View.VISIBLE);
                    tickIcon1.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    option1Text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel1.setBackgroundResource(R.drawable.circle_number_selected);
                } else {
                    tickIcon1.setImageResource(R.drawable.ic_close);
                    tickIcon1.setVisibility(View.VISIBLE);
                    tickIcon1.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                    option1Text.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                    numberLabel1.setBackgroundResource(R.drawable.circle_number_selected_red);
                }
                numberLabel1.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                tickIcon1.setVisibility(View.INVISIBLE);
                option1Text.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
                numberLabel1.setBackgroundResource(R.drawable.circle_number);
                numberLabel1.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
            }
            // Rows 2 to 4 follow the same rule as row 1.
            if (option2Selected) {
                if (question.getQuestionAnswer().contains("2")) {
                    tickIcon2.setImageResource(R.drawable.ic_check);
                    tickIcon2.setVisibility(View.VISIBLE);
                    tickIcon2.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    option2Text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel2.setBackgroundResource(R.drawable.circle_number_selected);

                } else {
                    tickIcon2.setImageResource(R.drawable.ic_close);
                    tickIcon2.setVisibility(View.VISIBLE);
                    tickIcon2.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                    option2Text.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                    numberLabel2.setBackgroundResource(R.drawable.circle_number_selected_red);
                }
                numberLabel2.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                tickIcon2.setVisibility(View.INVISIBLE);
                option2Text.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
                numberLabel2.setBackgroundResource(R.drawable.circle_number);
                numberLabel2.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
            }
            if (option3Selected) {
                if (question.getQuestionAnswer().contains("3")) {
                    tickIcon3.setImageResource(R.drawable.ic_check);
                    tickIcon3.setVisibility(View.VISIBLE);
                    tickIcon3.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    option3Text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel3.setBackgroundResource(R.drawable.circle_number_selected);
                } else {
                    tickIcon3.setImageResource(R.drawable.ic_close);
                    tickIcon3.setVisibility(View.VISIBLE);
                    tickIcon3.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                    option3Text.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                    numberLabel3.setBackgroundResource(R.drawable.circle_number_selected_red);
                }
                numberLabel3.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                tickIcon3.setVisibility(View.INVISIBLE);
                option3Text.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
                numberLabel3.setBackgroundResource(R.drawable.circle_number);
                numberLabel3.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
            }
            if (option4Selected) {
                if (question.getQuestionAnswer().contains("4")) {
                    tickIcon4.setImageResource(R.drawable.ic_check);
                    tickIcon4.setVisibility(View.VISIBLE);
                    tickIcon4.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    option4Text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel4.setBackgroundResource(R.drawable.circle_number_selected);
                } else {
                    tickIcon4.setImageResource(R.drawable.ic_close);
                    tickIcon4.setVisibility(View.VISIBLE);
                    tickIcon4.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                    option4Text.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                    numberLabel4.setBackgroundResource(R.drawable.circle_number_selected_red);
                }
                numberLabel4.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                tickIcon4.setVisibility(View.INVISIBLE);
                option4Text.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
                numberLabel4.setBackgroundResource(R.drawable.circle_number);
                numberLabel4.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
            }
            // In single-answer mode, any picked correct row counts as answered. A wrong pick
            // leaves the panel closed, so the user can pick again.
            if ((option1Selected && question.getQuestionAnswer().contains("1"))
                    || (option2Selected && question.getQuestionAnswer().contains("2"))
                    || (option3Selected && question.getQuestionAnswer().contains("3"))
                    || (option4Selected && question.getQuestionAnswer().contains("4"))) {
                // expand is only called when an explanation exists, but the listener and the
                // dividers below are set either way.
                if (question.getQuestionDes(getContext()) != null && !question.getQuestionDes(getContext()).isEmpty()) {
                    expandableLayout.expand();
                }
                // When an expand or collapse animation ends, the scroll view scrolls to the
                // bottom. The scroll is posted so it runs after the new panel height has been laid
                // out.
                expandableLayout.setListener(new ExpandListener() {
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
                            @Override
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                });

                // Dividers follow the same answered rule as in onViewCreated.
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
                // A wrong pick or no pick: dividers are hidden by the unanswered rule from
                // onViewCreated.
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

                // Closes the explanation, for example after switching from a correct row to a
                // wrong one.
                expandableLayout.collapse();

            }
        } else {
            // Number of rows currently picked; it is compared below with the number of correct
            // options.
            int selectedCount = 0;
            if (option1Selected)
                selectedCount += 1;
            if (option2Selected)
                selectedCount += 1;
            if (option3Selected)
                selectedCount += 1;
            if (option4Selected)
                selectedCount += 1;
            // Picked rows are painted exactly as in the single-answer branch. Unpicked rows are
            // reset, which also clears any unpicked correct row revealed by an earlier call.
            if (option1Selected) {
                if (question.getQuestionAnswer().contains("1")) {
                    tickIcon1.setImageResource(R.drawable.ic_check);
                    tickIcon1.setVisibility(View.VISIBLE);
                    tickIcon1.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    option1Text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel1.setBackgroundResource(R.drawable.circle_number_selected);
                } else {
                    tickIcon1.setImageResource(R.drawable.ic_close);
                    tickIcon1.setVisibility(View.VISIBLE);
                    tickIcon1.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                    option1Text.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                    numberLabel1.setBackgroundResource(R.drawable.circle_number_selected_red);
                }
                numberLabel1.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                tickIcon1.setVisibility(View.INVISIBLE);
                option1Text.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
                numberLabel1.setBackgroundResource(R.drawable.circle_number);
                numberLabel1.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
            }
            if (option2Selected) {
                if (question.getQuestionAnswer().contains("2")) {
                    tickIcon2.setImageResource(R.drawable.ic_check);
                    tickIcon2.setVisibility(View.VISIBLE);
                    tickIcon2.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    option2Text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel2.setBackgroundResource(R.drawable.circle_number_selected);

                } else {
                    tickIcon2.setImageResource(R.drawable.ic_close);
                    tickIcon2.setVisibility(View.VISIBLE);
                    tickIcon2.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                    option2Text.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                    numberLabel2.setBackgroundResource(R.drawable.circle_number_selected_red);
                }
                numberLabel2.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                tickIcon2.setVisibility(View.INVISIBLE);
                option2Text.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
                numberLabel2.setBackgroundResource(R.drawable.circle_number);
                numberLabel2.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
            }
            if (option3Selected) {
                if (question.getQuestionAnswer().contains("3")) {
                    tickIcon3.setImageResource(R.drawable.ic_check);
                    tickIcon3.setVisibility(View.VISIBLE);
                    tickIcon3.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    option3Text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel3.setBackgroundResource(R.drawable.circle_number_selected);
                } else {
                    tickIcon3.setImageResource(R.drawable.ic_close);
                    tickIcon3.setVisibility(View.VISIBLE);
                    tickIcon3.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                    option3Text.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                    numberLabel3.setBackgroundResource(R.drawable.circle_number_selected_red);
                }
                numberLabel3.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                tickIcon3.setVisibility(View.INVISIBLE);
                option3Text.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
                numberLabel3.setBackgroundResource(R.drawable.circle_number);
                numberLabel3.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
            }
            if (option4Selected) {
                if (question.getQuestionAnswer().contains("4")) {
                    tickIcon4.setImageResource(R.drawable.ic_check);
                    tickIcon4.setVisibility(View.VISIBLE);
                    tickIcon4.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    option4Text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel4.setBackgroundResource(R.drawable.circle_number_selected);
                } else {
                    tickIcon4.setImageResource(R.drawable.ic_close);
                    tickIcon4.setVisibility(View.VISIBLE);
                    tickIcon4.setColorFilter(getContext().getResources().getColor(R.color.colorRedPrimary));
                    option4Text.setTextColor(getContext().getResources().getColor(R.color.colorRedPrimary));
                    numberLabel4.setBackgroundResource(R.drawable.circle_number_selected_red);
                }
                numberLabel4.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                tickIcon4.setVisibility(View.INVISIBLE);
                option4Text.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
                numberLabel4.setBackgroundResource(R.drawable.circle_number);
                numberLabel4.setTextColor(ThemeUtils.resolveThemeAttr(getActivity(), R.attr.color_text_item_answer));
            }

            // The reveal happens once the pick count equals the number of correct options, whether
            // or not the picks are right. With answer "1,3" and picks 1 and 2, the count 2 equals
            // 2: row 1 shows green, row 2 red, and row 3 green though unpicked. Picking 3 as well
            // makes the count 3, so the panel collapses and row 3 is painted as an ordinary pick.
            if (selectedCount == answers.length) {
                if (question.getQuestionDes(getContext()) != null && !question.getQuestionDes(getContext()).isEmpty()) {
                    expandableLayout.expand();
                }
                // also reveal the correct answers the user did not pick
                if (!option1Selected && question.getQuestionAnswer().contains("1")) {
                    tickIcon1.setImageResource(R.drawable.ic_check);
                    tickIcon1.setVisibility(View.VISIBLE);
                    tickIcon1.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    option1Text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel1.setBackgroundResource(R.drawable.circle_number_selected);
                    numberLabel1.setTextColor(getContext().getResources().getColor(R.color.white));
                }
                if (!option2Selected && question.getQuestionAnswer().contains("2")) {
                    tickIcon2.setImageResource(R.drawable.ic_check);
                    tickIcon2.setVisibility(View.VISIBLE);
                    tickIcon2.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    option2Text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel2.setBackgroundResource(R.drawable.circle_number_selected);
                    numberLabel2.setTextColor(getContext().getResources().getColor(R.color.white));
                }
                if (!option3Selected && question.getQuestionAnswer().contains("3")) {
                    tickIcon3.setImageResource(R.drawable.ic_check);
                    tickIcon3.setVisibility(View.VISIBLE);
                    tickIcon3.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    option3Text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel3.setBackgroundResource(R.drawable.circle_number_selected);
                    numberLabel3.setTextColor(getContext().getResources().getColor(R.color.white));
                }
                if (!option4Selected && question.getQuestionAnswer().contains("4")) {
                    tickIcon4.setImageResource(R.drawable.ic_check);
                    tickIcon4.setVisibility(View.VISIBLE);
                    tickIcon4.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
                    option4Text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    numberLabel4.setBackgroundResource(R.drawable.circle_number_selected);
                    numberLabel4.setTextColor(getContext().getResources().getColor(R.color.white));
                }
                // Same scroll-to-bottom listener as in the single-answer branch.
                expandableLayout.setListener(new ExpandListener() {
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
                            @Override
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                });

                // Dividers follow the same answered rule as in onViewCreated.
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
                // Too few or too many picks: dividers are hidden as in the unanswered case and the
                // explanation is collapsed.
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

                expandableLayout.collapse();
            }
        }
        // The saved answer lists the picked digits in ascending order with no separator, so picks
        // 3 and 1 give "13", the format onViewCreated reads back with contains. Any pick sets
        // marked to 1; no picks sets it to 0 with an empty string.
        String answer = "";
        if (option1Selected || option2Selected || option3Selected || option4Selected) {
            question.setQuestionMarked(1);
            if (option1Selected)
                answer += "1";
            if (option2Selected)
                answer += "2";
            if (option3Selected)
                answer += "3";
            if (option4Selected)
                answer += "4";
        } else {
            question.setQuestionMarked(0);
        }
        // The answer is stored even when it is empty, so clearing every pick erases the earlier
        // answer before the activity is told.
        question.setQuestionAnswerUser(answer);
        ((LearnQuestAcitivty) getActivity()).updateQuestion(question, questionIndex);
    }
}
