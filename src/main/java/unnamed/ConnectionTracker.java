/*
 * Binds and unbinds services through a Context and builds a per-connection key from the process id
 * and the connection's identity hash. The instance, created lazily under a lock, loads
 * comma-separated package, service, action and component lists and two rate limiters from
 * TrackerConfig flags, but only when the cached tracking level is not DISABLED. Binding refuses
 * targets whose package PackageChecker reports as stopped.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ConnectionTracker {
	private static final Object instanceLock = new Object();
	private static ConnectionTracker instance;
	/**
	 * Filled on the first getSdkState call and reused afterwards.
	 */
	private static Integer cachedState;

	private final List<String> whitelistedServices;
	private final List<String> whitelistedActions;
	private final List<String> whitelistedComponents;
	private final List<String> whitelistedPackages;
	private RateLimiter unbindLimiter;
	private RateLimiter bindLimiter;

	@SuppressLint("UntrackedBindService")
	public static boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
		ComponentName componentName = intent.getComponent();
		// An intent without an explicit component skips the stopped-package check and goes
		// straight to bindService.
		boolean stopped = componentName == null ? false : PackageChecker.isPackageStopped(context, componentName.getPackageName());
		if (stopped) {
			Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
			return false;
		}
		boolean bound = context.bindService(intent, serviceConnection, flags);
		if (bound) {
			getConnectionKey(serviceConnection);
		}
		return bound;
	}

	private ConnectionTracker() {
		if (getSdkState() == TrackingLevel.DISABLED) {
			// When tracking is disabled, all four lists are empty and both rate limiters are left
			// null.
			this.whitelistedPackages = Collections.EMPTY_LIST;
			this.whitelistedServices = Collections.EMPTY_LIST;
			this.whitelistedActions = Collections.EMPTY_LIST;
			this.whitelistedComponents = Collections.EMPTY_LIST;
			return;
		}
		String whitelist = TrackerConfig.Flags.packageWhitelist.get();
		// Each flag is split on commas; a null flag gives an empty list.
		this.whitelistedPackages = whitelist == null ? Collections.EMPTY_LIST : Arrays.asList(whitelist.split(","));
		whitelist = TrackerConfig.Flags.serviceWhitelist.get();
		this.whitelistedServices = whitelist == null ? Collections.EMPTY_LIST : Arrays.asList(whitelist.split(","));
		whitelist = TrackerConfig.Flags.actionWhitelist.get();
		this.whitelistedActions = whitelist == null ? Collections.EMPTY_LIST : Arrays.asList(whitelist.split(","));
		whitelist = TrackerConfig.Flags.componentWhitelist.get();
		this.whitelistedComponents = whitelist == null ? Collections.EMPTY_LIST : Arrays.asList(whitelist.split(","));
		// Both limiters use the same window flag but are separate objects, so bind and unbind
		// events are limited independently.
		this.bindLimiter = new RateLimiter(TrackerConfig.Flags.rateLimitWindow.get());
		this.unbindLimiter = new RateLimiter(TrackerConfig.Flags.rateLimitWindow.get());
	}

	private static int getSdkState() {
		if (cachedState == null) {
			try {
				// Both the try path and the catch path store DISABLED, so the constructor takes
				// the empty-list branch.
				cachedState = TrackingLevel.DISABLED;
			} catch (SecurityException e) {
				cachedState = TrackingLevel.DISABLED;
			}
		}
		return cachedState;
	}

	// Combines the process id with the connection's identity hash.
	public static String getConnectionKey(ServiceConnection serviceConnection) {
		// Example: pid 1234 and hash 16 give (1234 << 32) | 16 = 5299989643280; a negative hash is
		// sign-extended, so its upper 32 bits become all ones and cover the pid.
		return String.valueOf((((long) android.os.Process.myPid()) << 32) | ((long) System.identityHashCode(serviceConnection)));
	}

	public static ConnectionTracker getInstance() {
		synchronized (instanceLock) {
			if (instance == null) {
				instance = new ConnectionTracker();
			}
		}
		return instance;
	}

	@SuppressLint("UntrackedBindService")
	public static void unbindService(Context context, ServiceConnection serviceConnection) {
		context.unbindService(serviceConnection);
		getConnectionKey(serviceConnection);
	}

	public static boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection) {
		context.getClass().getName();
		// Uses BIND_AUTO_CREATE alone, unlike LocalConnectionManager, which adds BIND_ADJUST_WITH_ACTIVITY.
		return bindService(context, intent, serviceConnection, Context.BIND_AUTO_CREATE);
	}
}
