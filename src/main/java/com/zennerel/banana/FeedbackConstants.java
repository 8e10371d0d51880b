/*
 * Feedback mail recipient, computed once at class load; GameCallsTest expects feedback mail
 * addressed to "mailto:" plus it.
 */
package com.zennerel.banana;

import codec.StringDecoder;

public class FeedbackConstants {
    public static final String RECIPIENT = StringDecoder.decode(new byte[]{}, "");
}
