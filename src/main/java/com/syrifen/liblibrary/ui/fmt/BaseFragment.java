/*
 * Caches the inflated root, so later onCreateView calls return the same view after taking it off
 * any old parent. findViewById and the setOnClickListener helpers read that cached root, so they
 * work only after the first onCreateView. Permission requests go through the inner Permision,
 * which parks one callback in the fragment and resumes it from onRequestPermissionsResult.
 */
package com.syrifen.liblibrary.ui.fmt;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrifen.liblibrary.anotate.BindLayout;
import com.syrifen.liblibrary.ui.permission.PermissionCallback;
import com.syrifen.liblibrary.ui.permission.PermissionUtils;

/**
 * Base page: inflates the layout named by @BindLayout once, then runs initView, initClick and
 * initData in that order. A page that a pager detaches and attaches again keeps its view.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    private static final int PERMISSION_REQUEST = 1;

    protected Context mContext;
    private View rootView;
    private final Permision permision = new Permision();
    private PermissionCallback permissionCallback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        // rootView outlives onDestroyView, so the init methods run once per fragment instance, not
        // once per view creation.
        if (rootView == null) {
            // The subclass must carry @BindLayout, because without it getAnnotation returns null
            // and this line throws.
            rootView = inflater.inflate(getClass().getAnnotation(BindLayout.class).value(), container, false);
            initView();
            initClick();
            initData();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    protected abstract void initView();

    protected void initClick() {
    }

    protected void initData() {
    }

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    protected void setOnClickListener(View view) {
        view.setOnClickListener(this);
    }

    protected void setOnClickListener(int id) {
        setOnClickListener(findViewById(id));
    }

    @Override
    public void onClick(View v) {
    }

    protected Permision getPermision() {
        return permision;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST && permissionCallback != null) {
            // The callback is cleared before it runs, so a callback that asks again can park a new
            // one.
            PermissionCallback callback = permissionCallback;
            permissionCallback = null;
            // An empty result, as when the request is interrupted, counts as denied. Otherwise
            // every entry must be granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            callback.onResult(granted);
        }
    }

    /**
     * Asks the system for permissions on behalf of this page.
     */
    public class Permision {
        /**
         * Reports at once when all are granted already; otherwise asks the user, and reports
         * whether all were granted.
         */
        public void request(String[] permissions, PermissionCallback callback) {
            if (PermissionUtils.hasPermission(permissions)) {
                callback.onResult(true);
                return;
            }
            // Only one pending callback is held, so a second request made before the answer
            // replaces it.
            permissionCallback = callback;
            requestPermissions(permissions, PERMISSION_REQUEST);
        }
    }
}
