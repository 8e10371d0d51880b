/*
 * Holds eighteen event name constants. Each is a static final String computed once by
 * StringDecoder.decode when the class is first initialized, so later reads cost nothing and always
 * return the same value. By their names they fall into launcher and new-user events, push click
 * and receive, one custom event, request, impression and click events for the video, interstitial
 * and banner formats, and one value named osArch.
 */
package app.util;

import codec.StringDecoder;

public class EventNames {
    public static final String initLauncherPage = StringDecoder.decode(new byte[]{}, "");
    public static final String newUserInitLauncherPage = StringDecoder.decode(new byte[]{}, "");
    public static final String launcherTime = StringDecoder.decode(new byte[]{}, "");
    public static final String newUserOnResume = StringDecoder.decode(new byte[]{}, "");
    public static final String pushClick = StringDecoder.decode(new byte[]{}, "");
    public static final String pushReceiver = StringDecoder.decode(new byte[]{}, "");
    public static final String customEvent = StringDecoder.decode(new byte[]{}, "");
    /**
     * Only the video group has a fourth entry, videoSdkRewarded; the interstitial and banner
     * groups each have just request, impression and click.
     */
    public static final String videoSdkRequest = StringDecoder.decode(new byte[]{}, "");
    public static final String videoSdkImpression = StringDecoder.decode(new byte[]{}, "");
    public static final String videoSdkRewarded = StringDecoder.decode(new byte[]{}, "");
    public static final String videoSdkClick = StringDecoder.decode(new byte[]{}, "");
    public static final String interstitialSdkRequest = StringDecoder.decode(new byte[]{}, "");
    public static final String interstitialSdkImpression = StringDecoder.decode(new byte[]{}, "");
    public static final String interstitialSdkClick = StringDecoder.decode(new byte[]{}, "");
    public static final String bannerSdkRequest = StringDecoder.decode(new byte[]{}, "");
    public static final String bannerSdkImpression = StringDecoder.decode(new byte[]{}, "");
    public static final String bannerSdkClick = StringDecoder.decode(new byte[]{}, "");
    public static final String osArch = StringDecoder.decode(new byte[]{}, "");

}
