/*
 * Holds one exam attempt and moves it between screens as a Parcelable. It keeps the test and
 * licence names, progress as current question and time, correct and failed counts, three flags and
 * the whole License nested. The parcel keeps writeToParcel's order: int, string, int, string,
 * three ints, the three booleans as bytes, then license last. Any new field must go at the same
 * place in both methods, or later values shift.
 */
package com.solrivo.giaypheplaixe.banglaia1.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One exam attempt (a ZTEST row). A new one has id -1: not stored yet.
 */
public class TestResult implements Parcelable {

  /**
   * The parcel constructor overwrites this with the parcelled id, so -1 survives a round trip only
   * when it was written as -1.
   */
  private int idTest = -1;
  private String nameTest;
  private int currentQuest;
  private String nameLicense;
  private int currentTime;
  private int totalCorrectQuest;
  private int totalFailedQuest;
  private boolean finish;
  private boolean failed;
  private boolean failed600;
  /**
   * May be null: writeParcelable writes a null marker for it and readParcelable returns null.
   */
  private License license;

  public TestResult() {
  }

  /**
   * Reads must follow writeToParcel field for field, since a Parcel carries no field names.
   */
  protected TestResult(Parcel in) {
    idTest = in.readInt();
    nameTest = in.readString();
    currentQuest = in.readInt();
    nameLicense = in.readString();
    currentTime = in.readInt();
    totalCorrectQuest = in.readInt();
    totalFailedQuest = in.readInt();
    // Each flag comes back true for any nonzero byte.
    finish = in.readByte() != 0;
    failed = in.readByte() != 0;
    failed600 = in.readByte() != 0;
    // License's class loader lets readParcelable find License.CREATOR, which then reads the nested
    // licence with its own field order.
    license = in.readParcelable(License.class.getClassLoader());
  }

  public static final Creator<TestResult> CREATOR = new Creator<TestResult>() {
    @Override
    public TestResult createFromParcel(Parcel in) {
      return new TestResult(in);
    }

    @Override
    public TestResult[] newArray(int size) {
      return new TestResult[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(idTest);
    dest.writeString(nameTest);
    dest.writeInt(currentQuest);
    dest.writeString(nameLicense);
    dest.writeInt(currentTime);
    dest.writeInt(totalCorrectQuest);
    dest.writeInt(totalFailedQuest);
    // Booleans go in as single bytes, 1 or 0, to match the readByte calls in the constructor.
    dest.writeByte((byte) (finish ? 1 : 0));
    dest.writeByte((byte) (failed ? 1 : 0));
    dest.writeByte((byte) (failed600 ? 1 : 0));
    dest.writeParcelable(license, flags);
  }

  public int getIdTest() {
    return idTest;
  }

  public void setIdTest(int idTest) {
    this.idTest = idTest;
  }

  public String getNameTest() {
    return nameTest;
  }

  public void setNameTest(String nameTest) {
    this.nameTest = nameTest;
  }

  public int getCurrentQuest() {
    return currentQuest;
  }

  public void setCurrentQuest(int currentQuest) {
    this.currentQuest = currentQuest;
  }

  public String getNameLicense() {
    return nameLicense;
  }

  public void setNameLicense(String nameLicense) {
    this.nameLicense = nameLicense;
  }

  public int getCurrentTime() {
    return currentTime;
  }

  public void setCurrentTime(int currentTime) {
    this.currentTime = currentTime;
  }

  public int getTotalCorrectQuest() {
    return totalCorrectQuest;
  }

  public void setTotalCorrectQuest(int totalCorrectQuest) {
    this.totalCorrectQuest = totalCorrectQuest;
  }

  public int getTotalFailedQuest() {
    return totalFailedQuest;
  }

  public void setTotalFailedQuest(int totalFailedQuest) {
    this.totalFailedQuest = totalFailedQuest;
  }

  public boolean isFinish() {
    return finish;
  }

  public void setFinish(boolean finish) {
    this.finish = finish;
  }

  public boolean isFailed() {
    return failed;
  }

  public void setFailed(boolean failed) {
    this.failed = failed;
  }

  public boolean isFailed600() {
    return failed600;
  }

  public void setFailed600(boolean failed600) {
    this.failed600 = failed600;
  }

  public License getLicense() {
    return license;
  }

  public void setLicense(License license) {
    this.license = license;
  }
}
