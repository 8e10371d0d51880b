// Stand-in for Firebase's sign-in service: nobody signs in here.
package com.google.firebase.auth;

import android.util.Log;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        // Fixed null, as if nobody were signed in; Firebase's returns the signed-in user when
        // there is one.
        return null;
    }

    public void signOut() {
        Log.i("FirebaseAuth", "signOut");
    }
}
