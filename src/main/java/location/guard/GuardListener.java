/*
 * Receives each GuardStatus built by LocationGuarder's periodic check.
 */
package location.guard;

public interface GuardListener {

    void onGuardStatus(GuardStatus status);
}
