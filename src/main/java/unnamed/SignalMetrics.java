package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the latest collection time in microseconds of each signal, keyed "group:id".
 */
public final class SignalMetrics {
    private final Map<String, Long> elapsedMicros = new ConcurrentHashMap<>();

    public final void record(int signalGroup, int signalId, long micros) {
        elapsedMicros.put(signalGroup + ":" + signalId, micros);
    }
}
