/*
 * Carries feature flags plus text, icon, image and package values for two promoted entries,
 * labelled newapp and other, as a Parcelable. The Parcel order differs from the declaration order.
 * Each group writes its redirect flag first, then its package, name, icon, two descriptions and
 * three images. The three remaining flags close the stream. writeToParcel and the Parcel
 * constructor must follow exactly that sequence of 21 values.
 */
package com.solrivo.giaypheplaixe.banglaia1.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import l3.e_2;

@e_2
@Keep
public class ConfigAds implements Parcelable {

    public String  newapp_name,  newapp_icon,  newapp_des1,  newapp_des2,  newapp_img1, newapp_img2,
    newapp_img3,  other_name,  other_icon,  other_des1,  other_des2,  other_img1,  other_img2,  other_img3,
    newapp_package,  other_package;
    public boolean newapp_redirect, other_redirect, buycard, newlaw, show_banner_fan_first;

    /**
     * Leaves all Strings null and all flags false until the public fields are set.
     */
    public ConfigAds() {
    }

    protected ConfigAds(Parcel in) {
        // Each flag travels as one byte. writeToParcel stores 1 for true and 0 for false, and this
        // read treats any non-zero byte as true.
        newapp_redirect = in.readByte() != 0;
        newapp_package = in.readString();
        newapp_name = in.readString();
        newapp_icon = in.readString();
        newapp_des1 = in.readString();
        newapp_des2 = in.readString();
        newapp_img1 = in.readString();
        newapp_img2 = in.readString();
        newapp_img3 = in.readString();
        other_redirect = in.readByte() != 0;
        other_package = in.readString();
        other_name = in.readString();
        other_icon = in.readString();
        other_des1 = in.readString();
        other_des2 = in.readString();
        other_img1 = in.readString();
        other_img2 = in.readString();
        other_img3 = in.readString();
        // The three trailing flags follow the second group's strings. Since all three are plain
        // bytes, reading them in another order would swap their values without any error.
        buycard = in.readByte() != 0;
        newlaw = in.readByte() != 0;
        show_banner_fan_first = in.readByte() != 0;
    }

    public static final Creator<ConfigAds> CREATOR = new Creator<ConfigAds>() {
        @Override
        public ConfigAds createFromParcel(Parcel in) {
            return new ConfigAds(in);
        }

        @Override
        public ConfigAds[] newArray(int size) {
            return new ConfigAds[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor step for step: 16 strings and 5 flag bytes, in the grouped
        // order.
        dest.writeByte((byte) (newapp_redirect ? 1 : 0));
        dest.writeString(newapp_package);
        dest.writeString(newapp_name);
        dest.writeString(newapp_icon);
        dest.writeString(newapp_des1);
        dest.writeString(newapp_des2);
        dest.writeString(newapp_img1);
        dest.writeString(newapp_img2);
        dest.writeString(newapp_img3);
        dest.writeByte((byte) (other_redirect ? 1 : 0));
        dest.writeString(other_package);
        dest.writeString(other_name);
        dest.writeString(other_icon);
        dest.writeString(other_des1);
        dest.writeString(other_des2);
        dest.writeString(other_img1);
        dest.writeString(other_img2);
        dest.writeString(other_img3);
        dest.writeByte((byte) (buycard ? 1 : 0));
        dest.writeByte((byte) (newlaw ? 1 : 0));
        dest.writeByte((byte) (show_banner_fan_first?1:0));
    }
}
