/*
 * Holds only a set of five registration states, with no behaviour.
 */
package app.registration;

public final class Registration {

    public enum RegistrationStatus {
        ATTEMPT_MIGRATION,
        NOT_GENERATED,
        UNREGISTERED,
        REGISTERED,
        REGISTER_ERROR
    }
}
