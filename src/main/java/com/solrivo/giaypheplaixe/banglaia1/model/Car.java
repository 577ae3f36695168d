/*
 * Holds one car's specification in public mutable fields and lets it pass between Android
 * components as a Parcelable. writeToParcel writes all 19 fields (12 Strings, 7 ints) in a fixed
 * order. The Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * the two lists must be kept in step.
 */
package com.solrivo.giaypheplaixe.banglaia1.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Car implements Parcelable {

  public String carKey;
  public int carId;
  public String carName;
  public String carType;
  public String carBrand;
  public String carOrigin;
  public int carPrice;
  public int carPriceDeviation;
  public String carEngine;
  public String carGear;
  public int carPower;
  public int carMoment;
  public String carSize;
  public int carFuelTankCapacity;
  public int carGroundClearance;
  public String carCompetitors;
  public String carTurningCircle;
  public String carImage;
  public String shareUrl;

  /**
   * Leaves every String null and every int 0. Callers fill the public fields directly.
   */
  public Car() {
  }

  /**
   * A Parcel stores only positions, not field names. Each read must match the type and slot of the
   * write in writeToParcel, or every later field shifts and gets a wrong value. A null String
   * written there comes back as null.
   */
  protected Car(Parcel in) {
    carKey = in.readString();
    carId = in.readInt();
    carName = in.readString();
    carType = in.readString();
    carBrand = in.readString();
    carOrigin = in.readString();
    carPrice = in.readInt();
    carPriceDeviation = in.readInt();
    carEngine = in.readString();
    carGear = in.readString();
    carPower = in.readInt();
    carMoment = in.readInt();
    carSize = in.readString();
    carFuelTankCapacity = in.readInt();
    carGroundClearance = in.readInt();
    carCompetitors = in.readString();
    carTurningCircle = in.readString();
    carImage = in.readString();
    shareUrl = in.readString();
  }

  /**
   * The framework calls this to rebuild a Car, or an array of them, from a Parcel.
   */
  public static final Creator<Car> CREATOR = new Creator<Car>() {
    @Override
    public Car createFromParcel(Parcel in) {
      return new Car(in);
    }

    @Override
    public Car[] newArray(int size) {
      return new Car[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A new field needs a write here and a read in the constructor at the same position.
    dest.writeString(carKey);
    dest.writeInt(carId);
    dest.writeString(carName);
    dest.writeString(carType);
    dest.writeString(carBrand);
    dest.writeString(carOrigin);
    dest.writeInt(carPrice);
    dest.writeInt(carPriceDeviation);
    dest.writeString(carEngine);
    dest.writeString(carGear);
    dest.writeInt(carPower);
    dest.writeInt(carMoment);
    dest.writeString(carSize);
    dest.writeInt(carFuelTankCapacity);
    dest.writeInt(carGroundClearance);
    dest.writeString(carCompetitors);
    dest.writeString(carTurningCircle);
    dest.writeString(carImage);
    dest.writeString(shareUrl);
  }
}
