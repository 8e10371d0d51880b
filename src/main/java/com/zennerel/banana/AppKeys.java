/*
 * Analytics app key, computed once when the class loads; AppStartTest expects it in the Umeng init
 * log.
 */
package com.zennerel.banana;

import codec.StringDecoder;

public class AppKeys {
    public static final String UMENG_APP_KEY = StringDecoder.decode(new byte[]{}, "");
}
