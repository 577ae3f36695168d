/*
 * Pairs an index with a name for a category of signs and makes the pair Parcelable. It writes the
 * int and then the String, and reads them back in that order through CREATOR.
 */
package com.solrivo.giaypheplaixe.banglaia1.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SignsCategory implements Parcelable {

  private int indexCategory;
  private String nameCategory;

  /**
   * Stores both arguments without checks. A null name is kept as is and comes back as null after
   * parceling.
   */
  public SignsCategory(int indexCategory, String nameCategory) {
    this.indexCategory = indexCategory;
    this.nameCategory = nameCategory;
  }

  protected SignsCategory(Parcel in) {
    // Reads in the order writeToParcel writes: the int first, then the String. A mismatch would
    // misread the stored data.
    indexCategory = in.readInt();
    nameCategory = in.readString();
  }

  public static final Creator<SignsCategory> CREATOR = new Creator<SignsCategory>() {
    @Override
    public SignsCategory createFromParcel(Parcel in) {
      return new SignsCategory(in);
    }

    @Override
    public SignsCategory[] newArray(int size) {
      return new SignsCategory[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  public int getIndexCategory() {
    return indexCategory;
  }

  public String getNameCategory() {
    return nameCategory;
  }

  public void setIndexCategory(int indexCategory) {
    this.indexCategory = indexCategory;
  }

  public void setNameCategory(String nameCategory) {
    this.nameCategory = nameCategory;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(indexCategory);
    dest.writeString(nameCategory);
  }
}
