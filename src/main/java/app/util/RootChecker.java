/*
 * Decides whether the device looks rooted by running three checks in order and stopping at the
 * first that succeeds: the build tags contain a decoded marker, any of ten decoded file paths
 * exists, or running a two-part decoded command prints at least one line. isRooted is the only
 * public entry and forwards to isDeviceRooted.
 */
package app.util;

import android.os.Build;

import codec.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class RootChecker {

    private static boolean isDeviceRooted() {
        return checkRootMethod1() || checkRootMethod2() || checkRootMethod3();
    }

    private static boolean checkRootMethod1() {
        String buildTags = Build.TAGS;
        String test = StringDecoder.decode(new byte[] {}, "");
        // Build.TAGS can be null, which counts as not rooted.
        return buildTags != null && buildTags.contains(test);
    }

    private static boolean checkRootMethod2() {
        String[] paths = { StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""),
                StringDecoder.decode(new byte[] {}, ""),
                StringDecoder.decode(new byte[] {}, ""),
                StringDecoder.decode(new byte[] {}, ""),
                StringDecoder.decode(new byte[] {}, ""),
                StringDecoder.decode(new byte[] {}, ""),
                StringDecoder.decode(new byte[] {}, ""),
                StringDecoder.decode(new byte[] {}, ""),
                StringDecoder.decode(new byte[] {}, "") };
        // Any exception while probing ends the scan, skips the remaining paths and yields false.
        try {
            for (String path : paths) {
                if (new File(path).exists())
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean checkRootMethod3() {
        ArrayList<String> execResult = execAndReadLines(new String[] {
                StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") });
        // Any output line at all counts as rooted; a null result, meaning the process could not
        // start, counts as not rooted.
        if (execResult != null && execResult.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    private static ArrayList<String> execAndReadLines(String[] cmds) {
        BufferedReader bufferedReader;
        Process process;
        ArrayList<String> result = new ArrayList<String>();
        try {
            // Null comes back only when the process cannot start; a read failure keeps the lines
            // gathered so far, and the process is destroyed after reading either way.
            process = Runtime.getRuntime().exec(cmds);
        } catch (Exception e) {
            return null;
        }
        bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                result.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            process.destroy();
        }
        return result;
    }

    public static boolean isRooted() {
        return isDeviceRooted();
    }
}
