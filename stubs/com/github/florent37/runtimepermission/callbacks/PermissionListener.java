/*
 * Stand-in for florent37 RuntimePermission (not served here): told whether all the asked
 * permissions were granted, or which were denied and which were denied for good ("don't ask
 * again").
 */
package com.github.florent37.runtimepermission.callbacks;

import com.github.florent37.runtimepermission.PermissionResult;

import java.util.List;

public interface PermissionListener {
    void onAccepted(PermissionResult permissionResult, List<String> accepted);

    void onDenied(PermissionResult permissionResult, List<String> denied, List<String> foreverDenied);
}
