// Stand-in under the short name of a library interface that app.database2.AppCallbacks implements; its use does not
// show which one, so it stays a bare type.
package i5;

public interface c_2 {
    interface b_2 {
    }
}
