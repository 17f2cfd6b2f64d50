// Stand-in for the Play services SignInResponse: the values SignInResponseCreator parcels, under its field names.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;

import unnamed.SignInResponseCreator;

public final class SignInResponse implements Parcelable {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();

    public final int a;
    public final ConnectionResult a_4;
    public final ResolveAccountResponse a_5;

    public SignInResponse(int a, ConnectionResult a_4, ResolveAccountResponse a_5) {
        this.a = a;
        this.a_4 = a_4;
        this.a_5 = a_5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SignInResponseCreator.writeToParcel(this, out, flags);
    }
}
