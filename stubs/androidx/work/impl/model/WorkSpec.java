// Stand-in for androidx.work.impl.model.WorkSpec (androidx.work, not served here) with just the members that the
// library copies in app.work use.
package androidx.work.impl.model;

public class WorkSpec {
    public String id;
}
