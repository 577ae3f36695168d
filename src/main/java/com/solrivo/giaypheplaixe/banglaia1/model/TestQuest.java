/*
 * Links one question to a test and carries the answer recorded for it between screens as a
 * Parcelable. The full Question is nested in the parcel, so a TestQuest parcel also carries all of
 * that question's fields. testId and zQuestionId keep the two ids alongside it. history has a
 * setter only, but it is still parcelled. Reads and writes share one order: an int, two strings,
 * the question, two ints.
 */
package com.solrivo.giaypheplaixe.banglaia1.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A question of a test (a ZTESTQUEST row) with the answer given to it.
 */
public class TestQuest implements Parcelable {

  private int testQuestID;
  private String zAnswer;
  private String history;
  /**
   * May be null: writeParcelable writes a null marker for it and readParcelable gives null back.
   */
  private Question question;
  private int testId;
  private int zQuestionId;

  public TestQuest() {
  }

  protected TestQuest(Parcel in) {
    testQuestID = in.readInt();
    zAnswer = in.readString();
    history = in.readString();
    // The class loader lets readParcelable find Question's CREATOR when it rebuilds the nested
    // question.
    question = in.readParcelable(Question.class.getClassLoader());
    testId = in.readInt();
    zQuestionId = in.readInt();
  }

  public static final Creator<TestQuest> CREATOR = new Creator<TestQuest>() {
    @Override
    public TestQuest createFromParcel(Parcel in) {
      return new TestQuest(in);
    }

    @Override
    public TestQuest[] newArray(int size) {
      return new TestQuest[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(testQuestID);
    dest.writeString(zAnswer);
    dest.writeString(history);
    // flags are passed through so the nested question is written under the same conditions as this
    // object.
    dest.writeParcelable(question, flags);
    dest.writeInt(testId);
    dest.writeInt(zQuestionId);
  }

  public int getTestQuestID() {
    return testQuestID;
  }

  public void setTestQuestID(int testQuestID) {
    this.testQuestID = testQuestID;
  }

  public String getzAnswer() {
    return zAnswer;
  }

  public void setzAnswer(String zAnswer) {
    this.zAnswer = zAnswer;
  }

  public void setHistory(String history) {
    this.history = history;
  }

  public Question getQuestion() {
    return question;
  }

  public void setQuestion(Question question) {
    this.question = question;
  }

  public int getTestId() {
    return testId;
  }

  public void setTestId(int testId) {
    this.testId = testId;
  }

  public int getzQuestionId() {
    return zQuestionId;
  }

  public void setzQuestionId(int zQuestionId) {
    this.zQuestionId = zQuestionId;
  }
}
