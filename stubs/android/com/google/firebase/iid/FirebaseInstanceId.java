// Stand-in for Firebase instance id (a Google cloud service that can't be reached here): the push
// token is made once on this device and kept, as the service would hand it out.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return new Task<>(new InstanceIdResult(token), null);
    }
}
