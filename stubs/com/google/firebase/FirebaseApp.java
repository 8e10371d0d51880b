// Stand-in for Firebase's app start: logs it.
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        Log.i("Firebase", "initializeApp");
        // Never gives null, while Firebase's gives null when no default options are found.
        return new FirebaseApp();
    }
}
