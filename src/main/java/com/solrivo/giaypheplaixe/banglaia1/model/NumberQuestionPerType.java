/*
 * Pairs a question category with a question count and passes the pair between Android components
 * as a Parcelable. Both ints are written category first and read back in the same order.
 */
package com.solrivo.giaypheplaixe.banglaia1.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NumberQuestionPerType implements Parcelable {

  private int questCategory;
  private int numberQuest;

  /**
   * Both values start at 0 until the setters fill them.
   */
  public NumberQuestionPerType() {
  }

  protected NumberQuestionPerType(Parcel in) {
    // Must match writeToParcel: category in the first slot, count in the second. Reversing either
    // side would swap the two values silently, since both are ints.
    questCategory = in.readInt();
    numberQuest = in.readInt();
  }

  public static final Creator<NumberQuestionPerType> CREATOR =
      new Creator<NumberQuestionPerType>() {
        @Override
        public NumberQuestionPerType createFromParcel(Parcel in) {
          return new NumberQuestionPerType(in);
        }

        @Override
        public NumberQuestionPerType[] newArray(int size) {
          return new NumberQuestionPerType[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  public int getNumberQuest() {
    return numberQuest;
  }

  public int getQuestCategory() {
    return questCategory;
  }

  public void setNumberQuest(int numberQuest) {
    this.numberQuest = numberQuest;
  }

  public void setQuestCategory(int questCategory) {
    this.questCategory = questCategory;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(questCategory);
    dest.writeInt(numberQuest);
  }
}
