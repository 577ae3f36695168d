/*
 * Carries one licence class and its test parameters between screens as a Parcelable. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them: five ints, two strings,
 * then the typed list. Any new field must go in at the same position in both methods, or every
 * later value is read into the wrong field. The rest is plain getters and setters, and licenseDes
 * has only a setter.
 */
package com.solrivo.giaypheplaixe.banglaia1.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * A licence class (a ZLICENSE row) with its test recipe: how many questions of each type.
 */
public class License implements Parcelable {

  private int idLicense;
  private int numberCorrectQuestion;
  private int totalQuestion;
  private int numberTest;
  private int timeTest;
  private String license;
  private String licenseDes;
  /**
   * May be null: writeTypedList writes a null marker for it, and createTypedArrayList then gives
   * null back.
   */
  private ArrayList<NumberQuestionPerType> lstQuestionPerType;

  public License() {
  }

  protected License(Parcel in) {
    idLicense = in.readInt();
    numberCorrectQuestion = in.readInt();
    totalQuestion = in.readInt();
    numberTest = in.readInt();
    timeTest = in.readInt();
    license = in.readString();
    licenseDes = in.readString();
    // Each element is rebuilt by NumberQuestionPerType.CREATOR, so that type's own parcel order
    // governs the list items.
    lstQuestionPerType = in.createTypedArrayList(NumberQuestionPerType.CREATOR);
  }

  /**
   * Android finds the creator through this public static field named CREATOR when it rebuilds a
   * License from a parcel.
   */
  public static final Creator<License> CREATOR = new Creator<License>() {
    @Override
    public License createFromParcel(Parcel in) {
      return new License(in);
    }

    @Override
    public License[] newArray(int size) {
      return new License[size];
    }
  };

  @Override
  public int describeContents() {
    // 0 because no file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(idLicense);
    dest.writeInt(numberCorrectQuestion);
    dest.writeInt(totalQuestion);
    dest.writeInt(numberTest);
    dest.writeInt(timeTest);
    dest.writeString(license);
    dest.writeString(licenseDes);
    // Written last, matching the read in the parcel constructor.
    dest.writeTypedList(lstQuestionPerType);
  }

  public int getIdLicense() {
    return idLicense;
  }

  public void setIdLicense(int idLicense) {
    this.idLicense = idLicense;
  }

  public int getNumberCorrectQuestion() {
    return numberCorrectQuestion;
  }

  public void setNumberCorrectQuestion(int numberCorrectQuestion) {
    this.numberCorrectQuestion = numberCorrectQuestion;
  }

  public int getTotalQuestion() {
    return totalQuestion;
  }

  public void setTotalQuestion(int totalQuestion) {
    this.totalQuestion = totalQuestion;
  }

  public int getNumberTest() {
    return numberTest;
  }

  public void setNumberTest(int numberTest) {
    this.numberTest = numberTest;
  }

  public int getTimeTest() {
    return timeTest;
  }

  public void setTimeTest(int timeTest) {
    this.timeTest = timeTest;
  }

  public String getLicense() {
    return license;
  }

  public void setLicense(String license) {
    this.license = license;
  }

  public void setLicenseDes(String licenseDes) {
    this.licenseDes = licenseDes;
  }

  public ArrayList<NumberQuestionPerType> getLstQuestionPerType() {
    return lstQuestionPerType;
  }

  public void setLstQuestionPerType(ArrayList<NumberQuestionPerType> lstQuestionPerType) {
    this.lstQuestionPerType = lstQuestionPerType;
  }
}
