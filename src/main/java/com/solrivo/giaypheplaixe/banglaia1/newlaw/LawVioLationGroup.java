/*
 * Parcelable record of one violation group, which is one row of the law screen. It is built either
 * from its six values or from a Parcel. The Parcel constructor reads in the order writeToParcel
 * writes, so the group survives being passed as the "LawVioLationGroup" extra to the violation
 * screen.
 */
package com.solrivo.giaypheplaixe.banglaia1.newlaw;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group of violations (a TABLE_VIOLATION_GROUP row), one row of the law screen.
 */
public class LawVioLationGroup implements Parcelable {

  private int id;
  private String name;
  private int sortOrder;
  private int isNew;
  private String keywords;
  private String description;

  /**
   * Arguments are taken in field order; two ints and two strings sit next to each other, so
   * swapping them still compiles.
   */
  public LawVioLationGroup(int id, String name, int sortOrder, int isNew, String keywords, String description) {
    this.id = id;
    this.name = name;
    this.sortOrder = sortOrder;
    this.isNew = isNew;
    this.keywords = keywords;
    this.description = description;
  }

  /**
   * Read order must match writeToParcel: int, string, two ints, then two strings.
   */
  protected LawVioLationGroup(Parcel in) {
    id = in.readInt();
    name = in.readString();
    sortOrder = in.readInt();
    isNew = in.readInt();
    keywords = in.readString();
    description = in.readString();
  }

  /**
   * Used when a receiving activity reads the group back out of its Intent.
   */
  public static final Creator<LawVioLationGroup> CREATOR = new Creator<LawVioLationGroup>() {
    @Override
    public LawVioLationGroup createFromParcel(Parcel in) {
      return new LawVioLationGroup(in);
    }

    @Override
    public LawVioLationGroup[] newArray(int size) {
      return new LawVioLationGroup[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Kept in step with the Parcel constructor above.
    dest.writeInt(id);
    dest.writeString(name);
    dest.writeInt(sortOrder);
    dest.writeInt(isNew);
    dest.writeString(keywords);
    dest.writeString(description);
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
