// Stand-in for androidx.work.impl.model.WorkSpec (androidx.work, not served here) under the name that the library copies in app.work
// use.
package workmodel;

public class WorkSpec {
    public String id;
}
