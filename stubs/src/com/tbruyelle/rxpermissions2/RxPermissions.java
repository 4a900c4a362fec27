// Stand-in for RxPermissions (not served): reports whether the permissions are already granted;
// it asks nothing of the user.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            // With no names this emits true, whereas RxPermissions rejects an empty permission
            // list with an IllegalArgumentException.
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** One Permission per requested name, in order. */
    public Observable<Permission> requestEach(String... permissions) {
        // With no names nothing is emitted here, while RxPermissions throws instead.
        return Observable.fromArray(permissions).map(name -> new Permission(name, isGranted(name),
                ActivityCompat.shouldShowRequestPermissionRationale(activity, name)));
    }

    /** One Permission for all the requested names: granted when all are. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList().toObservable().map(list -> {
            StringBuilder names = new StringBuilder();
            boolean granted = true;
            boolean rationale = false;
            for (Permission permission : list) {
                names.append(names.length() == 0 ? "" : ", ").append(permission.name);
                granted &= permission.granted;
                rationale |= permission.shouldShowRequestPermissionRationale;
            }
            return new Permission(names.toString(), granted, rationale);
        });
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
