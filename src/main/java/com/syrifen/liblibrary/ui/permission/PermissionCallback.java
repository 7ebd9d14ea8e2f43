package com.syrifen.liblibrary.ui.permission;

public interface PermissionCallback {
    /**
     * @param result true when every permission asked for is granted
     */
    void onResult(boolean result);
}
