// Stand-in for XXPermissions (not served): the older form of the permission request result.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    void hasPermission(List<String> granted, boolean all);

    default void noPermission(List<String> denied, boolean never) {
    }
}
