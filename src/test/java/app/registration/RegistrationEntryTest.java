/*
 * Walks RegistrationEntry through its state-changing copies, starting from DEFAULT. The
 * not-generated state still needs registration, while an error state keeps its message and no
 * longer needs it. A registered state keeps the tokens and times it was given.
 */
package app.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegistrationEntryTest {

    @Test
    public void transitions() {
        assertTrue(RegistrationEntry.DEFAULT.needsRegistration());
        assertTrue(RegistrationEntry.DEFAULT.withNotGenerated().needsRegistration());

        RegistrationEntry error = RegistrationEntry.DEFAULT.withRegistrationError("boom");
        assertTrue(error.isRegisterError());
        assertFalse(error.needsRegistration());
        assertEquals("boom", error.getErrorMessage());

        RegistrationEntry registered = RegistrationEntry.DEFAULT.withRegistered("fid", "auth", 100L, "refresh", 3600L);
        assertTrue(registered.isRegistered());
        assertEquals("refresh", registered.getRefreshToken());

        // Dropping the refresh token keeps every other field: fid, creation time 100 and expiry
        // 3600 all carry over.
        RegistrationEntry cleared = registered.withoutRefreshToken();
        assertNull(cleared.getRefreshToken());
        assertEquals(3600L, cleared.getExpiresIn());
        assertEquals(100L, cleared.getCreationTime());
        assertEquals("fid", cleared.getFid());
        // Each with-method returns a new entry, so clearing the token on the copy leaves the entry
        // it was called on still holding its token.
        assertTrue("the original is unchanged", registered.getRefreshToken() != null);
    }
}
