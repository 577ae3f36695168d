/*
 * Checks the settings the application writes when it starts. A fresh install gets class A1 on the
 * 600 bank, and a later start leaves values already stored unchanged.
 */
package com.solrivo.giaypheplaixe.banglaia1;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.traffic.util.DeviceUtils;

@RunWith(RobolectricTestRunner.class)
public class GPLXAppTest {

    @Test
    public void aFreshInstallRunsTheA1ClassOnThe600Bank() {
        assertEquals("A1", DeviceUtils.getString("classoflicense"));
        assertEquals(600, DeviceUtils.getInt("package", 450));
    }

    @Test
    public void aStartKeepsWhatIsAlreadyStored() {
        DeviceUtils.putString("classoflicense", "B2");
        DeviceUtils.putInt("package", 450);
        // A second onCreate runs the start-up defaults again over settings that are already
        // present.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("B2", DeviceUtils.getString("classoflicense"));
        assertEquals(450, DeviceUtils.getInt("package", 600));
    }
}
