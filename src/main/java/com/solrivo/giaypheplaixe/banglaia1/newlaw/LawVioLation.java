/*
 * Parcelable record of one traffic violation, carrying its text, fine, penalty, legal reference,
 * point and fine numbers, notes and an image name across Intents. The same fourteen values are
 * written by writeToParcel and read back by the Parcel constructor, in a fixed order that both
 * sides must keep. The fine is kept as display text, and maxFine is a separate int.
 */
package com.solrivo.giaypheplaixe.banglaia1.newlaw;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A traffic violation with its fine and penalties (a TABLE_VIOLATION row).
 */
public class LawVioLation implements Parcelable {

  private int id;
  private String title;
  private String description;
  /**
   * Kept as a String so it can hold formatted fine text as it is shown.
   */
  private String fine;
  private String penalty;
  private String lawRef;
  private String article;
  private int points;
  private int maxFine;
  private String remark;
  private String decision;
  private String note;
  private int sortIndex;
  private String image;

  public LawVioLation() {
  }

  /**
   * Mirrors writeToParcel value for value: id, six strings, points and maxFine, three strings,
   * sortIndex, then image. Reordering only one side makes, for example, points read the bytes
   * written for a string.
   */
  protected LawVioLation(Parcel in) {
    id = in.readInt();
    title = in.readString();
    description = in.readString();
    fine = in.readString();
    penalty = in.readString();
    lawRef = in.readString();
    article = in.readString();
    points = in.readInt();
    maxFine = in.readInt();
    remark = in.readString();
    decision = in.readString();
    note = in.readString();
    sortIndex = in.readInt();
    image = in.readString();
  }

  /**
   * Looked up by name by the Parcelable machinery to rebuild instances and typed arrays.
   */
  public static final Creator<LawVioLation> CREATOR = new Creator<LawVioLation>() {
    @Override
    public LawVioLation createFromParcel(Parcel in) {
      return new LawVioLation(in);
    }

    @Override
    public LawVioLation[] newArray(int size) {
      return new LawVioLation[size];
    }
  };

  @Override
  public int describeContents() {
    // No file descriptors are flattened, so no content flags are set.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order here is the order the Parcel constructor reads in; change both together.
    dest.writeInt(id);
    dest.writeString(title);
    dest.writeString(description);
    dest.writeString(fine);
    dest.writeString(penalty);
    dest.writeString(lawRef);
    dest.writeString(article);
    dest.writeInt(points);
    dest.writeInt(maxFine);
    dest.writeString(remark);
    dest.writeString(decision);
    dest.writeString(note);
    dest.writeInt(sortIndex);
    // image is written last, so the reader must also read it last.
    dest.writeString(image);
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getFine() {
    return fine;
  }

  public void setFine(String fine) {
    this.fine = fine;
  }

  public String getPenalty() {
    return penalty;
  }

  public void setPenalty(String penalty) {
    this.penalty = penalty;
  }

  public String getLawRef() {
    return lawRef;
  }

  public void setLawRef(String lawRef) {
    this.lawRef = lawRef;
  }

  public String getArticle() {
    return article;
  }

  public void setArticle(String article) {
    this.article = article;
  }

  public void setPoints(int points) {
    this.points = points;
  }

  public void setMaxFine(int maxFine) {
    this.maxFine = maxFine;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setDecision(String decision) {
    this.decision = decision;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public void setSortIndex(int sortIndex) {
    this.sortIndex = sortIndex;
  }

  public String getImage() {
    return image;
  }
}
