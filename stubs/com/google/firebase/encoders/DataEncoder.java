// Stand-in for com.google.firebase.encoders.DataEncoder (Firebase encoders), which is not served here.
package com.google.firebase.encoders;

import java.io.IOException;
import java.io.Writer;

public interface DataEncoder {
    void encode(Object object, Writer writer) throws IOException;
}
