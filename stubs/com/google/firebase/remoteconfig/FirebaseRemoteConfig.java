// Stand-in (plain) for the remote config service: one instance that holds nothing.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    public static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }
}
