// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves: the result callback of a request.
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;
import java.util.List;

public interface OnPermissionCallback {
    void onResult(List<IPermission> grantedList, List<IPermission> deniedList);
}
