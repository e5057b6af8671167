// Stand-in under the short names of two library interfaces that app.database2.AppCallbacks and Callbacks implement;
// their use does not show which ones, so they stay bare types.
package u8;

public interface c_2 {
    interface a_2 {
    }

    interface b_2 {
    }
}
