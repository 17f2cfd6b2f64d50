/*
 * Starts a local promo server once for the class and checks how screens load promo pages into
 * their web views. Online screens must load exactly what the server answers for the last status.
 * Answers of the kind the second test sends must leave the view unloaded. Offline, the web view is
 * gone and the exit screen shows its offline layout.
 */
package com.selrilio.solarcharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import java.net.URL;
import java.util.Scanner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import promo.PromoServer;
import unnamed.WebLoader;

public class PromoTest extends AppCase {
    @BeforeClass
    public static void server() throws Exception {
        PromoServer.start();
    }

    /** Waits for the screen's promo request and checks the web view loaded what the server answered. */
    static void assertLoadsAnswer(WebView web) throws Exception {
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // Asks the server again with the same status and takes the first line of its reply as the
        // URL the view should have loaded.
        String answer = new Scanner(new URL(WebLoader.buildUrl(WebLoader.lastStatus)).openStream()).nextLine();
        assertEquals(answer, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void onlineScreensLoadThePromoPage() throws Exception {
        assertLoadsAnswer(start(MainActivity1.class).findViewById(R.id.webView));
        assertLoadsAnswer(start(Activity_ExitWall.class).findViewById(R.id.webView));
    }

    @Test
    public void nonWebAnswersAreIgnored() throws Exception {
        WebView web = new WebView(RuntimeEnvironment.getApplication());
        // One request goes to a static page beside the service script and one asks the service by
        // name; neither answer may reach the view.
        String page = System.getProperty("promo.url").replace("service/index.php", "promo/start1.html");
        new WebLoader.WebLoadTask(web).execute(page).get();
        new WebLoader.WebLoadTask(web).execute(System.getProperty("promo.url") + "?name=start1").get();
        // Idling runs any load posted to the main looper, so the null check cannot pass just
        // because it ran too early.
        idle();
        assertNull(shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void offlineHidesTheWebView() {
        offline();
        assertEquals(View.GONE, start(MainActivity1.class).findViewById(R.id.webView).getVisibility());
        Activity_ExitWall e = start(Activity_ExitWall.class);
        assertEquals(View.GONE, e.findViewById(R.id.webView).getVisibility());
        assertEquals(View.VISIBLE, e.offlineLayout.getVisibility());
        assertEquals(View.INVISIBLE, e.exitLayout.getVisibility());
    }
}
