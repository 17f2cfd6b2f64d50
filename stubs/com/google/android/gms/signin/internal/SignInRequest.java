// Stand-in for the Play services SignInRequest: the values SignInRequestCreator parcels, under its field names.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;

import unnamed.SignInRequestCreator;

public final class SignInRequest implements Parcelable {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();

    public final int a;
    public final ResolveAccountRequest a_4;

    public SignInRequest(int a, ResolveAccountRequest a_4) {
        this.a = a;
        this.a_4 = a_4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SignInRequestCreator.writeToParcel(this, out, flags);
    }
}
