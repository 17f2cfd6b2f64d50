/*
 * Sets up a logger for one named log source and stamps new log events with wall-clock time,
 * elapsed time, boot count and time-zone offset. The constructor captures the app context, package
 * name and version code once. Each LogEventBuilder then copies the logger's source id, source
 * name, upload account and logging id when it is created. It fills its event's timing fields from
 * the logger's clock and from BootCounter. Static fields register the API under a name, with a
 * builder that creates ClearcutClient instances. Static accessors expose the sender, version code,
 * package name and anonymous flag to other classes.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.TimeZone;

public final class ClearcutLogger {
    /**
     * One shared default sender, used by the public constructor for every logger it creates.
     */
    public static final LogEventSender DEFAULT_SENDER = new ClearcutRequester();
    public static final ApiDescriptor.ClientKey<ClearcutClient> CLIENT_KEY = new ApiDescriptor.ClientKey<>();
    public static final ApiDescriptor<Object> API;
    /**
     * The API descriptor uses this builder to create a ClearcutClient; the options argument is
     * accepted but not passed on.
     */
    public static final ApiDescriptor.ClientBuilder<ClearcutClient, Object> CLIENT_BUILDER = new ApiDescriptor.ClientBuilder<ClearcutClient, Object>() {
        @Override
        public final ClearcutClient buildClient(Context context, Looper looper, ClientConfig clientConfig, Object options,
                ApiConnection.ConnectedCallback connectedCallback, ApiConnection.FailureListener failureListener) {
            return new ClearcutClient(context, looper, clientConfig, connectedCallback, failureListener);
        }
    };

    static {
        // Runs after CLIENT_BUILDER and CLIENT_KEY are initialized, because static initializers
        // run in textual order, so the descriptor never receives them as null.
        API = new ApiDescriptor<>("ClearcutLogger.API", CLIENT_BUILDER, CLIENT_KEY);
    }

    private final Context appContext;
    private String logSourceName;
    /**
     * Stays -1 unless changed, and is copied into each new builder's logSource.
     */
    private int logSourceId;
    private String uploadAccount;
    private String loggingId;
    private final String packageName;
    private final int versionCode;
    private final TimeSource clock;
    private final BootCounter bootCounter;
    private final LogEventSender sender;
    private EventState pendingState;
    private final boolean anonymous;
    private int eventCounter;

    /**
     * Uses the shared default sender, the shared clock instance and the BootCounter singleton.
     */
    public ClearcutLogger(Context context, String logSourceName) {
        this(context, logSourceName, DEFAULT_SENDER, ClockProvider.getInstance(), BootCounter.INSTANCE);
    }

    private ClearcutLogger(Context context, String logSourceName, LogEventSender logEventSender, TimeSource clock, BootCounter bootCounter) {
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when it has no application context, so appContext is
        // non-null whenever context is.
        this.appContext = applicationContext == null ? context : applicationContext;
        this.packageName = context.getPackageName();
        // Read once here; the stored value does not change for the life of this instance.
        this.versionCode = ClearcutLogger.readVersionCode(context);
        this.logSourceId = -1;
        this.logSourceName = logSourceName;
        this.uploadAccount = null;
        this.loggingId = null;
        this.anonymous = false;
        this.sender = logEventSender;
        this.clock = clock;
        this.pendingState = new EventState();
        this.bootCounter = bootCounter;
        this.eventCounter = 0;
        if (this.anonymous) {
            Preconditions.checkState(this.uploadAccount == null, "can't be anonymous with an upload account");
        }
    }

    private static int readVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The package name comes from the same context, so a failed lookup is logged as
            // unexpected and 0 is used as the version code.
            Log.wtf("ClearcutLogger", "This can't happen.");
            return 0;
        }
    }

    public static int[] getExperimentIds() {
        return null;
    }

    public static LogEventSender getSender(ClearcutLogger logger) {
        return logger.sender;
    }

    public static boolean isAnonymous(ClearcutLogger logger) {
        return logger.anonymous;
    }

    public static int getVersionCode(ClearcutLogger logger) {
        return logger.versionCode;
    }

    public static String getPackageName(ClearcutLogger logger) {
        return logger.packageName;
    }

    public static final class EventState {
    }

    /**
     * Builds one log event; the logger's settings are copied at construction, so changing the
     * logger later does not affect an existing builder.
     */
    public final class LogEventBuilder {
        public final LogRequest.LogRequestEvent event;
        public int logSource;
        public String logSourceName;
        public String uploadAccount;
        public String loggingId;
        public int testCode;
        public boolean flagged;
        private ArrayList<Integer> experimentIds;
        public final EventBytesSource listener;

        /**
         * A null payload leaves the event's default payload untouched.
         */
        public LogEventBuilder(byte[] payload) {
            this.logSource = ClearcutLogger.this.logSourceId;
            this.logSourceName = ClearcutLogger.this.logSourceName;
            this.uploadAccount = ClearcutLogger.this.uploadAccount;
            this.loggingId = ClearcutLogger.this.loggingId;
            this.testCode = 0;
            this.experimentIds = null;
            this.event = new LogRequest.LogRequestEvent();
            this.flagged = false;
            // Both timestamps come from the logger's TimeSource rather than directly from the
            // system.
            this.event.timestamp = ClearcutLogger.this.clock.currentTimeMillis();
            this.event.elapsedTime = ClearcutLogger.this.clock.elapsedTime();
            this.event.bootCount = BootCounter.getBootCount(appContext);
            // getOffset takes epoch millis and returns the offset in millis at that instant,
            // including daylight saving; for UTC+5:30, 19800000 ms becomes 19800 seconds.
            this.event.timezoneOffsetSeconds = TimeZone.getDefault().getOffset(this.event.timestamp) / 1000;
            if (payload != null) {
                this.event.payload = payload;
            }
            listener = null;
        }
    }

    public interface EventBytesSource {
        byte[] toBytes();
    }
}
