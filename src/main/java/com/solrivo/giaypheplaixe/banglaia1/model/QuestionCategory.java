/*
 * Carries one question type of the learn list between screens as a Parcelable: its id,
 * description, name, three question counts, a current index and an image name. The parcel
 * constructor reads in the same order writeToParcel writes: the id, two strings, four ints, then
 * nameImage. Both must change together when a field is added. Every field has a plain getter and
 * setter.
 */
package com.solrivo.giaypheplaixe.banglaia1.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A question type of the learn list (a ZQUESTIONTYPE row) with its counts.
 */
public class QuestionCategory implements Parcelable {

  private int questionCategoryID;
  private String questDes;
  private String questName;
  private int numberQuest;
  private int numberQuestWrong;
  private int numberQuestCorrect;
  /**
   * Kept in the parcel so a screen that receives this category gets the same index it was given.
   */
  private int currentIndex;
  private String nameImage;

  public QuestionCategory() {
  }

  /**
   * The read order must match writeToParcel exactly, since a Parcel carries no field names.
   */
  protected QuestionCategory(Parcel in) {
    questionCategoryID = in.readInt();
    questDes = in.readString();
    questName = in.readString();
    numberQuest = in.readInt();
    numberQuestWrong = in.readInt();
    numberQuestCorrect = in.readInt();
    currentIndex = in.readInt();
    nameImage = in.readString();
  }

  /**
   * Android rebuilds a QuestionCategory from a parcel through this public static CREATOR field.
   */
  public static final Creator<QuestionCategory> CREATOR = new Creator<QuestionCategory>() {
    @Override
    public QuestionCategory createFromParcel(Parcel in) {
      return new QuestionCategory(in);
    }

    @Override
    public QuestionCategory[] newArray(int size) {
      return new QuestionCategory[size];
    }
  };

  @Override
  public int describeContents() {
    // 0 because no file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(questionCategoryID);
    dest.writeString(questDes);
    dest.writeString(questName);
    dest.writeInt(numberQuest);
    dest.writeInt(numberQuestWrong);
    dest.writeInt(numberQuestCorrect);
    dest.writeInt(currentIndex);
    // Written last, matching the read in the parcel constructor.
    dest.writeString(nameImage);
  }

  public int getQuestionCategoryID() {
    return questionCategoryID;
  }

  public void setQuestionCategoryID(int questionCategoryID) {
    this.questionCategoryID = questionCategoryID;
  }

  public String getQuestDes() {
    return questDes;
  }

  public void setQuestDes(String questDes) {
    this.questDes = questDes;
  }

  public String getQuestName() {
    return questName;
  }

  public void setQuestName(String questName) {
    this.questName = questName;
  }

  public int getNumberQuest() {
    return numberQuest;
  }

  public void setNumberQuest(int numberQuest) {
    this.numberQuest = numberQuest;
  }

  public int getNumberQuestWrong() {
    return numberQuestWrong;
  }

  public int getNumberQuestCorrect() {
    return numberQuestCorrect;
  }

  public void setNumberQuestWrong(int numberQuestWrong) {
    this.numberQuestWrong = numberQuestWrong;
  }

  public void setNumberQuestCorrect(int numberQuestCorrect) {
    this.numberQuestCorrect = numberQuestCorrect;
  }

  public int getCurrentIndex() {
    return currentIndex;
  }

  public void setCurrentIndex(int currentIndex) {
    this.currentIndex = currentIndex;
  }

  public String getNameImage() {
    return nameImage;
  }

  public void setNameImage(String nameImage) {
    this.nameImage = nameImage;
  }
}
