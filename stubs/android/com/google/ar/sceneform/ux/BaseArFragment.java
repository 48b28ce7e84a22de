// Stand-in for Sceneform's com.google.ar.sceneform.ux.BaseArFragment (Sceneform is not served by
// Maven); not the vendor's code. Its view is an empty frame holding an ArSceneView that draws
// nothing; where no ARCore device is present the session fails and handleSessionException is told.
package com.google.ar.sceneform.ux;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.ar.core.Config;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableException;
import com.google.ar.sceneform.ArSceneView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

/**
 * A fragment that opens an ARCore session when resumed. Subclasses say which permissions,
 * features and configuration the session needs, and how session failures are shown.
 */
public abstract class BaseArFragment extends Fragment {
    private static final int PERMISSION_REQUEST_CODE = 1010;

    private ArSceneView arSceneView;
    private boolean sessionFailed;

    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    /** Permissions asked for together with CAMERA. */
    public abstract String[] getAdditionalPermissions();

    protected abstract void handleSessionException(UnavailableException sessionException);

    protected abstract Config getSessionConfiguration(Session session);

    protected abstract Set<Session.Feature> getSessionFeatures();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made here so getArSceneView is usable as soon as the fragment is created.
        arSceneView = new ArSceneView(requireContext());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        if (arSceneView.getParent() instanceof ViewGroup) {
            ((ViewGroup) arSceneView.getParent()).removeView(arSceneView);
        }
        frame.addView(arSceneView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sessionFailed) {
            return;
        }
        String[] permissions = requiredPermissions();
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
            return;
        }
        if (arSceneView.getSession() == null) {
            try {
                Session session = new Session(requireContext(), getSessionFeatures());
                session.configure(getSessionConfiguration(session));
                arSceneView.setupSession(session);
            } catch (UnavailableException e) {
                sessionFailed = true;
                handleSessionException(e);
                return;
            } catch (RuntimeException | LinkageError e) {
                // No ARCore runtime on this device (e.g. its native library is missing).
                sessionFailed = true;
                handleSessionException(new UnavailableDeviceNotCompatibleException(String.valueOf(e.getMessage())));
                return;
            }
        }
        try {
            arSceneView.resume();
        } catch (CameraNotAvailableException e) {
            sessionFailed = true;
            handleSessionException(new UnavailableException(String.valueOf(e.getMessage())));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        arSceneView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        arSceneView.destroy();
    }

    private String[] requiredPermissions() {
        ArrayList<String> list = new ArrayList<>();
        list.add(Manifest.permission.CAMERA);
        String[] additional = getAdditionalPermissions();
        if (additional != null) {
            list.addAll(Arrays.asList(additional));
        }
        return list.toArray(new String[0]);
    }
}
