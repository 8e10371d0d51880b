/*
 * Checks each banana_ call the game makes on a freshly started UnityPlayerActivity. Each call is
 * checked by its return value, the intents it starts, the clipboard and toast, and the messages
 * the SDKs log. Static fields such as App.INVITE_CODE and App.UID are shared with the code under
 * test, so tests set them before relying on them.
 */
package com.zennerel.banana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.config.AppConfig;
import app.util.DeviceUtils;
import app.util.PackageUtils;

public class GameCallsTest extends GameTestBase {
    /**
     * Started anew before every test by startTheGame.
     */
    private UnityPlayerActivity game;

    @Before
    public void startTheGame() {
        game = startGame();
    }

    private Intent nextStarted() {
        // Each call removes and returns the oldest activity intent started in the app, or null
        // once none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    private static List<String> reportedErrors() {
        // Copies the Umeng log and keeps only the reportError lines, in logging order.
        List<String> reports = new ArrayList<>(logs("Umeng"));
        reports.removeIf(message -> !message.startsWith("reportError "));
        return reports;
    }

    @Test
    public void deviceAndAppFacts() {
        // These build facts come from BuildConfig: version code 7, name 1.0.6 and flavor banana.
        assertEquals(7, game.banana_ver_code());
        assertEquals("1.0.6", game.banana_ver());
        assertFalse(game.banana_debug());
        assertEquals("banana", game.banana_channel());
        assertEquals(Locale.getDefault().getLanguage(), game.banana_lang());
        assertEquals(Locale.getDefault().getCountry(), game.banana_getCountry());
        assertEquals(Build.MANUFACTURER, game.banana_dev_fac());
        assertEquals(Build.MODEL, game.banana_dev_model());
        assertEquals(Build.VERSION.SDK_INT, game.banana_sdk_int());
        assertEquals(Build.VERSION.RELEASE, game.banana_os_ver());
        assertEquals(UMConfigure.getUMIDString(app), game.banana_umid());
        // Under Robolectric the IMSI reads empty, the Android ID is null and no signature is
        // found, so banana_hash falls back to the empty string.
        assertEquals("", game.banana_imsi());
        assertNull(game.banana_aid());
        assertEquals("", game.banana_hash());
        assertEquals(1, game.banana_buildType());
        assertFalse(game.banana_pg().isEmpty());
        assertFalse(game.banana_isRoot());
        assertFalse(game.banana_isProxy());
        assertFalse(game.banana_isVPN());
        // the connectivity service's name is hidden: no network is seen
        assertFalse(game.banana_isNetworkAvailable());
        assertEquals("", game.banana_network());
    }

    @Test
    public void firebaseAccount() {
        String[] token = new String[1];
        // The game's token must equal whatever the instance ID task hands this listener.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(result -> token[0] = result.getToken());
        assertEquals(token[0], game.banana_getFirebaseToken());
        assertFalse(game.banana_firebaseIsLogin());
        game.banana_firebaseSignOut();
        assertTrue(logs("FirebaseAuth").contains("signOut"));
    }

    @Test
    public void adWordsReferrerIsReadAndCleared() {
        // Seeded directly under the key the game reads; clearing must leave an empty string, not
        // null.
        DeviceUtils.putAndCommitKey(app, AppConfig.adwordsReferrerKey, "utm_source=ads");
        assertEquals("utm_source=ads", game.banana_getAdWords());
        game.banana_clearAdWords();
        assertEquals("", game.banana_getAdWords());
    }

    @Test
    public void feedbackMail() {
        // Set first so the mail body can be checked for it.
        App.INVITE_CODE = "inv7";
        game.banana_feedback("it crashed");

        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + FeedbackConstants.RECIPIENT, mail.getDataString());
        assertEquals(game.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body joins the feedback text, the invite code and the game's message, as
        // BananaUtils.sendFeedback builds it.
        assertTrue(body.contains(game.getString(R.string.feedback_text)) && body.contains("inv7") && body.contains("it crashed"));
    }

    @Test
    public void copyShareAndToast() {
        // The text and label reach the clip as BananaUtils.copy passes them.
        game.banana_copy("INV7", "invite code");
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("INV7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("invite code", clipboard.getPrimaryClip().getDescription().getLabel().toString());

        game.banana_share("Join me");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join me", share.getStringExtra(Intent.EXTRA_TEXT));

        game.banana_toast("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void analyticsEventsReachUmengAndFacebook() {
        game.banana_onProfileSignIn("player1");
        game.banana_onEvent("level");
        game.banana_onEvent("shop", Collections.singletonMap("item", "sword"));
        game.banana_onEventParam("mode", "hard");
        game.banana_onEventValue("coins", 5);
        // Signing in also overwrites App.INVITE_CODE with the profile name.
        assertEquals("player1", App.INVITE_CODE);
        // Umeng receives the profile name's hashCode rather than the name, and onEventValue logs a
        // null map with duration 5.
        assertTrue(logs("Umeng").containsAll(List.of("onProfileSignIn " + "player1".hashCode(), "onEvent level",
                "onEvent shop {item=sword}", "onEvent mode hard", "onEventValue coins null 5")));

        game.banana_onFBEvent("open");
        game.banana_onFBEvent("spend", 2.5);
        game.banana_onFBEvent("win", "{\"stage\":\"3\"}");
        game.banana_onFBEvent("buy", 1.0, "{\"item\":\"gem\"}");
        // activateApp comes first and only once, from start-up. JSON parameters arrive as Bundles,
        // and values print as doubles, hence 2.5 and 1.0.
        assertEquals(List.of("activateApp", "open", "spend 2.5", "win Bundle[{stage=3}]", "buy 1.0 Bundle[{item=gem}]"),
                logs("FacebookEvents"));
    }

    @Test
    public void storeAndAppLinks() {
        String own = app.getPackageName();
        game.banana_openAppInGooglePlay();
        // Without an argument the own package is used, which gives the bare invite link.
        assertEquals(PackageUtils.inviteUriPrefix + own, nextStarted().getDataString());
        game.banana_openAppInGooglePlayByPg("com.other.game");
        assertTrue(nextStarted().getDataString().startsWith(PackageUtils.inviteUriPrefix + "com.other.game"));
        game.banana_updateApp("com.other.game");
        assertTrue(nextStarted().getDataString().endsWith("com.other.game"));
        game.banana_openWebPage("https://example.com/news");
        Intent web = nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/news", web.getDataString());

        assertTrue(game.banana_checkAppInstalled(own));
        assertFalse(game.banana_checkAppInstalled("com.other.game"));
        game.banana_openApp(own);
        // Opening the own package starts its launcher, AppActivity.
        assertEquals(AppActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void interstitialIsPreloaded() {
        game.banana_preLoadInterstitialAd("level_end");
        assertTrue(logs("Interstitial").contains("preload level_end"));
    }

    @Test
    public void uidIsKeptAndOfferwallsAreLoaded() {
        game.banana_sendUID("u42");
        assertEquals("u42", App.UID);
        assertTrue(logs("Billing").contains("onLoginSuccess u42"));
        // sendUID also hands the ID to billing, IronSource and Tapjoy.
        assertTrue(logs("IronSource").contains("setUserId u42"));
        assertTrue(logs("Tapjoy").get(0).startsWith("connect "));

        // no offers and no ad server here: nothing is shown
        game.banana_openIronsource();
        game.banana_openTayjor();
        assertFalse(logs("IronSource").contains("showOfferwall"));

        // Clearing the field and starting again shows that the UID is persisted and reloaded at
        // start.
        App.UID = "";
        startGame();
        assertEquals("u42", App.UID);
    }

    @Test
    public void billingQueriesAndFlow() {
        // The keys and values arrays become two lists, logged as [vip] and [gems].
        game.banana_queryBillingProductDetails("{\"keys\":[\"vip\"],\"values\":[\"gems\"]}");
        game.banana_queryBillingPurchaseHistory();
        game.banana_launchBillingFlow("gems");
        assertTrue(logs("Billing").containsAll(List.of("queryProductDetails [vip] [gems]",
                "queryPurchaseHistory: nothing bought", "launchBillingFlow gems: not bought")));
        // No product details were loaded, so both prices come back empty.
        assertEquals("", game.banana_getBillingProductPrice("gems"));
        assertEquals("", game.banana_getBillingProductOriginalPrice("gems"));
    }

    @Test
    public void vibrationWithoutAVibratorDoesNotCrash() {
        // Passing means only that no exception escaped.
        game.banana_vibrate(100, 50);
        game.banana_virateCancel();
    }

    @Test
    public void secureStringsReportTheMissingKeyStore() {
        // Encryption fails here and yields an empty string plus one error report naming the key.
        assertEquals("", game.banana_encryptedString("coins", "100", "u42"));
        assertTrue(reportedErrors().get(0).contains("coins"));

        // Decrypting an empty value also yields empty, but adds no report.
        assertEquals("", game.banana_decryptedString("coins", "", "u42"));
        assertEquals(1, reportedErrors().size());
    }

    @Test
    public void anErrorIsReportedOncePerVersion() {
        game.banana_reportError("boom");
        // The repeated boom is dropped, so each distinct message is reported once.
        game.banana_reportError("boom");
        game.banana_reportError("bang");
        assertEquals(List.of("reportError boom", "reportError bang"), reportedErrors());
    }
}
