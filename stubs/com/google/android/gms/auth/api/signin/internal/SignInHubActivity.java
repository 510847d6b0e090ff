// Stand-in for Play services' sign-in screen: signs in the device's first Google account, saves it
// with the options it was asked for, and returns it (or a failure status when the device has no
// Google account).
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        Intent data = new Intent();
        if (accounts.length == 0) {
            data.putExtra("googleSignInStatus", new Status(12500, "No Google account on this device"));
            setResult(RESULT_CANCELED, data);
        } else {
            String email = accounts[0].name;
            int at = email.indexOf('@');
            GoogleSignInAccount account = new GoogleSignInAccount(
                    Integer.toHexString(email.hashCode()), email,
                    at > 0 ? email.substring(0, at) : email,
                    System.currentTimeMillis() / 1000L + 3600L);
            GoogleSignInOptions options = (GoogleSignInOptions) getIntent().getParcelableExtra("config");
            c.b.a.b.b.a.d.c.p.b(this).a(account, options);
            data.putExtra("googleSignInAccount", account);
            data.putExtra("googleSignInStatus", Status.b);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
