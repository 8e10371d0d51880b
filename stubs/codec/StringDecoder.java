// Stand-in for the string decoder that a string-hiding build step writes: it decodes nothing and
// returns a placeholder naming the caller's file and line, so that different hidden strings stay different.
package codec;

public class StringDecoder {
    public static String decode(byte[] data, String key) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        return caller.getFileName() + ":" + caller.getLineNumber();
    }
}
