/*
 * An immutable AutoValue record of one registration state: status, fid, auth and refresh tokens,
 * expiry, creation time and error message. New instances start from builder(), which presets
 * creation time 0, expiry 0 and status ATTEMPT_MIGRATION. Each with method copies the current
 * entry through toBuilder, changes a few fields and builds a new entry, leaving the original
 * unchanged. The boolean helpers only compare the status.
 */
package app.registration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RegistrationEntry {
    @NonNull
    public static RegistrationEntry DEFAULT = builder().build();

    @NonNull
    public static Builder builder() {
        // AutoValue's build() throws when a required non-null or primitive property is unset, so
        // these three defaults let a bare builder().build() succeed.
        return new AutoValue_RegistrationEntry.Builder()
                .setCreationTime(0)
                .setStatus(Registration.RegistrationStatus.ATTEMPT_MIGRATION)
                .setExpiresIn(0);
    }

    @Nullable
    public abstract String getRefreshToken();

    public abstract long getExpiresIn();

    @Nullable
    public abstract String getFid();

    @Nullable
    public abstract String getErrorMessage();

    @Nullable
    public abstract String getAuthToken();

    @NonNull
    public abstract Registration.RegistrationStatus getStatus();

    public abstract long getCreationTime();

    public boolean isRegisterError() {
        return getStatus() == Registration.RegistrationStatus.REGISTER_ERROR;
    }

    public boolean needsRegistration() {
        // True for both NOT_GENERATED and ATTEMPT_MIGRATION, which makes a fresh default entry
        // count as needing registration.
        return this.getStatus() == Registration.RegistrationStatus.NOT_GENERATED || this.getStatus() == Registration.RegistrationStatus.ATTEMPT_MIGRATION;
    }

    public boolean isRegistered() {
        return getStatus() == Registration.RegistrationStatus.REGISTERED;
    }

    public boolean isUnregistered() {
        return getStatus() == Registration.RegistrationStatus.UNREGISTERED;
    }

    public boolean isAttemptMigration() {
        return getStatus() == Registration.RegistrationStatus.ATTEMPT_MIGRATION;
    }

    @NonNull
    public abstract Builder toBuilder();

    @NonNull
    public RegistrationEntry withToken(@NonNull String refreshToken, long seconds, long millis) {
        // Changes only the refresh token, expiry and creation time; the status, fid and auth token
        // are kept from the current entry.
        return toBuilder().setRefreshToken(refreshToken).setExpiresIn(seconds).setCreationTime(millis).build();
    }

    @NonNull
    public RegistrationEntry withoutRefreshToken() {
        // Clears just the refresh token and leaves the status as it was.
        return toBuilder().setRefreshToken(null).build();
    }

    @NonNull
    public RegistrationEntry withRegistrationError(@NonNull String errorMessage) {
        // Keeps the fid and tokens already stored, and sets both the error text and the
        // REGISTER_ERROR status.
        return toBuilder().setErrorMessage(errorMessage).setStatus(Registration.RegistrationStatus.REGISTER_ERROR).build();
    }

    @NonNull
    public RegistrationEntry withNotGenerated() {
        // Changes only the status, so any error message stored earlier is carried over.
        return toBuilder().setStatus(Registration.RegistrationStatus.NOT_GENERATED).build();
    }

    @NonNull
    public RegistrationEntry withRegistered(@NonNull String fid, @NonNull String authToken, long creationTime, @Nullable String refreshToken, long expiresIn) {
        // Overwrites every field except the error message, which keeps its previous value;
        // refreshToken may be null here.
        return toBuilder().setFid(fid).setStatus(Registration.RegistrationStatus.REGISTERED).setRefreshToken(refreshToken).setAuthToken(authToken).setExpiresIn(expiresIn).setCreationTime(creationTime).build();
    }

    @NonNull
    public RegistrationEntry withUnregistered(@NonNull String fid) {
        // Sets only the fid and status, so any tokens already held are kept.
        return toBuilder().setFid(fid).setStatus(Registration.RegistrationStatus.UNREGISTERED).build();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        @NonNull
        public abstract RegistrationEntry build();

        @NonNull
        public abstract Builder setRefreshToken(@Nullable String refreshToken);

        @NonNull
        public abstract Builder setExpiresIn(long seconds);

        @NonNull
        public abstract Builder setFid(@NonNull String fid);

        @NonNull
        public abstract Builder setErrorMessage(@Nullable String errorMessage);

        @NonNull
        public abstract Builder setAuthToken(@Nullable String authToken);

        @NonNull
        public abstract Builder setStatus(@NonNull Registration.RegistrationStatus status);

        @NonNull
        public abstract Builder setCreationTime(long millis);
    }
}
