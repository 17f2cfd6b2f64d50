// Stand-in for the Play services GetServiceRequest: the values GetServiceRequestCreator parcels, under its field names.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import unnamed.GetServiceRequestCreator;

public final class GetServiceRequest implements Parcelable {
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestCreator();

    public final int a_3;
    public final int b;
    public final int c;
    public final String a_4;
    public final IBinder a_9;
    public final Scope[] a_6;
    public final Bundle a_7;
    public final Account a_5;
    public final long a_8;

    public GetServiceRequest(int id, int version, int c, String a_4, IBinder a_9, Scope[] a_6, Bundle a_7, Account a_5, long a_8) {
        this.a_3 = id;
        this.b = version;
        this.c = c;
        this.a_4 = a_4;
        this.a_9 = a_9;
        this.a_6 = a_6;
        this.a_7 = a_7;
        this.a_5 = a_5;
        this.a_8 = a_8;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        GetServiceRequestCreator.writeToParcel(this, out, flags);
    }
}
