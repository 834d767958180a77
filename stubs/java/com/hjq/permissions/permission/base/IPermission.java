// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves: one Android permission.
package com.hjq.permissions.permission.base;

public interface IPermission {
    String getPermissionName();
}
