// Stand-in for androidx.fragment.app.strictmode.Violation under the name app.tasks.MultiTargetRunnable uses.
package app.strictmode;

public class PolicyViolation extends RuntimeException {
}
