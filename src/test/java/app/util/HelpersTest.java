/*
 * Checks DeviceUtils preferences for each value type and with a null context, the PackageUtils
 * installed check, and the invite link for the own package and for another package.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennerel.banana.App;
import com.zennerel.banana.GameTestBase;

import org.junit.Test;

public class HelpersTest extends GameTestBase {

    @Test
    public void preferencesKeepEachTypeAndANullContextGivesTheDefault() {
        DeviceUtils.putAndCommitKey(app, "int", 3);
        DeviceUtils.putAndCommitKey(app, "float", 1.5f);
        DeviceUtils.putAndCommitKey(app, "long", 1L << 40);
        DeviceUtils.putAndCommitKey(app, "string", "s");
        DeviceUtils.putAndCommitKey(app, "boolean", true);
        assertEquals(3, DeviceUtils.getByKey(app, "int", 0));
        assertEquals(1.5f, DeviceUtils.getByKey(app, "float", 0f), 0f);
        // 1L << 40 is 1099511627776, which is beyond int range, so this shows the long is kept
        // without truncation.
        assertEquals(1L << 40, DeviceUtils.getByKey(app, "long", 0L));
        assertEquals("s", DeviceUtils.getByKey(app, "string", ""));
        assertTrue(DeviceUtils.getByKey(app, "boolean", false));

        // With a null context the write is dropped and the read returns the given default 7, while
        // the 3 stored through app stays untouched.
        DeviceUtils.putAndCommitKey(null, "int", 4);
        assertEquals(7, DeviceUtils.getByKey(null, "int", 7));
        assertEquals(3, DeviceUtils.getByKey(app, "int", 0));
    }

    @Test
    public void anEmptyPackageNameIsNotInstalled() {
        assertFalse(PackageUtils.isPackageInstalled(app, ""));
        assertTrue(PackageUtils.isPackageInstalled(app, app.getPackageName()));
    }

    @Test
    public void inviteLinkNamesTheOwnPackageOrCarriesTheReferralForAnother() {
        App.INVITE_CODE = "inv7";
        // The own package gives exactly the prefix plus its name, with no referral or invite code
        // appended.
        assertEquals(PackageUtils.inviteUriPrefix + app.getPackageName(),
                PackageUtils.buildInviteIntent(app, app.getPackageName(), false).getDataString());

        String other = PackageUtils.buildInviteIntent(app, "com.other.game", false).getDataString();
        assertTrue(other.startsWith(PackageUtils.inviteUriPrefix + "com.other.game"));
        // Another package carries the referral and ends with the App.INVITE_CODE set above.
        assertTrue(other.contains("zennerel_banana") && other.endsWith("inv7"));
    }
}
