// Stand-in for com.google.firebase.encoders.EncodingException (Firebase encoders), which is not served here.
package com.google.firebase.encoders;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
