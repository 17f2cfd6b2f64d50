// Stand-in for the Play services LogEventParcelable: the values LogEventParcelableCreator parcels, under its field names.
package com.google.android.gms.clearcut;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.playlog.internal.PlayLoggerContext;

import unnamed.LogEventParcelableCreator;

public final class LogEventParcelable implements Parcelable {
    public static final Parcelable.Creator<LogEventParcelable> CREATOR = new LogEventParcelableCreator();

    public final int a;
    public final PlayLoggerContext a_4;
    public final byte[] a_5;
    public final int[] a_6;

    public LogEventParcelable(int a, PlayLoggerContext a_4, byte[] a_5, int[] a_6) {
        this.a = a;
        this.a_4 = a_4;
        this.a_5 = a_5;
        this.a_6 = a_6;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        LogEventParcelableCreator.writeToParcel(this, out, flags);
    }
}
