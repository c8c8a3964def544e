/* Stand-in for SmartRefreshLayout 1.x (no registry serves it): only what the app calls. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
