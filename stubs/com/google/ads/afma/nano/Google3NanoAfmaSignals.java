// Stand-in for the Mobile Ads signals message: the fields the project's signal tasks write.
package com.google.ads.afma.nano;

public final class Google3NanoAfmaSignals {
    public static final class AFMASignals {
        public String osVersion;
        public String didSignal;
        public boolean didOptOut;
        public int didSignalType;
        public long btsSignal;
        public long btlSignal;
        public String cerSignal;
        public long cpuSignal;
        public String intSignal;
        public long jbkSignal;
        public long ornSignal;
        public long uwSignal;
        public long uhSignal;
        public long utzSignal;
        public long evtTime;
        public long uptSignal;
        public long usgSignal;
        public long vcdSignal;
        public String vnmSignal;
    }
}
