package unnamed;

public final class LogRequest {
    /**
     * One log event: when it happened (wall clock and elapsed time), the boot count, the time-zone
     * offset in seconds at that time, and its payload.
     */
    public static final class LogRequestEvent {
        public long timestamp;
        public long elapsedTime;
        public int bootCount;
        public int timezoneOffsetSeconds;
        public byte[] payload;
    }
}
