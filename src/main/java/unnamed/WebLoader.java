/*
 * Keeps a randomly chosen start or exit status string. It also fetches a page in the background
 * and opens the page's text in a WebView when it is an http or https link. buildUrl forms a
 * request address from a base that the promo.url system property can override, plus an API key
 * parameter and the package name. WebLoadTask reads its first argument as the address. It joins
 * the response into one string on a worker thread and hands it to onPostExecute on the main
 * thread.
 */
package unnamed;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public final class WebLoader {
    private static int stateIndex;
    public static String lastStatus;
    private static String baseUrl = System.getProperty("promo.url", "http://api.example/service/index.php");
    private static String requestUrl;

    /**
     * nextInt(2) gives 0 or 1 with equal odds: 1 sets start1 and 0 sets start2. trackExit does the
     * same with exit1 and exit2.
     */
    public static void trackStart() {
        randomizeState();
        if (stateIndex == 1) {
            lastStatus = "start1";
        }
        else {
            lastStatus = "start2";
        }
    }

    public static void trackExit() {
        randomizeState();
        if (stateIndex == 1) {
            lastStatus = "exit1";
        }
        else {
            lastStatus = "exit2";
        }
    }

    private static int randomizeState() {
        stateIndex = new Random().nextInt(2);
        return stateIndex;
    }

    public static String buildUrl(String packageName) {
        // The package name is appended as given, with no URL encoding. It is also kept in
        // requestUrl.
        requestUrl = baseUrl + "?api_key=YOUR_API_KEY&name=" + packageName;
        return requestUrl;
    }

    public static final class WebLoadTask extends AsyncTask<String, String, String> {
        StringBuilder responseBuilder;
        WebView webView;

        public WebLoadTask(WebView webView) {
            responseBuilder = new StringBuilder();
            this.webView = webView;
        }

        @Override
        final protected String doInBackground(String[] urls) {
            return fetchPage(urls);
        }

        @Override
        protected final void onPostExecute(String finalUrl) {
            // The whole response body is taken as the address. A null result or any other scheme
            // is only logged, and the WebView stays as it was.
            if (isWebUrl(finalUrl)) {
                webView.loadUrl(finalUrl);
            } else {
                Log.d("TAG", "Ignoring non-web URL from response");
            }
        }

        private static boolean isWebUrl(String value) {
            if (value == null) {
                return false;
            }
            String scheme = Uri.parse(value).getScheme();
            return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        }


        /**
         * Only urls[0] is used. Lines are joined with no separator, so an address followed by a
         * newline comes back without the newline. On any exception the stack trace is printed and
         * the builder's contents are returned. That is the lines read so far, or nothing if the
         * failure came before the stream was opened.
         */
        private String fetchPage(String... urls) {
            String urlToRead = urls[0];
            HttpURLConnection conn = null;
            try {
                URL url = new URL(urlToRead);
                conn = (HttpURLConnection) url.openConnection();
                BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                responseBuilder = new StringBuilder();
                String line;
                while ((line = rd.readLine()) != null) {
                    responseBuilder.append(line);
                }
                rd.close();
                Log.d("TAG", responseBuilder.toString());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Disconnect runs on both success and failure whenever a connection object was
                // created.
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return responseBuilder.toString();
        }
    }
}
