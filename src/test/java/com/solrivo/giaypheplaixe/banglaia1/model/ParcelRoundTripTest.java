/*
 * Checks that ConfigAds and Car come back from a Parcel with every public instance field equal.
 * filled gives each String, int and boolean field its own value. assertRoundTrip then writes the
 * object, rewinds the parcel and rebuilds it through the given CREATOR. Finally it compares the
 * original and the copy field by field by reflection, naming the field in any failure.
 */
package com.solrivo.giaypheplaixe.banglaia1.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    /** Gives every public field a value of its own, so a swapped pair of fields shows. */
    private static <T> T filled(T object) throws Exception {
        int n = 1;
        for (Field field : object.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            } else if (field.getType() == String.class) {
                field.set(object, "value" + n++);
            } else if (field.getType() == int.class) {
                field.setInt(object, n++);
            } else if (field.getType() == boolean.class) {
                // Booleans follow the parity of the running counter: a counter of 2 gives true and
                // 3 gives false. Fields of any other type keep their defaults and so are compared
                // only at those defaults.
                field.setBoolean(object, n++ % 2 == 0);
            }
        }
        return object;
    }

    private static void assertRoundTrip(Parcelable original, Parcelable.Creator<?> creator) throws Exception {
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        // The write leaves the position at the end of the data, so without this rewind
        // createFromParcel would read past everything written.
        parcel.setDataPosition(0);
        Object copy = creator.createFromParcel(parcel);
        for (Field field : original.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                assertEquals(field.getName(), field.get(original), field.get(copy));
            }
        }
    }

    @Test
    public void configAdsAndCarSurviveAParcel() throws Exception {
        ConfigAds config = filled(new ConfigAds());
        // These two are forced to true here, whatever parity filled happened to give them.
        config.other_redirect = true;
        config.show_banner_fan_first = true;
        assertRoundTrip(config, ConfigAds.CREATOR);
        assertRoundTrip(filled(new Car()), Car.CREATOR);
    }
}
