/*
 * Holds one question's text, four options, correct answer, the user's answer and per-question
 * counters and flags, and moves them between screens as a Parcelable. writeToParcel and the parcel
 * constructor share one fixed order: five ints, nine strings, a byte for questionDied and two
 * ints. Both must change together, or every later field shifts. questionTotalCheck and
 * questionTotalSuccess have getters only, so in this class they get values only from a parcel.
 * questionLearned, questionWrong and questionType can be set but not read here.
 */
package com.solrivo.giaypheplaixe.banglaia1.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One question of the bank (a ZQUESTION row). Content, explanation and image are read with
 * a Context and come back as stored.
 */
public class Question implements Parcelable {

  private int questionID;
  private int questionLearned;
  private int questionMarked;
  private int questionWrong;
  private int questionType;
  private String questionDes;
  private String questionAnswer;
  private String questionImage;
  private String questionOp1;
  private String questionOp2;
  private String questionOp3;
  private String questionOp4;
  private String questionContent;
  private String questionAnswerUser;
  /**
   * Parcelled as a byte, 1 or 0.
   */
  private boolean questionDied;
  private int questionTotalCheck;
  private int questionTotalSuccess;

  public Question() {
  }

  /**
   * Reads must follow writeToParcel field for field, since a Parcel carries no field names.
   */
  protected Question(Parcel in) {
    questionID = in.readInt();
    questionLearned = in.readInt();
    questionMarked = in.readInt();
    questionWrong = in.readInt();
    questionType = in.readInt();
    questionDes = in.readString();
    questionAnswer = in.readString();
    questionImage = in.readString();
    questionOp1 = in.readString();
    questionOp2 = in.readString();
    questionOp3 = in.readString();
    questionOp4 = in.readString();
    questionContent = in.readString();
    questionAnswerUser = in.readString();
    // Any nonzero byte reads back as true.
    questionDied = in.readByte() != 0;
    questionTotalCheck = in.readInt();
    questionTotalSuccess = in.readInt();
  }

  public static final Creator<Question> CREATOR = new Creator<Question>() {
    @Override
    public Question createFromParcel(Parcel in) {
      return new Question(in);
    }

    @Override
    public Question[] newArray(int size) {
      return new Question[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order is the contract with the parcel constructor: ids and counters first, then
    // strings, then the flag and the two totals.
    dest.writeInt(questionID);
    dest.writeInt(questionLearned);
    dest.writeInt(questionMarked);
    dest.writeInt(questionWrong);
    dest.writeInt(questionType);
    dest.writeString(questionDes);
    dest.writeString(questionAnswer);
    dest.writeString(questionImage);
    dest.writeString(questionOp1);
    dest.writeString(questionOp2);
    dest.writeString(questionOp3);
    dest.writeString(questionOp4);
    dest.writeString(questionContent);
    dest.writeString(questionAnswerUser);
    // A boolean goes in as a single byte so the constructor can read it with readByte.
    dest.writeByte((byte) (questionDied ? 1 : 0));
    dest.writeInt(questionTotalCheck);
    dest.writeInt(questionTotalSuccess);
  }

  public int getQuestionID() {
    return questionID;
  }

  public void setQuestionID(int questionID) {
    this.questionID = questionID;
  }

  public void setQuestionLearned(int questionLearned) {
    this.questionLearned = questionLearned;
  }

  public int getQuestionMarked() {
    return questionMarked;
  }

  public void setQuestionMarked(int questionMarked) {
    this.questionMarked = questionMarked;
  }

  public void setQuestionWrong(int questionWrong) {
    this.questionWrong = questionWrong;
  }

  public void setQuestionType(int questionType) {
    this.questionType = questionType;
  }

  /**
   * The Context is not used; the stored explanation is returned unchanged.
   */
  public String getQuestionDes(Context context) {
    return questionDes;
  }

  public void setQuestionDes(String questionDes) {
    this.questionDes = questionDes;
  }

  public String getQuestionAnswer() {
    return questionAnswer;
  }

  public void setQuestionAnswer(String questionAnswer) {
    this.questionAnswer = questionAnswer;
  }

  /**
   * The Context is not used; the stored image name is returned as is.
   */
  public String getQuestionImage(Context context) {
    return questionImage;
  }

  public void setQuestionImage(String questionImage) {
    this.questionImage = questionImage;
  }

  public String getQuestionOp1() {
    return questionOp1;
  }

  public void setQuestionOp1(String questionOp1) {
    this.questionOp1 = questionOp1;
  }

  public String getQuestionOp2() {
    return questionOp2;
  }

  public void setQuestionOp2(String questionOp2) {
    this.questionOp2 = questionOp2;
  }

  public String getQuestionOp3() {
    return questionOp3;
  }

  public void setQuestionOp3(String questionOp3) {
    this.questionOp3 = questionOp3;
  }

  public String getQuestionOp4() {
    return questionOp4;
  }

  public void setQuestionOp4(String questionOp4) {
    this.questionOp4 = questionOp4;
  }

  /**
   * The Context is not used; the stored content is returned as is.
   */
  public String getQuestionContent(Context context) {
    return questionContent;
  }

  public void setQuestionContent(String questionContent) {
    this.questionContent = questionContent;
  }

  /**
   * Holds the user's pick, kept apart from questionAnswer so both survive a parcel round trip.
   */
  public String getQuestionAnswerUser() {
    return questionAnswerUser;
  }

  public void setQuestionAnswerUser(String questionAnswerUser) {
    this.questionAnswerUser = questionAnswerUser;
  }

  public boolean isQuestionDied() {
    return questionDied;
  }

  public void setQuestionDied(boolean questionDied) {
    this.questionDied = questionDied;
  }

  public int getQuestionTotalCheck() {
    return questionTotalCheck;
  }

  public int getQuestionTotalSuccess() {
    return questionTotalSuccess;
  }
}
