/*
 * Stand-in for florent37 RuntimePermission (not served here): asks an Activity's runtime
 * permission API for permissions through a headless fragment, or reports them accepted at once
 * when all are already granted, and tells the listener whether every one was accepted or which
 * were denied and which denied for good.
 */
package com.github.florent37.runtimepermission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.florent37.runtimepermission.callbacks.PermissionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RuntimePermission {

    private static final String FRAGMENT_TAG = "RuntimePermission";

    private final FragmentActivity activity;
    private final String[] permissions;

    private RuntimePermission(FragmentActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public static RuntimePermission askPermission(FragmentActivity activity, String... permissions) {
        return new RuntimePermission(activity, permissions);
    }

    public void ask(PermissionListener listener) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            List<String> accepted = Arrays.asList(permissions);
            listener.onAccepted(new PermissionResult(accepted, Collections.emptyList(),
                    Collections.emptyList()), accepted);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG)
                .commitNowAllowingStateLoss();
    }

    /** Asks for the permissions once it is created, and removes itself when the answer comes. */
    public static class PermissionFragment extends Fragment {
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
        String[] permissions;
        PermissionListener listener;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // Recreated by the system after its asker was gone: nobody waits for an answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(permissions);
        }

        private void onResult(Map<String, Boolean> grants) {
            List<String> accepted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            List<String> foreverDenied = new ArrayList<>();
            for (String permission : permissions) {
                if (Boolean.TRUE.equals(grants.get(permission))) {
                    accepted.add(permission);
                } else if (shouldShowRequestPermissionRationale(permission)) {
                    denied.add(permission);
                } else {
                    foreverDenied.add(permission);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            PermissionResult result = new PermissionResult(accepted, denied, foreverDenied);
            if (denied.isEmpty() && foreverDenied.isEmpty()) {
                listener.onAccepted(result, result.getAccepted());
            } else {
                listener.onDenied(result, result.getDenied(), result.getForeverDenied());
            }
        }
    }
}
