/*
 * Parcelable record of one bookmark into the law text, passed between screens as an Intent extra.
 * writeToParcel and the Parcel constructor must handle the same nine fields in the same order, and
 * CREATOR rebuilds the object from that stream. NewLawBookMarkActivity uses the title to choose
 * which law's passages to load, and the anchor to pick the passage to highlight and scroll to.
 */
package com.solrivo.giaypheplaixe.banglaia1.newlaw;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A link from a violation to a passage of the law (a TABLE_BOOKMARK row).
 */
public class LawBookMark implements Parcelable {

  private int id;
  private int lawType;
  private int position;
  private int scrollOffset;
  /**
   * Compared with the Anchor column of each passage to choose the one to highlight and scroll to.
   */
  private String anchor;
  private String chapter;
  private int readCount;
  /**
   * Serves both as the toolbar title and as the Title value matched in TABLE_LAW_TEXT.
   */
  private String title;
  private int page;

  public LawBookMark() {
  }

  /**
   * Reads in exactly the order writeToParcel writes: four ints, two strings, an int, a string,
   * then an int. If a field is added or moved in only one of the two methods, every later read is
   * shifted and gets the wrong value or type.
   */
  protected LawBookMark(Parcel in) {
    id = in.readInt();
    lawType = in.readInt();
    position = in.readInt();
    scrollOffset = in.readInt();
    anchor = in.readString();
    chapter = in.readString();
    readCount = in.readInt();
    title = in.readString();
    page = in.readInt();
  }

  /**
   * Android finds this static field by name when it rebuilds the object, for example when
   * NewLawBookMarkActivity reads the "LawBookMark" extra.
   */
  public static final Creator<LawBookMark> CREATOR = new Creator<LawBookMark>() {
    @Override
    public LawBookMark createFromParcel(Parcel in) {
      return new LawBookMark(in);
    }

    @Override
    public LawBookMark[] newArray(int size) {
      return new LawBookMark[size];
    }
  };

  @Override
  public int describeContents() {
    // 0 because no file descriptors are written into the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order is the read contract for the Parcel constructor above.
    dest.writeInt(id);
    dest.writeInt(lawType);
    dest.writeInt(position);
    dest.writeInt(scrollOffset);
    dest.writeString(anchor);
    dest.writeString(chapter);
    dest.writeInt(readCount);
    dest.writeString(title);
    dest.writeInt(page);
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getLawType() {
    return lawType;
  }

  public void setLawType(int lawType) {
    this.lawType = lawType;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public int getScrollOffset() {
    return scrollOffset;
  }

  public void setScrollOffset(int scrollOffset) {
    this.scrollOffset = scrollOffset;
  }

  public String getAnchor() {
    return anchor;
  }

  public void setAnchor(String anchor) {
    this.anchor = anchor;
  }

  public String getChapter() {
    return chapter;
  }

  public void setChapter(String chapter) {
    this.chapter = chapter;
  }

  public void setReadCount(int readCount) {
    this.readCount = readCount;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setPage(int page) {
    this.page = page;
  }
}
