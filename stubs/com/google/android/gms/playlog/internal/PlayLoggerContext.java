// Stand-in for the Play services PlayLoggerContext: the logging package's name, parcelled as that string.
package com.google.android.gms.playlog.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlayLoggerContext implements Parcelable {
    public static final Parcelable.Creator<PlayLoggerContext> CREATOR = new Parcelable.Creator<PlayLoggerContext>() {
        @Override
        public PlayLoggerContext createFromParcel(Parcel in) {
            return new PlayLoggerContext(in.readString());
        }

        @Override
        public PlayLoggerContext[] newArray(int size) {
            return new PlayLoggerContext[size];
        }
    };

    public final String packageName;

    public PlayLoggerContext(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the package name is parcelled, while the Play services class also parcels further
        // fields, such as the log source.
        out.writeString(packageName);
    }
}
