// Stand-in for the Play services GoogleSignInAccount: the values GoogleSignInAccountCreator parcels, under its
// field names, and a(String) building one from a JSON object keyed by those names (a_9 an array of scope strings).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.GoogleSignInAccountCreator;

public final class GoogleSignInAccount implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new GoogleSignInAccountCreator();

    public final int a_5;
    public final String a_6;
    public final String b;
    public final String c;
    public final String d;
    public final Uri a_7;
    public final String e;
    public final long a_8;
    public final String f;
    public final List<Scope> a_9;
    public final String g;
    public final String h;

    public GoogleSignInAccount(int a_5, String a_6, String b, String c, String d, Uri a_7, String e, long a_8, String f,
            ArrayList<Scope> a_9, String g, String h) {
        this.a_5 = a_5;
        this.a_6 = a_6;
        this.b = b;
        this.c = c;
        this.d = d;
        this.a_7 = a_7;
        this.e = e;
        this.a_8 = a_8;
        this.f = f;
        this.a_9 = a_9;
        this.g = g;
        this.h = h;
    }

    /**
     * Throws JSONException for text that is not a JSON object or lacks a_6.
     */
    public static GoogleSignInAccount a(String json) throws JSONException {
        // Empty text throws JSONException in this stub. The Play services parser returns null for
        // empty text instead.
        JSONObject o = new JSONObject(json);
        ArrayList<Scope> scopes = new ArrayList<>();
        JSONArray array = o.optJSONArray("a_9");
        for (int i = 0; array != null && i < array.length(); i++) {
            scopes.add(new Scope(array.getString(i)));
        }
        String uri = o.optString("a_7", null);
        return new GoogleSignInAccount(o.optInt("a_5"), o.getString("a_6"), o.optString("b", null), o.optString("c", null),
                o.optString("d", null), uri == null ? null : Uri.parse(uri), o.optString("e", null), o.optLong("a_8"),
                o.optString("f", null), scopes, o.optString("g", null), o.optString("h", null));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        GoogleSignInAccountCreator.writeToParcel(this, out, flags);
    }
}
